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
 * Binds partial_contact_support_banner, the prompt to contact support to confirm the account, with its
 * close button.
 */
public final class PartialContactSupportBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton contactSupportConfirmMyAccount;

  @NonNull
  public final AppCompatImageButton closeButton;

  private PartialContactSupportBannerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton contactSupportConfirmMyAccount,
      @NonNull AppCompatImageButton closeButton) {
    this.rootView = rootView;
    this.contactSupportConfirmMyAccount = contactSupportConfirmMyAccount;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialContactSupportBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialContactSupportBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_contact_support_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialContactSupportBannerBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.contactSupportConfirmMyAccount;
      MaterialButton contactSupportConfirmMyAccount = rootView.findViewById(id);
      if (contactSupportConfirmMyAccount == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      return new PartialContactSupportBannerBinding((LinearLayout) rootView, contactSupportConfirmMyAccount, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
