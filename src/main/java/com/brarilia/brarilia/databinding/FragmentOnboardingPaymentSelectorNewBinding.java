package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_onboarding_payment_selector_new: the card choices, later, and the loading overlay.
 */
public final class FragmentOnboardingPaymentSelectorNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonAddCreditCard;

  @NonNull
  public final MaterialButton buttonAddDebitCard;

  @NonNull
  public final MaterialButton buttonLater;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding overlayLayout;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textSavings;

  public FragmentOnboardingPaymentSelectorNewBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton buttonAddCreditCard, @NonNull MaterialButton buttonAddDebitCard, @NonNull MaterialButton buttonLater, @NonNull PartialCircularLoadingIndicatorBinding overlayLayout, @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textSavings) {
    this.rootView = rootView;
    this.buttonAddCreditCard = buttonAddCreditCard;
    this.buttonAddDebitCard = buttonAddDebitCard;
    this.buttonLater = buttonLater;
    this.overlayLayout = overlayLayout;
    this.textDescription = textDescription;
    this.textSavings = textSavings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPaymentSelectorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPaymentSelectorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_payment_selector_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPaymentSelectorNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID, so that the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.buttonAddCreditCard;
      MaterialButton buttonAddCreditCard = rootView.findViewById(id);
      if (buttonAddCreditCard == null) {
        break missingId;
      }

      id = R.id.buttonAddDebitCard;
      MaterialButton buttonAddDebitCard = rootView.findViewById(id);
      if (buttonAddDebitCard == null) {
        break missingId;
      }

      id = R.id.buttonLater;
      MaterialButton buttonLater = rootView.findViewById(id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      View overlayLayoutView = rootView.findViewById(id);
      if (overlayLayoutView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding overlayLayout = PartialCircularLoadingIndicatorBinding.bind(overlayLayoutView);

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textSavings;
      AppCompatTextView textSavings = rootView.findViewById(id);
      if (textSavings == null) {
        break missingId;
      }

      return new FragmentOnboardingPaymentSelectorNewBinding((FrameLayout) rootView, buttonAddCreditCard, buttonAddDebitCard, buttonLater, overlayLayout, textDescription, textSavings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
