/*
 * Binds the fragment_forgot_password layout under a ConstraintLayout root. It finds two buttons,
 * two Guidelines, a label, a TextInputLayout and an included circular loading indicator that is
 * wrapped in its own binding. Both inflate overloads end in bind, which resolves the seven ids in
 * order and throws a NullPointerException naming the first one it cannot find. Every field is
 * final, so each binding stays tied to the single hierarchy it was built from.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonMagicLinkLogin;

  @NonNull
  public final MaterialButton buttonSubmit;

  /**
   * Guidelines only position other views, yet bind still requires both of them; removing either
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  /**
   * Kept as a nested binding, built by PartialCircularLoadingIndicatorBinding.bind from the view
   * under layout_loading_progress.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingProgress;

  @NonNull
  public final AppCompatTextView textForgotPasswordLabel;

  /**
   * Holds the TextInputLayout container and not the text field itself; the inner field is reached
   * through it, for example with getEditText.
   */
  @NonNull
  public final TextInputLayout textInputEmail;

  /**
   * Private; bind is its only caller.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonMagicLinkLogin, @NonNull MaterialButton buttonSubmit, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12,
      @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingProgress,
      @NonNull AppCompatTextView textForgotPasswordLabel,
      @NonNull TextInputLayout textInputEmail) {
    this.rootView = rootView;
    this.buttonMagicLinkLogin = buttonMagicLinkLogin;
    this.buttonSubmit = buttonSubmit;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.layoutLoadingProgress = layoutLoadingProgress;
    this.textForgotPasswordLabel = textForgotPasswordLabel;
    this.textInputEmail = textInputEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // Example: with guideline11 and text_input_email both missing, the break at guideline11 fires
    // first, so that id is reported and text_input_email is never searched.
    missingId: {
      id = R.id.button_magic_link_login;
      MaterialButton buttonMagicLinkLogin = rootView.findViewById(id);
      if (buttonMagicLinkLogin == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.layout_loading_progress;
      View layoutLoadingProgress = rootView.findViewById(id);
      if (layoutLoadingProgress == null) {
        break missingId;
      }
      // Built before the last two lookups; an exception from this nested bind leaves the method
      // before the missing-view check below is reached.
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

      // The cast requires rootView to be a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, buttonMagicLinkLogin,
          buttonSubmit,
          guideline11, guideline12, binding_layoutLoadingProgress, textForgotPasswordLabel,
          textInputEmail);
    }
    // getResourceName makes the id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
