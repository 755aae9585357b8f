package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

/**
 * Binds the address form: the state dropdown, plus layouts for two address lines, city, state and
 * zip code.
 */
public final class AddressFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownStates;

  @NonNull
  public final TextInputLayout addressLine1;

  @NonNull
  public final TextInputLayout addressLine2;

  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final TextInputLayout zipcode;

  public AddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdownStates,
      @NonNull TextInputLayout addressLine1, @NonNull TextInputLayout addressLine2,
      @NonNull TextInputLayout city, @NonNull TextInputLayout state,
      @NonNull TextInputLayout zipcode) {
    this.rootView = rootView;
    this.dropdownStates = dropdownStates;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.state = state;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below is required. The first null one breaks out with id still naming it, and
    // that resource name goes into the exception.
    missingId: {
      // The dropdown is looked up first, so it is the one reported even when later views are also
      // absent.
      id = R.id.dropdown_states;
      MaterialAutoCompleteTextView dropdownStates =
          (MaterialAutoCompleteTextView) com.bumptech.glide.c.q(id, rootView);
      if (dropdownStates == null) {
        break missingId;
      }

      id = R.id.input_address_line1;
      TextInputLayout addressLine1 = (TextInputLayout) com.bumptech.glide.c.q(id, rootView);
      if (addressLine1 == null) {
        break missingId;
      }

      // Each inner edit text is checked for presence only. Bind fails if one is missing, even
      // though the binding exposes only the layout around it.
      id = R.id.input_address_line1_edit_text;
      TextInputEditText inputAddressLine1EditText =
          (TextInputEditText) com.bumptech.glide.c.q(id, rootView);
      if (inputAddressLine1EditText == null) {
        break missingId;
      }

      id = R.id.input_address_line2;
      TextInputLayout addressLine2 = (TextInputLayout) com.bumptech.glide.c.q(id, rootView);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.input_address_line2_edit_text;
      TextInputEditText inputAddressLine2EditText =
          (TextInputEditText) com.bumptech.glide.c.q(id, rootView);
      if (inputAddressLine2EditText == null) {
        break missingId;
      }

      id = R.id.input_city;
      TextInputLayout city = (TextInputLayout) com.bumptech.glide.c.q(id, rootView);
      if (city == null) {
        break missingId;
      }

      id = R.id.input_city_edit_text;
      TextInputEditText inputCityEditText =
          (TextInputEditText) com.bumptech.glide.c.q(id, rootView);
      if (inputCityEditText == null) {
        break missingId;
      }

      // Unlike the other inputs, the state input has no inner edit text that must be present.
      id = R.id.input_state;
      TextInputLayout state = (TextInputLayout) com.bumptech.glide.c.q(id, rootView);
      if (state == null) {
        break missingId;
      }

      id = R.id.input_zipcode;
      TextInputLayout zipcode = (TextInputLayout) com.bumptech.glide.c.q(id, rootView);
      if (zipcode == null) {
        break missingId;
      }

      id = R.id.input_zipcode_edit_text;
      TextInputEditText inputZipcodeEditText =
          (TextInputEditText) com.bumptech.glide.c.q(id, rootView);
      if (inputZipcodeEditText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all ten lookups succeed. A root of any
      // other type throws ClassCastException.
      return new AddressFormBinding((ConstraintLayout) rootView, dropdownStates, addressLine1,
          addressLine2, city, state, zipcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
