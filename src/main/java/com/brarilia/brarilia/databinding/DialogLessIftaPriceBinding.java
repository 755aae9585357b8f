package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * The explainer of a price below the IFTA price (LessIftaPriceDialogFragment), and Done.
 */
public final class DialogLessIftaPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  public DialogLessIftaPriceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonDone) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessIftaPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_less_ifta_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view of the layout must be there; only those the screen uses are kept. */
  @NonNull
  public static DialogLessIftaPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_done;
      MaterialButton buttonDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }
      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.title_ifta_description;
      AppCompatTextView titleIftaDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleIftaDescription == null) {
        break missingId;
      }
      return new DialogLessIftaPriceBinding((ConstraintLayout) rootView, buttonDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
