package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.CheckboxWithClickableTextView;

/**
 * Holds the views of partial_sign_up_complete_profile, the second stage of the progressive
 * sign-up: password, phone, the promotional-SMS opt-in and the invite code.
 */
public final class PartialSignUpCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonInviteCode;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final CheckboxWithClickableTextView checkboxSmsPermission;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final AppCompatTextView textTermsAndConditions;

  private PartialSignUpCompleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull MaterialButton buttonInviteCode,
      @NonNull MaterialButton buttonNext, @NonNull CheckboxWithClickableTextView checkboxSmsPermission,
      @NonNull TextInputLayout textInputPassword, @NonNull TextInputLayout textInputPhone,
      @NonNull AppCompatTextView textTermsAndConditions) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonInviteCode = buttonInviteCode;
    this.buttonNext = buttonNext;
    this.checkboxSmsPermission = checkboxSmsPermission;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
    this.textTermsAndConditions = textTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSignUpCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_sign_up_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSignUpCompleteProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = (AppCompatImageButton) rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_invite_code;
      MaterialButton buttonInviteCode = (MaterialButton) rootView.findViewById(id);
      if (buttonInviteCode == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.checkbox_sms_permission;
      CheckboxWithClickableTextView checkboxSmsPermission = (CheckboxWithClickableTextView) rootView.findViewById(id);
      if (checkboxSmsPermission == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = (TextInputLayout) rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = (TextInputLayout) rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.text_terms_and_conditions;
      AppCompatTextView textTermsAndConditions = (AppCompatTextView) rootView.findViewById(id);
      if (textTermsAndConditions == null) {
        break missingId;
      }

      return new PartialSignUpCompleteProfileBinding((ConstraintLayout) rootView, buttonBack,
          buttonInviteCode, buttonNext, checkboxSmsPermission, textInputPassword, textInputPhone,
          textTermsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
