package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * Binds partial_two_fa_banner, the prompt to confirm the account (two-factor), with its close button.
 */
public final class PartialTwoFaBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton twoFaBannerConfirmMyAccount;

  @NonNull
  public final AppCompatImageButton closeButton;

  private PartialTwoFaBannerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton twoFaBannerConfirmMyAccount,
      @NonNull AppCompatImageButton closeButton) {
    this.rootView = rootView;
    this.twoFaBannerConfirmMyAccount = twoFaBannerConfirmMyAccount;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTwoFaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTwoFaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_two_fa_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTwoFaBannerBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.twoFaBannerConfirmMyAccount;
      MaterialButton twoFaBannerConfirmMyAccount = rootView.findViewById(id);
      if (twoFaBannerConfirmMyAccount == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      return new PartialTwoFaBannerBinding((LinearLayout) rootView, twoFaBannerConfirmMyAccount, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
