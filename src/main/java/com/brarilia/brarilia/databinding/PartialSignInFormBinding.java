/*
 * Binds the sign-in form layout: a close button, a next button, a forgot-password label, email and
 * password inputs and a nested loading indicator under a ConstraintLayout root. Both inflate
 * overloads hand the inflated root to bind. bind looks up six ids in order and wraps the loading
 * view in its own binding. It returns a holder only when every lookup succeeds and otherwise
 * throws a NullPointerException naming the first missing id.
 */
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

public final class PartialSignInFormBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Holder for the included loading layout, obtained by passing the view found under
   * layout_loading_progress to that class's bind, rather than the raw view.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingProgress;

  @NonNull
  public final AppCompatTextView textForgotPasswordLabel;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputPassword;

  /**
   * Private: only bind constructs a holder, after every child reference has passed its null check.
   */
  private PartialSignInFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull MaterialButton buttonNext,
      @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingProgress,
      @NonNull AppCompatTextView textForgotPasswordLabel,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputPassword) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.layoutLoadingProgress = layoutLoadingProgress;
    this.textForgotPasswordLabel = textForgotPasswordLabel;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSignInFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attach; the caller adds getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSignInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the form's own top view for bind, while a non-null parent still
    // supplies layout params. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.partial_sign_in_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSignInFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so the failure message names the first view missing. For
      // example, if both buttons and the loading view exist but text_forgot_password_label does
      // not, the message names that label and the email and password inputs are never searched.
      id = R.id.button_close;
      AppCompatImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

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
      // Built immediately after its null check and before the remaining lookups, so any failure
      // inside the nested bind surfaces ahead of checks on the later ids.
      PartialCircularLoadingIndicatorBinding binding_layoutLoadingProgress = PartialCircularLoadingIndicatorBinding.bind(layoutLoadingProgress);

      id = R.id.text_forgot_password_label;
      AppCompatTextView textForgotPasswordLabel = rootView.findViewById(id);
      if (textForgotPasswordLabel == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PartialSignInFormBinding((ConstraintLayout) rootView, buttonClose, buttonNext,
          binding_layoutLoadingProgress, textForgotPasswordLabel, textInputEmail,
          textInputPassword);
    }
    // For example: "Missing required view with ID: com.brarilia.brarilia:id/text_input_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
