package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * The truck stop's mini card on the map: its name, address, distance, favourite, parking status,
 * products and the details, route and close buttons, on a bottom sheet.
 */
public final class FragmentTruckStopMiniCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout sectionDetails;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonRoute;

  @NonNull
  public final MaterialButton favoriteButton;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final ProgressBar progressAction;

  @NonNull
  public final ProgressBar progressFavoriteToggle;

  @NonNull
  public final AppCompatTextView textByDisplayName;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textParkingLastUpdated;

  @NonNull
  public final AppCompatTextView textParkingStatus;

  @NonNull
  public final AppCompatTextView textStreetAddress;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  private FragmentTruckStopMiniCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout sectionDetails,
      @NonNull MaterialButton buttonAction,
      @NonNull MaterialButton buttonClose,
      @NonNull MaterialButton buttonRoute,
      @NonNull MaterialButton favoriteButton,
      @NonNull RecyclerView productsList,
      @NonNull ProgressBar progressAction,
      @NonNull ProgressBar progressFavoriteToggle,
      @NonNull AppCompatTextView textByDisplayName,
      @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textParkingLastUpdated,
      @NonNull AppCompatTextView textParkingStatus,
      @NonNull AppCompatTextView textStreetAddress,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.sectionDetails = sectionDetails;
    this.buttonAction = buttonAction;
    this.buttonClose = buttonClose;
    this.buttonRoute = buttonRoute;
    this.favoriteButton = favoriteButton;
    this.productsList = productsList;
    this.progressAction = progressAction;
    this.progressFavoriteToggle = progressFavoriteToggle;
    this.textByDisplayName = textByDisplayName;
    this.textDistance = textDistance;
    this.textParkingLastUpdated = textParkingLastUpdated;
    this.textParkingStatus = textParkingStatus;
    this.textStreetAddress = textStreetAddress;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckStopMiniCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckStopMiniCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_truck_stop_mini_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckStopMiniCardBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.section_details;
      ConstraintLayout sectionDetails = (ConstraintLayout) rootView.findViewById(id);
      if (sectionDetails == null) {
        break missingId;
      }

      id = R.id.button_action;
      MaterialButton buttonAction = (MaterialButton) rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = (MaterialButton) rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_route;
      MaterialButton buttonRoute = (MaterialButton) rootView.findViewById(id);
      if (buttonRoute == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      MaterialButton favoriteButton = (MaterialButton) rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = (RecyclerView) rootView.findViewById(id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.progress_action;
      ProgressBar progressAction = (ProgressBar) rootView.findViewById(id);
      if (progressAction == null) {
        break missingId;
      }

      id = R.id.progress_favorite_toggle;
      ProgressBar progressFavoriteToggle = (ProgressBar) rootView.findViewById(id);
      if (progressFavoriteToggle == null) {
        break missingId;
      }

      id = R.id.text_by_display_name;
      AppCompatTextView textByDisplayName = (AppCompatTextView) rootView.findViewById(id);
      if (textByDisplayName == null) {
        break missingId;
      }

      id = R.id.text_distance;
      AppCompatTextView textDistance = (AppCompatTextView) rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_parking_last_updated;
      AppCompatTextView textParkingLastUpdated = (AppCompatTextView) rootView.findViewById(id);
      if (textParkingLastUpdated == null) {
        break missingId;
      }

      id = R.id.text_parking_status;
      AppCompatTextView textParkingStatus = (AppCompatTextView) rootView.findViewById(id);
      if (textParkingStatus == null) {
        break missingId;
      }

      id = R.id.text_street_address;
      AppCompatTextView textStreetAddress = (AppCompatTextView) rootView.findViewById(id);
      if (textStreetAddress == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = (AppCompatTextView) rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      return new FragmentTruckStopMiniCardBinding((CoordinatorLayout) rootView, sectionDetails, buttonAction, buttonClose, buttonRoute, favoriteButton, productsList, progressAction, progressFavoriteToggle, textByDisplayName, textDistance, textParkingLastUpdated, textParkingStatus, textStreetAddress, textTruckStopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
