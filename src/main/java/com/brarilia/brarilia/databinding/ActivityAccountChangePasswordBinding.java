/*
 * Inflates or binds the change-password screen layout and keeps typed references to its next
 * button, three password input layouts, toolbar and nested loading indicator. Both inflate
 * overloads funnel into bind, which resolves every view by ID before building an instance. Any
 * returned object therefore has all six references set, and a missing view throws instead of
 * leaving a null field.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class ActivityAccountChangePasswordBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Holds the result of PartialCircularLoadingIndicatorBinding.bind on the included view, not the
   * view itself.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final TextInputLayout textInputConfirmNewPassword;

  @NonNull
  public final TextInputLayout textInputCurrentPassword;

  @NonNull
  public final TextInputLayout textInputNewPassword;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAccountChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull PartialCircularLoadingIndicatorBinding loadingIndicator,
      @NonNull TextInputLayout textInputConfirmNewPassword,
      @NonNull TextInputLayout textInputCurrentPassword,
      @NonNull TextInputLayout textInputNewPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.loadingIndicator = loadingIndicator;
    this.textInputConfirmNewPassword = textInputConfirmNewPassword;
    this.textInputCurrentPassword = textInputCurrentPassword;
    this.textInputNewPassword = textInputNewPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately so that bind always gets the layout's own root, not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.activity_account_change_password, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding that view's ID, which leads to the
    // throw below.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it runs even when a later
      // view turns out to be missing.
      PartialCircularLoadingIndicatorBinding binding_loadingIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.textInputConfirmNewPassword;
      TextInputLayout textInputConfirmNewPassword = rootView.findViewById(id);
      if (textInputConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.textInputCurrentPassword;
      TextInputLayout textInputCurrentPassword = rootView.findViewById(id);
      if (textInputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.textInputNewPassword;
      TextInputLayout textInputNewPassword = rootView.findViewById(id);
      if (textInputNewPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAccountChangePasswordBinding((LinearLayout) rootView, buttonNext,
          binding_loadingIndicator,
          textInputConfirmNewPassword, textInputCurrentPassword, textInputNewPassword, toolbar);
    }
    // getResourceName expands the failed ID to its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
