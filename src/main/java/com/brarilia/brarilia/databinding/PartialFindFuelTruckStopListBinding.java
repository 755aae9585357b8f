/*
 * Binds the views of the partial_find_fuel_truck_stop_list layout: a RecyclerView list with its
 * title, result count and empty-state text, plus two included banners that are wrapped in their
 * own bindings. bind looks up eight IDs in order and builds each banner's binding right after
 * finding its view. At the first ID with no view it throws a NullPointerException naming it. The
 * inflate overloads inflate the layout and then call bind.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialFindFuelTruckStopListBinding implements ViewBinding {
  /**
   * A plain ConstraintLayout, so bind's cast accepts any ConstraintLayout root, subclasses
   * included.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listTruckStops;

  @NonNull
  public final AppCompatTextView textEmptyState;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView tvNumberResults;

  @NonNull
  public final View dividerListTitle;

  /**
   * A nested binding, built in bind from the view with ID twoFaBanner rather than stored as that
   * view.
   */
  @NonNull
  public final PartialTwoFaBannerBinding twoFaBanner;

  @NonNull
  public final PartialContactSupportBannerBinding contactSupportBanner;

  /** The content card's image (the map list unit). */
  @NonNull
  public final AppCompatImageView cardImage;

  /**
   * Private; only bind calls it, once all eight lookups and both banner bindings have succeeded.
   */
  private PartialFindFuelTruckStopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listTruckStops, @NonNull AppCompatTextView textEmptyState,
      @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView tvNumberResults,
      @NonNull View dividerListTitle,
      @NonNull PartialTwoFaBannerBinding twoFaBanner,
      @NonNull PartialContactSupportBannerBinding contactSupportBanner,
      @NonNull AppCompatImageView cardImage) {
    this.rootView = rootView;
    this.listTruckStops = listTruckStops;
    this.textEmptyState = textEmptyState;
    this.textTitle = textTitle;
    this.tvNumberResults = tvNumberResults;
    this.dividerListTitle = dividerListTitle;
    this.twoFaBanner = twoFaBanner;
    this.contactSupportBanner = contactSupportBanner;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelTruckStopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelTruckStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.partial_find_fuel_truck_stop_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelTruckStopListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out to the exception below, and id still holds the ID
    // that failed.
    missingId: {
      id = R.id.listTruckStops;
      RecyclerView listTruckStops = rootView.findViewById(id);
      if (listTruckStops == null) {
        break missingId;
      }

      id = R.id.textEmptyState;
      AppCompatTextView textEmptyState = rootView.findViewById(id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvNumberResults;
      AppCompatTextView tvNumberResults = rootView.findViewById(id);
      if (tvNumberResults == null) {
        break missingId;
      }

      id = R.id.dividerListTitle;
      View dividerListTitle = rootView.findViewById(id);
      if (dividerListTitle == null) {
        break missingId;
      }

      id = R.id.twoFaBanner;
      View twoFaBanner = rootView.findViewById(id);
      if (twoFaBanner == null) {
        break missingId;
      }
      // Built before the later lookups run; if contactSupportBanner or cardImage is then absent,
      // this binding is discarded when the exception is thrown.
      PartialTwoFaBannerBinding binding_twoFaBanner = PartialTwoFaBannerBinding.bind(twoFaBanner);

      id = R.id.contactSupportBanner;
      View contactSupportBanner = rootView.findViewById(id);
      if (contactSupportBanner == null) {
        break missingId;
      }
      PartialContactSupportBannerBinding binding_contactSupportBanner = PartialContactSupportBannerBinding.bind(contactSupportBanner);

      // Looked up last, so an absent cardImage is reported only after both banner bindings have
      // been created.
      id = R.id.cardImage;
      AppCompatImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      // The cast runs after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PartialFindFuelTruckStopListBinding((ConstraintLayout) rootView, listTruckStops,
          textEmptyState, textTitle, tvNumberResults, dividerListTitle, binding_twoFaBanner, binding_contactSupportBanner,
          cardImage);
    }
    // Resolves the numeric ID to a name such as com.brarilia.brarilia:id/cardImage for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
