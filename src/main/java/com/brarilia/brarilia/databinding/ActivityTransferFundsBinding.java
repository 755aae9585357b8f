package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Holds the views of R.layout.activity_transfer_funds: the title, the account's balance, the amount
 * input, the bank account money moves to or from, the transfer button and the loading overlay.
 */
public final class ActivityTransferFundsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmountInputBinding amountInput;

  @NonNull
  public final MaterialButton buttonTransfer;

  @NonNull
  public final PartialLoadingProgressIndicatorBinding loadingFrameLayout;

  @NonNull
  public final AppCompatTextView textBalance;

  @NonNull
  public final AppCompatTextView textBankAccount;

  @NonNull
  public final AppCompatTextView textTitle;

  private ActivityTransferFundsBinding(@NonNull FrameLayout rootView,
      @NonNull AmountInputBinding amountInput, @NonNull MaterialButton buttonTransfer,
      @NonNull PartialLoadingProgressIndicatorBinding loadingFrameLayout,
      @NonNull AppCompatTextView textBalance, @NonNull AppCompatTextView textBankAccount,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.buttonTransfer = buttonTransfer;
    this.loadingFrameLayout = loadingFrameLayout;
    this.textBalance = textBalance;
    this.textBankAccount = textBankAccount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferFundsBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.amount_input;
      View amountInput = rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }
      AmountInputBinding binding_amountInput = AmountInputBinding.bind(amountInput);

      id = R.id.button_transfer;
      MaterialButton buttonTransfer = rootView.findViewById(id);
      if (buttonTransfer == null) {
        break missingId;
      }

      id = R.id.loading_frame_layout;
      View loadingFrameLayout = rootView.findViewById(id);
      if (loadingFrameLayout == null) {
        break missingId;
      }
      PartialLoadingProgressIndicatorBinding binding_loadingFrameLayout = PartialLoadingProgressIndicatorBinding.bind(loadingFrameLayout);

      id = R.id.text_balance;
      AppCompatTextView textBalance = rootView.findViewById(id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.text_bank_account;
      AppCompatTextView textBankAccount = rootView.findViewById(id);
      if (textBankAccount == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivityTransferFundsBinding((FrameLayout) rootView, binding_amountInput,
          buttonTransfer, binding_loadingFrameLayout, textBalance, textBankAccount, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
