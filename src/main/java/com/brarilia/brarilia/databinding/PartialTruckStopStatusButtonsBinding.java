package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * Binds partial_truck_stop_status_buttons, the truck-stop details' parking-status buttons: the
 * update and more-info pair, and its Alt pair shown with the navigation upsell.
 */
public final class PartialTruckStopStatusButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonUpdateStatus;

  @NonNull
  public final MaterialButton buttonMoreInfo;

  @NonNull
  public final MaterialButton buttonUpdateStatusAlt;

  @NonNull
  public final MaterialButton buttonMoreInfoAlt;

  private PartialTruckStopStatusButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonUpdateStatus, @NonNull MaterialButton buttonMoreInfo,
      @NonNull MaterialButton buttonUpdateStatusAlt, @NonNull MaterialButton buttonMoreInfoAlt) {
    this.rootView = rootView;
    this.buttonUpdateStatus = buttonUpdateStatus;
    this.buttonMoreInfo = buttonMoreInfo;
    this.buttonUpdateStatusAlt = buttonUpdateStatusAlt;
    this.buttonMoreInfoAlt = buttonMoreInfoAlt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTruckStopStatusButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_truck_stop_status_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTruckStopStatusButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonUpdateStatus;
      MaterialButton buttonUpdateStatus = rootView.findViewById(id);
      if (buttonUpdateStatus == null) {
        break missingId;
      }

      id = R.id.buttonMoreInfo;
      MaterialButton buttonMoreInfo = rootView.findViewById(id);
      if (buttonMoreInfo == null) {
        break missingId;
      }

      id = R.id.buttonUpdateStatusAlt;
      MaterialButton buttonUpdateStatusAlt = rootView.findViewById(id);
      if (buttonUpdateStatusAlt == null) {
        break missingId;
      }

      id = R.id.buttonMoreInfoAlt;
      MaterialButton buttonMoreInfoAlt = rootView.findViewById(id);
      if (buttonMoreInfoAlt == null) {
        break missingId;
      }

      return new PartialTruckStopStatusButtonsBinding((ConstraintLayout) rootView,
          buttonUpdateStatus, buttonMoreInfo, buttonUpdateStatusAlt, buttonMoreInfoAlt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
