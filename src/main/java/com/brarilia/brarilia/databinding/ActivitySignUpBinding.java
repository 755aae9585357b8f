/*
 * Binds the sign-up form layout to typed fields: a next button, several text input layouts, a
 * driver type input with its separate value field, two text views, a toolbar, and two included
 * sections held as nested bindings. Both inflate methods inflate without attaching and then call
 * bind. bind checks each id in a fixed order and wraps each included root in its own binding as
 * soon as it is found. The first id that resolves to nothing stops the process with a
 * NullPointerException carrying that id's resource name.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.CustomTextInput;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingProgress;

  @NonNull
  public final PartialSignupPromoBannerBinding sectionPromo;

  /**
   * Typed as the app's CustomTextInput, so the view under this id must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomTextInput textInputDriverType;

  /**
   * Found by its own id directly from the root, not through textInputDriverType, so each of the
   * two fields must be present independently.
   */
  @NonNull
  public final MaterialAutoCompleteTextView textInputDriverTypeValue;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputInviteCode;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final AppCompatTextView textTermsAndConditions;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the two included sections as already built bindings rather than raw views; only bind
   * supplies them.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext,
      @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingProgress,
      @NonNull PartialSignupPromoBannerBinding sectionPromo,
      @NonNull CustomTextInput textInputDriverType,
      @NonNull MaterialAutoCompleteTextView textInputDriverTypeValue,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputFirstName,
      @NonNull TextInputLayout textInputInviteCode, @NonNull TextInputLayout textInputLastName,
      @NonNull TextInputLayout textInputPassword, @NonNull TextInputLayout textInputPhone,
      @NonNull AppCompatTextView textTermsAndConditions, @NonNull AppCompatTextView textTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.layoutLoadingProgress = layoutLoadingProgress;
    this.sectionPromo = sectionPromo;
    this.textInputDriverType = textInputDriverType;
    this.textInputDriverTypeValue = textInputDriverTypeValue;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputInviteCode = textInputInviteCode;
    this.textInputLastName = textInputLastName;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
    this.textTermsAndConditions = textTermsAndConditions;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the form's own
    // root, and bind can cast it.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      // The two includes are resolved next, each null-checked as a plain view and then wrapped,
      // before any text input is looked up.
      id = R.id.layout_loading_progress;
      View layoutLoadingProgress = rootView.findViewById(id);
      if (layoutLoadingProgress == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_layoutLoadingProgress = PartialCircularLoadingIndicatorBinding.bind(layoutLoadingProgress);

      id = R.id.section_promo;
      View sectionPromo = rootView.findViewById(id);
      if (sectionPromo == null) {
        break missingId;
      }
      // The promo section is wrapped only after the loading indicator's binding was built, so a
      // failure inside either nested bind follows this order.
      PartialSignupPromoBannerBinding binding_sectionPromo = PartialSignupPromoBannerBinding.bind(sectionPromo);

      id = R.id.text_input_driver_type;
      CustomTextInput textInputDriverType = rootView.findViewById(id);
      if (textInputDriverType == null) {
        break missingId;
      }

      // Kept separate from the driver type input above; removing either id from the layout makes
      // bind throw at its own check.
      id = R.id.text_input_driver_type_value;
      MaterialAutoCompleteTextView textInputDriverTypeValue = rootView.findViewById(id);
      if (textInputDriverTypeValue == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_first_name;
      TextInputLayout textInputFirstName = rootView.findViewById(id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_invite_code;
      TextInputLayout textInputInviteCode = rootView.findViewById(id);
      if (textInputInviteCode == null) {
        break missingId;
      }

      id = R.id.text_input_last_name;
      TextInputLayout textInputLastName = rootView.findViewById(id);
      if (textInputLastName == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.text_terms_and_conditions;
      AppCompatTextView textTermsAndConditions = rootView.findViewById(id);
      if (textTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The last lookup, so a missing toolbar is reported only when every earlier view was found.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, because several
      // neighbours share a type; for example, swapping two TextInputLayout arguments would still
      // compile but put views in the wrong fields.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, buttonNext,
          binding_layoutLoadingProgress, binding_sectionPromo, textInputDriverType,
          textInputDriverTypeValue, textInputEmail, textInputFirstName, textInputInviteCode,
          textInputLastName, textInputPassword, textInputPhone, textTermsAndConditions, textTitle,
          toolbar);
    }
    // For example, a layout lacking only text_input_phone passes the first nine checks, breaks
    // with id set to R.id.text_input_phone, and the thrown message ends with a name of the form
    // package:id/text_input_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
