/*
 * Binds the sign-up form layout under a ConstraintLayout root: a next button, a nested loading
 * indicator, a scroll container, two labels, name, email and password inputs, and a driver type
 * field. Both inflate overloads hand the inflated root to bind. bind checks eleven ids in a fixed
 * order, wrapping the loading view in its own binding as it goes. It builds the holder only when
 * every lookup succeeds; the first missing id ends the checks with a NullPointerException naming
 * it. The holder only stores references and changes no view.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.CustomTextInput;

public final class PartialSignUpFormBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Holder for the included loading layout, built from the view found under
   * layout_loading_progress rather than holding that view directly.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingProgress;

  /**
   * Required like every other field: bind fails if the layout has no scroll_form_fields id
   * anywhere under the root.
   */
  @NonNull
  public final NestedScrollView scrollFormFields;

  @NonNull
  public final AppCompatTextView textCreateAccountLabel;

  /**
   * The driver type entry is bound twice. This field holds the view found under
   * text_input_driver_type.
   */
  @NonNull
  public final CustomTextInput textInputDriverType;

  /**
   * The driver type's value field, found under its own id. findViewById searches the whole
   * subtree, so it is found whether or not it sits inside textInputDriverType.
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
  public final TextInputLayout textInputPassword;

  @NonNull
  public final AppCompatTextView textTermsAndConditions;

  /**
   * Private: bind is the only caller, so all eleven children and the root are non-null in any
   * instance.
   */
  private PartialSignUpFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext,
      @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingProgress,
      @NonNull NestedScrollView scrollFormFields,
      @NonNull AppCompatTextView textCreateAccountLabel,
      @NonNull CustomTextInput textInputDriverType,
      @NonNull MaterialAutoCompleteTextView textInputDriverTypeValue,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputFirstName,
      @NonNull TextInputLayout textInputLastName, @NonNull TextInputLayout textInputPassword,
      @NonNull AppCompatTextView textTermsAndConditions) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.layoutLoadingProgress = layoutLoadingProgress;
    this.scrollFormFields = scrollFormFields;
    this.textCreateAccountLabel = textCreateAccountLabel;
    this.textInputDriverType = textInputDriverType;
    this.textInputDriverTypeValue = textInputDriverTypeValue;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputPassword = textInputPassword;
    this.textTermsAndConditions = textTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSignUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the form's own top view for bind, while a non-null
    // parent still supplies layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.partial_sign_up_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSignUpFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search so the label's exit path names the first view absent.
      // For example, if everything up to text_input_driver_type exists but
      // text_input_driver_type_value does not, the message names the value field and the last five
      // ids are never searched.
      id = R.id.button_next;
      MaterialButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.layout_loading_progress;
      View layoutLoadingProgress = rootView.findViewById(id);
      if (layoutLoadingProgress == null) {
        break missingId;
      }
      // Built right after its null check, so any failure inside the nested bind happens before
      // scroll_form_fields and the later ids are checked.
      PartialCircularLoadingIndicatorBinding binding_layoutLoadingProgress = PartialCircularLoadingIndicatorBinding.bind(layoutLoadingProgress);

      id = R.id.scroll_form_fields;
      NestedScrollView scrollFormFields = rootView.findViewById(id);
      if (scrollFormFields == null) {
        break missingId;
      }

      id = R.id.text_create_account_label;
      AppCompatTextView textCreateAccountLabel = rootView.findViewById(id);
      if (textCreateAccountLabel == null) {
        break missingId;
      }

      id = R.id.text_input_driver_type;
      // The typed assignment throws ClassCastException if a view with this id exists but is not a
      // CustomTextInput; the null check only covers an absent view.
      CustomTextInput textInputDriverType = rootView.findViewById(id);
      if (textInputDriverType == null) {
        break missingId;
      }

      id = R.id.text_input_driver_type_value;
      // Both driver type ids must be present; either one missing ends bind with that id in the
      // message.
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

      id = R.id.text_terms_and_conditions;
      AppCompatTextView textTermsAndConditions = rootView.findViewById(id);
      if (textTermsAndConditions == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new PartialSignUpFormBinding((ConstraintLayout) rootView, buttonNext,
          binding_layoutLoadingProgress, scrollFormFields, textCreateAccountLabel,
          textInputDriverType, textInputDriverTypeValue, textInputEmail, textInputFirstName,
          textInputLastName, textInputPassword, textTermsAndConditions);
    }
    // getResourceName yields package:type/entry, for example
    // "com.brarilia.brarilia:id/text_terms_and_conditions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
