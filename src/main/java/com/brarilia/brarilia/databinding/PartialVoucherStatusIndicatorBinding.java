/*
 * Holds typed references to the views of the partial_voucher_status_indicator layout, whose root
 * is a LinearLayout. inflate builds the tree, using parent only for layout params, optionally adds
 * it to parent, and hands the root to bind. bind finds each required view by ID and stops at the
 * first absent one with a NullPointerException that names it. Only when all views are found does
 * it construct the instance.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialVoucherStatusIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupReadyVoucher;

  @NonNull
  public final AppCompatImageView imageQrCode;

  @NonNull
  public final AppCompatImageView imageQrCodeHolder;

  @NonNull
  public final ConstraintLayout loadingViewGroup;

  @NonNull
  public final AppCompatTextView textLoadingCodeLabel;

  @NonNull
  public final AppCompatTextView textRedeemAdvice;

  private PartialVoucherStatusIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupReadyVoucher, @NonNull AppCompatImageView imageQrCode,
      @NonNull AppCompatImageView imageQrCodeHolder,
      @NonNull ConstraintLayout loadingViewGroup,
      @NonNull AppCompatTextView textLoadingCodeLabel,
      @NonNull AppCompatTextView textRedeemAdvice) {
    this.rootView = rootView;
    this.groupReadyVoucher = groupReadyVoucher;
    this.imageQrCode = imageQrCode;
    this.imageQrCodeHolder = imageQrCodeHolder;
    this.loadingViewGroup = loadingViewGroup;
    this.textLoadingCodeLabel = textLoadingCodeLabel;
    this.textRedeemAdvice = textRedeemAdvice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialVoucherStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialVoucherStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root rather than parent; the
    // addView below attaches it instead and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.partial_voucher_status_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialVoucherStatusIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the view that was
    // not found.
    missingId: {
      id = R.id.groupReadyVoucher;
      LinearLayout groupReadyVoucher = rootView.findViewById(R.id.groupReadyVoucher);
      if (groupReadyVoucher == null) {
        break missingId;
      }

      // The lookup uses the layout's snake_case ID while the field and constructor parameter use
      // camelCase, so renaming the ID in the layout means updating both R.id references on this
      // step.
      id = R.id.image_qr_code;
      AppCompatImageView imageQrCode = rootView.findViewById(R.id.image_qr_code);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.image_qr_code_holder;
      AppCompatImageView imageQrCodeHolder = rootView.findViewById(R.id.image_qr_code_holder);
      if (imageQrCodeHolder == null) {
        break missingId;
      }

      id = R.id.loadingViewGroup;
      // findViewById is generic, so assigning its result to ConstraintLayout inserts a cast. A
      // view of another type under this ID throws ClassCastException instead of taking the
      // missing-ID path.
      ConstraintLayout loadingViewGroup = rootView.findViewById(R.id.loadingViewGroup);
      if (loadingViewGroup == null) {
        break missingId;
      }

      id = R.id.text_loading_code_label;
      AppCompatTextView textLoadingCodeLabel = rootView.findViewById(R.id.text_loading_code_label);
      if (textLoadingCodeLabel == null) {
        break missingId;
      }

      id = R.id.text_redeem_advice;
      AppCompatTextView textRedeemAdvice = rootView.findViewById(R.id.text_redeem_advice);
      if (textRedeemAdvice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the return type of getRoot; a root of any other
      // type throws ClassCastException here.
      return new PartialVoucherStatusIndicatorBinding((LinearLayout) rootView, groupReadyVoucher,
          imageQrCode, imageQrCodeHolder, loadingViewGroup, textLoadingCodeLabel,
          textRedeemAdvice);
    }
    // Reached only through a break, so id is the first missing ID in the order checked above,
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
