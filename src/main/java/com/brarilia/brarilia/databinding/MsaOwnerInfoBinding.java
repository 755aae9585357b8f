/*
 * Inflates the owner-info screen and checks for eleven children: the next button, four
 * TextInputLayout fields each with its TextInputEditText, a description and a title. The resulting
 * binding exposes the button, the four field layouts and both texts. Lookups run in a fixed order
 * and stop at the first absent view. That view's resource name goes into a NullPointerException.
 */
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class MsaOwnerInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The four layouts share one type and the two texts another, so callers must pass email, first
   * name, last name, phone, then description and title; a swap still compiles.
   */
  public MsaOwnerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputLayout lastNameLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.emailLayout = emailLayout;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsaOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached; a non-null parent only sets layout params, and the caller must attach
    // getRoot itself.
    View root = inflater.inflate(R.layout.fragment_msa_owner_info, parent, false);
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent; the button is tried
      // first, so a layout missing both button_next and text_title reports button_next.
      id = R.id.button_next;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_edit_text;
      // Each edit text is looked up right after its layout, so a missing inner field is caught
      // before the next input is tried.
      TextInputEditText inputEmailEditText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (inputEmailEditText == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputLayout inputFirstName = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_first_name_edit_text;
      TextInputEditText inputFirstNameEditText =
          (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (inputFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputLayout inputLastName = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_last_name_edit_text;
      TextInputEditText inputLastNameEditText =
          (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (inputLastNameEditText == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputLayout inputPhone = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_phone_edit_text;
      TextInputEditText inputPhoneEditText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (inputPhoneEditText == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; the field layouts go in email,
      // first name, last name, phone order, matching the constructor.
      return new MsaOwnerInfoBinding((ConstraintLayout) root, nextButton, inputEmail,
          inputFirstName, inputLastName, inputPhone, textDescription, textTitle);
    }
    // Reached only by break, with id left at the lookup that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
