package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
 * The bumper shown to a driver without a session (BumperDialogFragment): what they are about to
 * save at the stop, and Done.
 */
public final class DialogBumperBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView textAboutToSave;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  public DialogBumperBinding(@NonNull AppCompatTextView textAboutToSave, @NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonDone) {
    this.textAboutToSave = textAboutToSave;
    this.rootView = rootView;
    this.buttonDone = buttonDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBumperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bumper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view of the layout must be there; only those the screen uses are kept. */
  @NonNull
  public static DialogBumperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_done;
      MaterialButton buttonDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }
      id = R.id.image_logo;
      AppCompatImageView imageLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }
      id = R.id.image_third_item;
      AppCompatImageView imageThirdItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThirdItem == null) {
        break missingId;
      }
      id = R.id.sectionBackground;
      FrameLayout sectionBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionBackground == null) {
        break missingId;
      }
      id = R.id.text_about_to_save;
      AppCompatTextView textAboutToSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textAboutToSave == null) {
        break missingId;
      }
      id = R.id.text_credit_cards;
      AppCompatTextView textCreditCards = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCreditCards == null) {
        break missingId;
      }
      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      return new DialogBumperBinding(textAboutToSave, (ConstraintLayout) rootView, buttonDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
