/*
 * Holds typed references to an address form's views under a ConstraintLayout root and builds them
 * from an already inflated view. bind looks up each required child by resource ID in a fixed
 * order. It stops at the first one that is absent and throws with that ID's resource name. Only
 * when every lookup succeeds does it cast the root and call the constructor. The fields never
 * change after construction, and getRoot hands back the same root that was passed in.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class AddressFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownStates;

  @NonNull
  public final TextInputLayout inputAddressLine1;

  @NonNull
  public final TextInputLayout inputAddressLine2;

  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputState;

  @NonNull
  public final TextInputLayout inputZipcode;

  /**
   * Fields are assigned in parameter order and never change. Callers pass views they have already
   * found, so the constructor does no lookup or null check of its own.
   */
  public AddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdownStates,
      @NonNull TextInputLayout inputAddressLine1, @NonNull TextInputLayout inputAddressLine2,
      @NonNull TextInputLayout inputCity, @NonNull TextInputLayout inputState,
      @NonNull TextInputLayout inputZipcode) {
    this.rootView = rootView;
    this.dropdownStates = dropdownStates;
    this.inputAddressLine1 = inputAddressLine1;
    this.inputAddressLine2 = inputAddressLine2;
    this.inputCity = inputCity;
    this.inputState = inputState;
    this.inputZipcode = inputZipcode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // lookup that failed, and the error below can name it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, so a view carrying this ID
      // on the root itself would not be matched.
      id = R.id.dropdown_states;
      MaterialAutoCompleteTextView dropdownStates =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownStates == null) {
        break missingId;
      }

      id = R.id.input_address_line1;
      TextInputLayout inputAddressLine1 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputAddressLine1 == null) {
        break missingId;
      }

      // The edit text inside the first address line's layout must also be present. A layout that
      // drops it fails here even though the enclosing input layout was found.
      id = R.id.input_address_line1_edit_text;
      TextInputEditText inputAddressLine1EditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputAddressLine1EditText == null) {
        break missingId;
      }

      id = R.id.input_address_line2;
      TextInputLayout inputAddressLine2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputAddressLine2 == null) {
        break missingId;
      }

      id = R.id.input_address_line2_edit_text;
      TextInputEditText inputAddressLine2EditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputAddressLine2EditText == null) {
        break missingId;
      }

      id = R.id.input_city;
      TextInputLayout inputCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_city_edit_text;
      TextInputEditText inputCityEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCityEditText == null) {
        break missingId;
      }

      id = R.id.input_state;
      TextInputLayout inputState = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.input_zipcode;
      TextInputLayout inputZipcode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputZipcode == null) {
        break missingId;
      }

      id = R.id.input_zipcode_edit_text;
      TextInputEditText inputZipcodeEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputZipcodeEditText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type passes every lookup
      // above and then throws ClassCastException here.
      return new AddressFormBinding((ConstraintLayout) rootView, dropdownStates, inputAddressLine1,
          inputAddressLine2, inputCity, inputState, inputZipcode);
    }
    // Example: if dropdown_states and input_address_line1 resolve but
    // input_address_line1_edit_text does not, id still holds that ID. The message then ends with
    // its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
