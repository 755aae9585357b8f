/*
 * Binds the registration form layout: four TextInputLayout fields, two MaterialButtons, a
 * ContentLoadingProgressBar and a title, all under a ConstraintLayout root. Callers either inflate
 * through an overload or call bind on an existing root, and then use the public fields. The holder
 * itself does not read or check any input. bind must find every listed ID under the root;
 * otherwise it stops at the first absent one and throws.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

/**
 * Holds the views of partial_brarilia_card_register_form. Every field is set once by bind and is
 * never null afterwards.
 */
public final class PartialBrariliaCardRegisterFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAskLater;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Each input field holds the TextInputLayout wrapper and not the text box inside it. Entered
   * text is read through its getEditText, which returns null if the layout has no EditText child.
   */
  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputState;

  @NonNull
  public final TextInputLayout inputStreet;

  @NonNull
  public final TextInputLayout inputZipCode;

  /**
   * Held as ContentLoadingProgressBar. Its show and hide calls apply a minimum delay and a minimum
   * display time instead of changing visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar progressSaveAction;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialBrariliaCardRegisterFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAskLater, @NonNull MaterialButton buttonSave,
      @NonNull TextInputLayout inputCity, @NonNull TextInputLayout inputState,
      @NonNull TextInputLayout inputStreet, @NonNull TextInputLayout inputZipCode,
      @NonNull ContentLoadingProgressBar progressSaveAction,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonAskLater = buttonAskLater;
    this.buttonSave = buttonSave;
    this.inputCity = inputCity;
    this.inputState = inputState;
    this.inputStreet = inputStreet;
    this.inputZipCode = inputZipCode;
    this.progressSaveAction = progressSaveAction;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialBrariliaCardRegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialBrariliaCardRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. Adding it by hand, only when requested, keeps the returned
    // value as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.partial_brarilia_card_register_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialBrariliaCardRegisterFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. When several IDs are absent, the error always
      // names the earliest of them; for example, buttonAskLater is reported before buttonSave.
      id = R.id.buttonAskLater;
      MaterialButton buttonAskLater = rootView.findViewById(id);
      if (buttonAskLater == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputCity;
      TextInputLayout inputCity = rootView.findViewById(id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.inputState;
      TextInputLayout inputState = rootView.findViewById(id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.inputStreet;
      TextInputLayout inputStreet = rootView.findViewById(id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.inputZipCode;
      TextInputLayout inputZipCode = rootView.findViewById(id);
      if (inputZipCode == null) {
        break missingId;
      }

      id = R.id.progressSaveAction;
      ContentLoadingProgressBar progressSaveAction = rootView.findViewById(id);
      if (progressSaveAction == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a root of another class fails with
      // ClassCastException and not with the missing-view message.
      return new PartialBrariliaCardRegisterFormBinding((ConstraintLayout) rootView, buttonAskLater,
          buttonSave, inputCity, inputState, inputStreet, inputZipCode, progressSaveAction,
          textTitle);
    }
    // Only a break reaches here, so a partial binding is never returned. The thrown
    // NullPointerException carries the resolved resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
