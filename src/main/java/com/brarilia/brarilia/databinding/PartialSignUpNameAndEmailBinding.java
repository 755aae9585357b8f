package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

/**
 * Holds the views of partial_sign_up_name_and_email, the first stage of the progressive sign-up:
 * name, e-mail and driver type, with the sign-in button for drivers who have an account.
 */
public final class PartialSignUpNameAndEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialAutoCompleteTextView textInputDriverTypeValue;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputName;

  private PartialSignUpNameAndEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonNext,
      @NonNull MaterialAutoCompleteTextView textInputDriverTypeValue,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputName) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonNext = buttonNext;
    this.textInputDriverTypeValue = textInputDriverTypeValue;
    this.textInputEmail = textInputEmail;
    this.textInputName = textInputName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSignUpNameAndEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_sign_up_name_and_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSignUpNameAndEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_login;
      MaterialButton buttonLogin = (MaterialButton) rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.text_input_driver_type_value;
      MaterialAutoCompleteTextView textInputDriverTypeValue = (MaterialAutoCompleteTextView) rootView.findViewById(id);
      if (textInputDriverTypeValue == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = (TextInputLayout) rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_name;
      TextInputLayout textInputName = (TextInputLayout) rootView.findViewById(id);
      if (textInputName == null) {
        break missingId;
      }

      return new PartialSignUpNameAndEmailBinding((ConstraintLayout) rootView, buttonLogin, buttonNext,
          textInputDriverTypeValue, textInputEmail, textInputName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
