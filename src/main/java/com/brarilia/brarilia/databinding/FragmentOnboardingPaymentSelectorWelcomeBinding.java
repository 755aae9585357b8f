package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import app.rive.runtime.kotlin.RiveAnimationView;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_onboarding_payment_selector_welcome, the first page of onboarding.
 */
public final class FragmentOnboardingPaymentSelectorWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonSkipOnboarding;

  @NonNull
  public final RiveAnimationView imageIcon;

  @NonNull
  public final AppCompatTextView textDescription;

  public FragmentOnboardingPaymentSelectorWelcomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonSkipOnboarding, @NonNull RiveAnimationView imageIcon, @NonNull AppCompatTextView textDescription) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonSkipOnboarding = buttonSkipOnboarding;
    this.imageIcon = imageIcon;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPaymentSelectorWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPaymentSelectorWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_payment_selector_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPaymentSelectorWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID, so that the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonSkipOnboarding;
      MaterialButton buttonSkipOnboarding = rootView.findViewById(id);
      if (buttonSkipOnboarding == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      RiveAnimationView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      return new FragmentOnboardingPaymentSelectorWelcomeBinding((LinearLayout) rootView, buttonContinue, buttonSkipOnboarding, imageIcon, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
