/*
 * Gives typed access to the activity_reset_password layout: two password inputs, a reset button, a
 * toolbar and an included loading indicator. Inflate creates the layout without attaching it,
 * optionally adds it to the parent, and passes the root to bind. Bind finds each child in order
 * and wraps the loading indicator in its own binding. It throws with the first missing view's
 * resource name, and casts the root to ConstraintLayout only after every lookup succeeds.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingIndicator;

  @NonNull
  public final TextInputLayout textInputConfirmNewPassword;

  @NonNull
  public final TextInputLayout textInputNewPassword;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonReset,
      @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingIndicator,
      @NonNull TextInputLayout textInputConfirmNewPassword,
      @NonNull TextInputLayout textInputNewPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.layoutLoadingIndicator = layoutLoadingIndicator;
    this.textInputConfirmNewPassword = textInputConfirmNewPassword;
    this.textInputNewPassword = textInputNewPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // When true, parent must be non-null; the one-argument overload passes false and never calls
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      MaterialButton buttonReset = rootView.findViewById(R.id.button_reset);
      if (buttonReset == null) {
        id = R.id.button_reset;
        break missingId;
      }
      // The included layout's root is found by its include ID and then bound by
      // PartialCircularLoadingIndicatorBinding, so the loading indicator's children are reached
      // through that nested binding.
      View layoutLoadingIndicator = rootView.findViewById(R.id.layout_loading_indicator);
      if (layoutLoadingIndicator == null) {
        id = R.id.layout_loading_indicator;
        break missingId;
      }
      // This nested bind runs before the password fields are looked up. If it throws, the later
      // checks never run.
      PartialCircularLoadingIndicatorBinding binding_layoutLoadingIndicator = PartialCircularLoadingIndicatorBinding.bind(layoutLoadingIndicator);
      TextInputLayout textInputConfirmNewPassword = rootView.findViewById(R.id.text_input_confirm_new_password);
      if (textInputConfirmNewPassword == null) {
        id = R.id.text_input_confirm_new_password;
        break missingId;
      }
      TextInputLayout textInputNewPassword = rootView.findViewById(R.id.text_input_new_password);
      if (textInputNewPassword == null) {
        id = R.id.text_input_new_password;
        break missingId;
      }
      // The toolbar is looked up by the ID declared in the io.intercom.android R class, not the
      // app's R, so the layout's toolbar must carry that ID. A missing-view error then names the
      // resource from that class.
      Toolbar toolbar = rootView.findViewById(io.intercom.android.R.id.toolbar);
      if (toolbar == null) {
        id = io.intercom.android.R.id.toolbar;
        break missingId;
      }
      // The argument order follows the constructor. Both password fields are TextInputLayout, so
      // swapping them compiles but would bind each field to the other input.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, buttonReset,
          binding_layoutLoadingIndicator, textInputConfirmNewPassword, textInputNewPassword,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
