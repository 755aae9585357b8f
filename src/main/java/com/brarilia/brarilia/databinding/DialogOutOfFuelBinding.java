package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * The out-of-fuel notice of a stop (OutOfFuelDialogFragment), and Done.
 */
public final class DialogOutOfFuelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  public DialogOutOfFuelBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonDone) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutOfFuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_out_of_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view of the layout must be there; only those the screen uses are kept. */
  @NonNull
  public static DialogOutOfFuelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_done;
      MaterialButton buttonDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.image_Indicator;
      AppCompatImageView imageIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }
      id = R.id.text_out_of_fuel_label;
      AppCompatTextView textOutOfFuelLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOutOfFuelLabel == null) {
        break missingId;
      }
      id = R.id.title_check_back_soon;
      AppCompatTextView titleCheckBackSoon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCheckBackSoon == null) {
        break missingId;
      }
      return new DialogOutOfFuelBinding((ConstraintLayout) rootView, buttonDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
