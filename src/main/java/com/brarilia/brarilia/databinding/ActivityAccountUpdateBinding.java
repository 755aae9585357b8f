/*
 * Inflates or binds the account update screen layout and exposes typed references to its loading
 * indicator binding, carrier info text, toolbar, driver type controls and nine text input layouts.
 * The inflate overloads inflate the layout resource and pass its root to bind; bind can also be
 * called on an existing tree. bind checks fourteen child lookups in a fixed order and constructs
 * the object only after all of them succeed, so no public field is null on a returned instance.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.CustomTextInput;

public final class ActivityAccountUpdateBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's root element must be one or
   * construction throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included loading indicator through PartialCircularLoadingIndicatorBinding.bind
   * rather than holding the raw view.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingProgress;

  @NonNull
  public final AppCompatTextView textCarrierInfo;

  @NonNull
  public final TextInputLayout textInputCarrierName;

  @NonNull
  public final TextInputLayout textInputDateOfBirth;

  /**
   * Looked up by R.id.text_input_driver_type, whose name differs in style from this field, so an
   * error for it names text_input_driver_type.
   */
  @NonNull
  public final CustomTextInput textInputDriverType;

  /**
   * Resolved by its own lookup from the root. findViewById searches the root and all its
   * descendants, so this works at any nesting depth.
   */
  @NonNull
  public final MaterialAutoCompleteTextView textInputDriverTypeValue;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputMcNumber;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputUsdotNumber;

  @NonNull
  public final TextInputLayout textTruckNumber;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAccountUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingProgress,
      @NonNull AppCompatTextView textCarrierInfo, @NonNull TextInputLayout textInputCarrierName,
      @NonNull TextInputLayout textInputDateOfBirth,
      @NonNull CustomTextInput textInputDriverType,
      @NonNull MaterialAutoCompleteTextView textInputDriverTypeValue,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputFirstName,
      @NonNull TextInputLayout textInputLastName, @NonNull TextInputLayout textInputMcNumber,
      @NonNull TextInputLayout textInputPhone, @NonNull TextInputLayout textInputUsdotNumber,
      @NonNull TextInputLayout textTruckNumber, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutLoadingProgress = layoutLoadingProgress;
    this.textCarrierInfo = textCarrierInfo;
    this.textInputCarrierName = textInputCarrierName;
    this.textInputDateOfBirth = textInputDateOfBirth;
    this.textInputDriverType = textInputDriverType;
    this.textInputDriverTypeValue = textInputDriverTypeValue;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputMcNumber = textInputMcNumber;
    this.textInputPhone = textInputPhone;
    this.textInputUsdotNumber = textInputUsdotNumber;
    this.textTruckNumber = textTruckNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflating with attach set to true would
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_account_update, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first missing view, so only that one is reported
    // even if later ones are also absent. For example, with textInputEmail missing, the six
    // lookups before it pass, id is set to R.id.textInputEmail, and the break skips everything
    // after it.
    missingId: {
      id = R.id.layoutLoadingProgress;
      View layoutLoadingProgress = rootView.findViewById(id);
      if (layoutLoadingProgress == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the later lookups are
      // checked.
      PartialCircularLoadingIndicatorBinding binding_layoutLoadingProgress = PartialCircularLoadingIndicatorBinding.bind(layoutLoadingProgress);

      id = R.id.textCarrierInfo;
      AppCompatTextView textCarrierInfo = rootView.findViewById(id);
      if (textCarrierInfo == null) {
        break missingId;
      }

      id = R.id.textInputCarrierName;
      TextInputLayout textInputCarrierName = rootView.findViewById(id);
      if (textInputCarrierName == null) {
        break missingId;
      }

      id = R.id.textInputDateOfBirth;
      TextInputLayout textInputDateOfBirth = rootView.findViewById(id);
      if (textInputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.text_input_driver_type;
      CustomTextInput textInputDriverType = rootView.findViewById(id);
      if (textInputDriverType == null) {
        break missingId;
      }

      id = R.id.textInputDriverTypeValue;
      MaterialAutoCompleteTextView textInputDriverTypeValue = rootView.findViewById(id);
      if (textInputDriverTypeValue == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputFirstName;
      TextInputLayout textInputFirstName = rootView.findViewById(id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLastName;
      TextInputLayout textInputLastName = rootView.findViewById(id);
      if (textInputLastName == null) {
        break missingId;
      }

      id = R.id.textInputMcNumber;
      TextInputLayout textInputMcNumber = rootView.findViewById(id);
      if (textInputMcNumber == null) {
        break missingId;
      }

      id = R.id.textInputPhone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textInputUsdotNumber;
      TextInputLayout textInputUsdotNumber = rootView.findViewById(id);
      if (textInputUsdotNumber == null) {
        break missingId;
      }

      id = R.id.textTruckNumber;
      TextInputLayout textTruckNumber = rootView.findViewById(id);
      if (textTruckNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. Nine arguments share the TextInputLayout
      // type, so the compiler cannot catch two of them swapped; the order must match the
      // constructor's parameters.
      return new ActivityAccountUpdateBinding((ConstraintLayout) rootView,
          binding_layoutLoadingProgress, textCarrierInfo, textInputCarrierName, textInputDateOfBirth,
          textInputDriverType, textInputDriverTypeValue, textInputEmail, textInputFirstName,
          textInputLastName, textInputMcNumber, textInputPhone, textInputUsdotNumber, textTruckNumber,
          toolbar);
    }
    // Here id holds the failed lookup's ID; getResourceName turns it into package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
