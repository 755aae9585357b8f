package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * The dashboard's card row: the statement due and its pay button.
 */
public final class PartialSpendAccountCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonManualPay;

  @NonNull
  public final LinearLayout groupManualPay;

  private PartialSpendAccountCardInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonManualPay, @NonNull LinearLayout groupManualPay) {
    this.rootView = rootView;
    this.buttonManualPay = buttonManualPay;
    this.groupManualPay = groupManualPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSpendAccountCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSpendAccountCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_spend_account_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSpendAccountCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_manual_pay;
      MaterialButton buttonManualPay = (MaterialButton) rootView.findViewById(id);
      if (buttonManualPay == null) {
        break missingId;
      }

      id = R.id.group_manual_pay;
      LinearLayout groupManualPay = (LinearLayout) rootView.findViewById(id);
      if (groupManualPay == null) {
        break missingId;
      }

      return new PartialSpendAccountCardInfoBinding((LinearLayout) rootView, buttonManualPay, groupManualPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
