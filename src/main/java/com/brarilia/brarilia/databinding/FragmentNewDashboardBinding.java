/*
 * Binds fragment_new_dashboard, a ScrollView whose content mixes plain views with included
 * sections. Three RecyclerViews and two title texts are stored directly. The footer, header, card
 * banner and referral banner are found by id and wrapped in their own nested bindings. Both
 * inflate overloads end in bind, which does all lookups once in a fixed order and builds the
 * holder through the private constructor. The first id that matches nothing raises a
 * NullPointerException naming it.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class FragmentNewDashboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding rather than a View; that binding was built from the view found under
   * sectionFooter.
   */
  @NonNull
  public final PartialDashboardFooterBinding sectionFooter;

  @NonNull
  public final PartialDashboardHeaderBinding sectionHeader;

  /**
   * The RecyclerViews are bound bare, with no adapter or layout manager set here, so the code
   * using this binding must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView sectionMonthlyGoals;

  @NonNull
  public final PartialBrariliaCardBannerBinding sectionBrariliaCard;

  @NonNull
  public final RecyclerView sectionNearbyTruckStops;

  @NonNull
  public final PartialReferralInviteBannerBinding sectionReferralInvite;

  @NonNull
  public final RecyclerView sectionVideos;

  @NonNull
  public final AppCompatTextView textNearbyTruckStopsTitle;

  @NonNull
  public final AppCompatTextView textVideosTitle;

  /**
   * Private, so instances come only from bind, after every view and nested binding has been found.
   */
  private FragmentNewDashboardBinding(@NonNull ScrollView rootView,
      @NonNull PartialDashboardFooterBinding sectionFooter,
      @NonNull PartialDashboardHeaderBinding sectionHeader,
      @NonNull RecyclerView sectionMonthlyGoals,
      @NonNull PartialBrariliaCardBannerBinding sectionBrariliaCard,
      @NonNull RecyclerView sectionNearbyTruckStops,
      @NonNull PartialReferralInviteBannerBinding sectionReferralInvite,
      @NonNull RecyclerView sectionVideos, @NonNull AppCompatTextView textNearbyTruckStopsTitle,
      @NonNull AppCompatTextView textVideosTitle) {
    this.rootView = rootView;
    this.sectionFooter = sectionFooter;
    this.sectionHeader = sectionHeader;
    this.sectionMonthlyGoals = sectionMonthlyGoals;
    this.sectionBrariliaCard = sectionBrariliaCard;
    this.sectionNearbyTruckStops = sectionNearbyTruckStops;
    this.sectionReferralInvite = sectionReferralInvite;
    this.sectionVideos = sectionVideos;
    this.textNearbyTruckStopsTitle = textNearbyTruckStopsTitle;
    this.textVideosTitle = textVideosTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so inflate returns the new root
    // rather than the parent. parent only supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_new_dashboard, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDashboardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The footer is looked up first. The lookup order only decides which id is reported when
      // several are missing, not how the views are laid out.
      id = R.id.sectionFooter;
      View sectionFooter = rootView.findViewById(id);
      if (sectionFooter == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the footer view, so a view missing inside the
      // footer fails from that call rather than from this method's throw.
      PartialDashboardFooterBinding binding_sectionFooter = PartialDashboardFooterBinding.bind(sectionFooter);

      id = R.id.sectionHeader;
      View sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }
      PartialDashboardHeaderBinding binding_sectionHeader = PartialDashboardHeaderBinding.bind(sectionHeader);

      id = R.id.sectionMonthlyGoals;
      RecyclerView sectionMonthlyGoals = (RecyclerView) rootView.findViewById(id);
      if (sectionMonthlyGoals == null) {
        break missingId;
      }

      id = R.id.sectionBrariliaCard;
      View sectionBrariliaCard = rootView.findViewById(id);
      if (sectionBrariliaCard == null) {
        break missingId;
      }
      PartialBrariliaCardBannerBinding binding_sectionBrariliaCard = PartialBrariliaCardBannerBinding.bind(sectionBrariliaCard);

      id = R.id.sectionNearbyTruckStops;
      RecyclerView sectionNearbyTruckStops = (RecyclerView) rootView.findViewById(id);
      if (sectionNearbyTruckStops == null) {
        break missingId;
      }

      id = R.id.sectionReferralInvite;
      View sectionReferralInvite = rootView.findViewById(id);
      if (sectionReferralInvite == null) {
        break missingId;
      }
      PartialReferralInviteBannerBinding binding_sectionReferralInvite = PartialReferralInviteBannerBinding.bind(sectionReferralInvite);

      id = R.id.sectionVideos;
      RecyclerView sectionVideos = (RecyclerView) rootView.findViewById(id);
      if (sectionVideos == null) {
        break missingId;
      }

      id = R.id.textNearbyTruckStopsTitle;
      // findViewById searches the whole tree, including the sections bound above. If one of them
      // held a view with this same id, the first match in traversal order would be returned.
      AppCompatTextView textNearbyTruckStopsTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textNearbyTruckStopsTitle == null) {
        break missingId;
      }

      id = R.id.textVideosTitle;
      AppCompatTextView textVideosTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textVideosTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root class throws
      // ClassCastException here.
      return new FragmentNewDashboardBinding((ScrollView) rootView, binding_sectionFooter,
          binding_sectionHeader, sectionMonthlyGoals, binding_sectionBrariliaCard,
          sectionNearbyTruckStops, binding_sectionReferralInvite, sectionVideos,
          textNearbyTruckStopsTitle, textVideosTitle);
    }
    // id holds the first absent view in lookup order. For example, if both sectionVideos and
    // textVideosTitle are missing, only sectionVideos is named, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
