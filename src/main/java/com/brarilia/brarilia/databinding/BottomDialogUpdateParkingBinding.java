package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the update-parking sheet (UpdateParkingFragment): the stop name and one button per
 * status, and Cancel.
 */
public final class BottomDialogUpdateParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  @NonNull
  public final MaterialButton buttonALot;

  @NonNull
  public final MaterialButton buttonSome;

  @NonNull
  public final MaterialButton buttonFull;

  @NonNull
  public final MaterialButton buttonCancel;

  private BottomDialogUpdateParkingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textTruckStopName, @NonNull MaterialButton buttonALot, @NonNull MaterialButton buttonSome, @NonNull MaterialButton buttonFull, @NonNull MaterialButton buttonCancel) {
    this.rootView = rootView;
    this.textTruckStopName = textTruckStopName;
    this.buttonALot = buttonALot;
    this.buttonSome = buttonSome;
    this.buttonFull = buttonFull;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogUpdateParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogUpdateParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_update_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogUpdateParkingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTruckStopName == null) {
        break missingId;
      }

      id = R.id.button_a_lot;
      MaterialButton buttonALot = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonALot == null) {
        break missingId;
      }

      id = R.id.button_some;
      MaterialButton buttonSome = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSome == null) {
        break missingId;
      }

      id = R.id.button_full;
      MaterialButton buttonFull = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFull == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      return new BottomDialogUpdateParkingBinding((LinearLayout) rootView, textTruckStopName, buttonALot, buttonSome, buttonFull, buttonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
