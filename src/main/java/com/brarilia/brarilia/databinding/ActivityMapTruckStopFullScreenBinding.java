/*
 * Binds the full-screen truck-stop map layout: map-layer and my-location buttons, a CustomMapView,
 * an included short truck-stop details section and a toolbar, all inside a ConstraintLayout root.
 * inflate loads the layout and hands it to bind. bind finds the children in order, reuses the root
 * as container, and calls the constructor only after every search succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.maps.widget.CustomMapView;

public final class ActivityMapTruckStopFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonMapLayer;

  @NonNull
  public final MaterialButton buttonMyLocation;

  /**
   * Refers to the root object itself; bind fills it by a cast, not by an id search.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Must be a CustomMapView or a subclass; another view class under the map id makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CustomMapView map;

  @NonNull
  public final PartialTruckStopShortDetailsBinding sectionTruckStopDetails;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMapTruckStopFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonMapLayer, @NonNull MaterialButton buttonMyLocation,
      @NonNull ConstraintLayout container, @NonNull CustomMapView map,
      @NonNull PartialTruckStopShortDetailsBinding sectionTruckStopDetails,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonMapLayer = buttonMapLayer;
    this.buttonMyLocation = buttonMyLocation;
    this.container = container;
    this.map = map;
    this.sectionTruckStopDetails = sectionTruckStopDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapTruckStopFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapTruckStopFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_truck_stop_full_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapTruckStopFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // If button_map_layer is found but button_my_location is not, control leaves this block with
    // id equal to R.id.button_my_location, and that is the name reported.
    missingId: {
      id = R.id.button_map_layer;
      MaterialButton buttonMapLayer = rootView.findViewById(id);
      if (buttonMapLayer == null) {
        break missingId;
      }

      id = R.id.button_my_location;
      MaterialButton buttonMyLocation = rootView.findViewById(id);
      if (buttonMyLocation == null) {
        break missingId;
      }

      // Taken from the root by cast, so there is no lookup or missing-view check; a root of
      // another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.map;
      CustomMapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.sectionTruckStopDetails;
      View sectionTruckStopDetails = rootView.findViewById(id);
      if (sectionTruckStopDetails == null) {
        break missingId;
      }
      // Wrapping the details section binds its own children now, so a missing child there stops
      // this bind before the toolbar search.
      PartialTruckStopShortDetailsBinding binding_sectionTruckStopDetails = PartialTruckStopShortDetailsBinding.bind(sectionTruckStopDetails);

      // The toolbar id constant is read from io.intercom.android.R, not from this app's R.
      id = io.intercom.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMapTruckStopFullScreenBinding((ConstraintLayout) rootView,
          buttonMapLayer, buttonMyLocation, container, map, binding_sectionTruckStopDetails,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
