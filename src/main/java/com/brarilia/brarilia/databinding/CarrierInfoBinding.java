/*
 * Binds three text input layouts for carrier name, MC number and USDOT number under a
 * ConstraintLayout root. bind finds each by ID in turn and breaks out at the first missing one,
 * throwing with its resource name. With all three present it casts the root and constructs the
 * binding.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class CarrierInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout carrierName;

  @NonNull
  public final TextInputLayout mcNumber;

  @NonNull
  public final TextInputLayout usdotNumber;

  public CarrierInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout carrierName, @NonNull TextInputLayout mcNumber,
      @NonNull TextInputLayout usdotNumber) {
    this.rootView = rootView;
    this.carrierName = carrierName;
    this.mcNumber = mcNumber;
    this.usdotNumber = usdotNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrierInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands on the error path with id set to
    // the failed lookup. For example, if text_input_mc_number is absent, the USDOT field is never
    // searched and mc_number is the name reported.
    missingId: {
      id = R.id.text_input_carrier_name;
      TextInputLayout carrierName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (carrierName == null) {
        break missingId;
      }

      id = R.id.text_input_mc_number;
      TextInputLayout mcNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (mcNumber == null) {
        break missingId;
      }

      id = R.id.text_input_usdot_number;
      TextInputLayout usdotNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usdotNumber == null) {
        break missingId;
      }

      // Arguments must follow the constructor order: root, carrier name, MC number, USDOT number.
      // All three inputs are TextInputLayout, so swapping them still compiles.
      return new CarrierInfoBinding((ConstraintLayout) rootView, carrierName, mcNumber,
          usdotNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
