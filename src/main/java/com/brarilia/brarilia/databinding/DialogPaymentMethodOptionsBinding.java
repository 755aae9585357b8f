package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Holds the views of R.layout.dialog_payment_method_options: the payment method's row and the
 * actions on it (make primary, manage, lock the card, remove, cancel).
 */
public final class DialogPaymentMethodOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardDetailsBinding sectionCreditCard;

  @NonNull
  public final LinearLayout sectionDetails;

  @NonNull
  public final AppCompatTextView textCancel;

  @NonNull
  public final AppCompatTextView textLockCard;

  @NonNull
  public final AppCompatTextView textManage;

  @NonNull
  public final AppCompatTextView textPrimary;

  @NonNull
  public final AppCompatTextView textRemove;

  private DialogPaymentMethodOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CardDetailsBinding sectionCreditCard,
      @NonNull LinearLayout sectionDetails, @NonNull AppCompatTextView textCancel,
      @NonNull AppCompatTextView textLockCard, @NonNull AppCompatTextView textManage,
      @NonNull AppCompatTextView textPrimary, @NonNull AppCompatTextView textRemove) {
    this.rootView = rootView;
    this.container = container;
    this.sectionCreditCard = sectionCreditCard;
    this.sectionDetails = sectionDetails;
    this.textCancel = textCancel;
    this.textLockCard = textLockCard;
    this.textManage = textManage;
    this.textPrimary = textPrimary;
    this.textRemove = textRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_method_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.section_credit_card;
      View sectionCreditCard = rootView.findViewById(id);
      if (sectionCreditCard == null) {
        break missingId;
      }
      CardDetailsBinding binding_sectionCreditCard = CardDetailsBinding.bind(sectionCreditCard);

      id = R.id.section_details;
      LinearLayout sectionDetails = rootView.findViewById(id);
      if (sectionDetails == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      AppCompatTextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_lock_card;
      AppCompatTextView textLockCard = rootView.findViewById(id);
      if (textLockCard == null) {
        break missingId;
      }

      id = R.id.text_manage;
      AppCompatTextView textManage = rootView.findViewById(id);
      if (textManage == null) {
        break missingId;
      }

      id = R.id.text_primary;
      AppCompatTextView textPrimary = rootView.findViewById(id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_remove;
      AppCompatTextView textRemove = rootView.findViewById(id);
      if (textRemove == null) {
        break missingId;
      }

      return new DialogPaymentMethodOptionsBinding((FrameLayout) rootView, container,
          binding_sectionCreditCard, sectionDetails, textCancel, textLockCard, textManage,
          textPrimary, textRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
