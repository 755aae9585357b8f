package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.maps.widget.CustomMapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * A load's details: the call banner, the route map, the broker, the earnings card, the stops and equipment, and the book / call / quote / e-mail actions.
 */
public final class ActivityLoadDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PartialLoadBoardCallBannerBinding headerBinding;

  @NonNull
  public final PartialLoadingProgressIndicatorBinding statusBinding;

  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView badgeScore;

  @NonNull
  public final AppCompatTextView textBrokerPhone;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final PartialLoadEstimateCardBinding cardBinding;

  @NonNull
  public final RecyclerView listStops;

  @NonNull
  public final RecyclerView listDetails;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final View spacingButtons;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  private ActivityLoadDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull PartialLoadBoardCallBannerBinding headerBinding, @NonNull PartialLoadingProgressIndicatorBinding statusBinding, @NonNull CustomMapView mapView, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView badgeScore, @NonNull AppCompatTextView textBrokerPhone, @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView countText, @NonNull AppCompatTextView priceText, @NonNull PartialLoadEstimateCardBinding cardBinding, @NonNull RecyclerView listStops, @NonNull RecyclerView listDetails, @NonNull MaterialButton buttonPrimaryAction, @NonNull View spacingButtons, @NonNull MaterialButton buttonSecondaryAction) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headerBinding = headerBinding;
    this.statusBinding = statusBinding;
    this.mapView = mapView;
    this.subtitleText = subtitleText;
    this.badgeScore = badgeScore;
    this.textBrokerPhone = textBrokerPhone;
    this.detailText = detailText;
    this.countText = countText;
    this.priceText = priceText;
    this.cardBinding = cardBinding;
    this.listStops = listStops;
    this.listDetails = listDetails;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.spacingButtons = spacingButtons;
    this.buttonSecondaryAction = buttonSecondaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header_banner;
      View headerBindingView = rootView.findViewById(id);
      if (headerBindingView == null) {
        break missingId;
      }
      PartialLoadBoardCallBannerBinding headerBinding = PartialLoadBoardCallBannerBinding.bind(headerBindingView);

      id = R.id.layout_status;
      View statusBindingView = rootView.findViewById(id);
      if (statusBindingView == null) {
        break missingId;
      }
      PartialLoadingProgressIndicatorBinding statusBinding = PartialLoadingProgressIndicatorBinding.bind(statusBindingView);

      id = R.id.map_view;
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.text_broker_name;
      AppCompatTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_broker_score;
      AppCompatTextView badgeScore = rootView.findViewById(id);
      if (badgeScore == null) {
        break missingId;
      }

      id = R.id.text_broker_phone;
      AppCompatTextView textBrokerPhone = rootView.findViewById(id);
      if (textBrokerPhone == null) {
        break missingId;
      }

      id = R.id.text_broker_email;
      AppCompatTextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.text_load_id;
      AppCompatTextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.text_total_distance;
      AppCompatTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.card_estimate;
      View cardBindingView = rootView.findViewById(id);
      if (cardBindingView == null) {
        break missingId;
      }
      PartialLoadEstimateCardBinding cardBinding = PartialLoadEstimateCardBinding.bind(cardBindingView);

      id = R.id.list_stops;
      RecyclerView listStops = rootView.findViewById(id);
      if (listStops == null) {
        break missingId;
      }

      id = R.id.list_details;
      RecyclerView listDetails = rootView.findViewById(id);
      if (listDetails == null) {
        break missingId;
      }

      id = R.id.button_primary_action;
      MaterialButton buttonPrimaryAction = rootView.findViewById(id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.spacing_buttons;
      View spacingButtons = rootView.findViewById(id);
      if (spacingButtons == null) {
        break missingId;
      }

      id = R.id.button_secondary_action;
      MaterialButton buttonSecondaryAction = rootView.findViewById(id);
      if (buttonSecondaryAction == null) {
        break missingId;
      }

      return new ActivityLoadDetailsBinding((LinearLayout) rootView, toolbar, headerBinding, statusBinding, mapView, subtitleText, badgeScore, textBrokerPhone, detailText, countText, priceText, cardBinding, listStops, listDetails, buttonPrimaryAction, spacingButtons, buttonSecondaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
