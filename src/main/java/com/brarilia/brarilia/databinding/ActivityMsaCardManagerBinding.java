package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;


import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.SettingsButton;

/**
 * The card manager: the card's details, lock state, PIN, ATM finder and auto-pay.
 */
public final class ActivityMsaCardManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsButton buttonAutoPay;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final SettingsButton buttonBillingAddress;

  @NonNull
  public final SettingsButton buttonCardLast4;

  @NonNull
  public final SettingsButton buttonChangePin;

  @NonNull
  public final SettingsButton buttonExpDate;

  @NonNull
  public final SettingsButton buttonFindAtm;

  @NonNull
  public final SettingsButton buttonLockState;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingView;

  private ActivityMsaCardManagerBinding(@NonNull LinearLayout rootView, @NonNull SettingsButton buttonAutoPay, @NonNull AppCompatImageView buttonBack, @NonNull SettingsButton buttonBillingAddress, @NonNull SettingsButton buttonCardLast4, @NonNull SettingsButton buttonChangePin, @NonNull SettingsButton buttonExpDate, @NonNull SettingsButton buttonFindAtm, @NonNull SettingsButton buttonLockState, @NonNull PartialCircularLoadingIndicatorBinding loadingView) {
    this.rootView = rootView;
    this.buttonAutoPay = buttonAutoPay;
    this.buttonBack = buttonBack;
    this.buttonBillingAddress = buttonBillingAddress;
    this.buttonCardLast4 = buttonCardLast4;
    this.buttonChangePin = buttonChangePin;
    this.buttonExpDate = buttonExpDate;
    this.buttonFindAtm = buttonFindAtm;
    this.buttonLockState = buttonLockState;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsaCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsaCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msa_card_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsaCardManagerBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_auto_pay;
      SettingsButton buttonAutoPay = (SettingsButton) rootView.findViewById(id);
      if (buttonAutoPay == null) {
        break missingId;
      }

      id = R.id.button_back;
      AppCompatImageView buttonBack = (AppCompatImageView) rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_billing_address;
      SettingsButton buttonBillingAddress = (SettingsButton) rootView.findViewById(id);
      if (buttonBillingAddress == null) {
        break missingId;
      }

      id = R.id.button_card_last4;
      SettingsButton buttonCardLast4 = (SettingsButton) rootView.findViewById(id);
      if (buttonCardLast4 == null) {
        break missingId;
      }

      id = R.id.button_change_pin;
      SettingsButton buttonChangePin = (SettingsButton) rootView.findViewById(id);
      if (buttonChangePin == null) {
        break missingId;
      }

      id = R.id.button_exp_date;
      SettingsButton buttonExpDate = (SettingsButton) rootView.findViewById(id);
      if (buttonExpDate == null) {
        break missingId;
      }

      id = R.id.button_find_atm;
      SettingsButton buttonFindAtm = (SettingsButton) rootView.findViewById(id);
      if (buttonFindAtm == null) {
        break missingId;
      }

      id = R.id.button_lock_state;
      SettingsButton buttonLockState = (SettingsButton) rootView.findViewById(id);
      if (buttonLockState == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingViewView = rootView.findViewById(id);
      if (loadingViewView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding loadingView = PartialCircularLoadingIndicatorBinding.bind(loadingViewView);

      return new ActivityMsaCardManagerBinding((LinearLayout) rootView, buttonAutoPay, buttonBack, buttonBillingAddress, buttonCardLast4, buttonChangePin, buttonExpDate, buttonFindAtm, buttonLockState, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
