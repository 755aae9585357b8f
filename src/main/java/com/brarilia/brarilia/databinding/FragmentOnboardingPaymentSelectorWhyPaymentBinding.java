package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_onboarding_payment_selector_why_payment, the explainer of why to add a payment method.
 */
public final class FragmentOnboardingPaymentSelectorWhyPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final ConstraintRootBinding content;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding progress;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding progressIndicator;

  @NonNull
  public final WebView webInfo;

  public FragmentOnboardingPaymentSelectorWhyPaymentBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageButton buttonBack, @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonSkip, @NonNull ConstraintRootBinding content, @NonNull PartialCircularLoadingIndicatorBinding progress, @NonNull PartialCircularLoadingIndicatorBinding progressIndicator, @NonNull WebView webInfo) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.buttonSkip = buttonSkip;
    this.content = content;
    this.progress = progress;
    this.progressIndicator = progressIndicator;
    this.webInfo = webInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPaymentSelectorWhyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPaymentSelectorWhyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_payment_selector_why_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPaymentSelectorWhyPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID, so that the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      MaterialButton buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      ConstraintRootBinding content = new ConstraintRootBinding(contentView);

      id = R.id.progress;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding progress = PartialCircularLoadingIndicatorBinding.bind(progressView);

      id = R.id.progressIndicator;
      View progressIndicatorView = rootView.findViewById(id);
      if (progressIndicatorView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding progressIndicator = PartialCircularLoadingIndicatorBinding.bind(progressIndicatorView);

      id = R.id.webInfo;
      WebView webInfo = rootView.findViewById(id);
      if (webInfo == null) {
        break missingId;
      }

      return new FragmentOnboardingPaymentSelectorWhyPaymentBinding((FrameLayout) rootView, buttonBack, buttonContinue, buttonSkip, content, progress, progressIndicator, webInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
