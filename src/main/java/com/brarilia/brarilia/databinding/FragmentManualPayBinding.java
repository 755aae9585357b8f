package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import com.brarilia.brarilia.R;

/**
 * The statement payment dialog: the amount due, the auto-pay enrolment and the pay button.
 */
public final class FragmentManualPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialCheckBox checkEnrollAutoPay;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  @NonNull
  public final AppCompatTextView textPaymentAmount;

  private FragmentManualPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView buttonBack, @NonNull MaterialButton buttonNext, @NonNull MaterialCheckBox checkEnrollAutoPay, @NonNull PartialCircularLoadingIndicatorBinding sectionLoading, @NonNull AppCompatTextView textPaymentAmount) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.checkEnrollAutoPay = checkEnrollAutoPay;
    this.sectionLoading = sectionLoading;
    this.textPaymentAmount = textPaymentAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manual_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualPayBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_back;
      AppCompatImageView buttonBack = (AppCompatImageView) rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.check_enroll_auto_pay;
      MaterialCheckBox checkEnrollAutoPay = (MaterialCheckBox) rootView.findViewById(id);
      if (checkEnrollAutoPay == null) {
        break missingId;
      }

      id = R.id.section_loading;
      View sectionLoadingView = rootView.findViewById(id);
      if (sectionLoadingView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoadingView);

      id = R.id.text_payment_amount;
      AppCompatTextView textPaymentAmount = (AppCompatTextView) rootView.findViewById(id);
      if (textPaymentAmount == null) {
        break missingId;
      }

      return new FragmentManualPayBinding((ConstraintLayout) rootView, buttonBack, buttonNext, checkEnrollAutoPay, sectionLoading, textPaymentAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
