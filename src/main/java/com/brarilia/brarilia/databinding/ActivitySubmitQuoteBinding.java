package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The quote for a load: the current offer and rate per mile, the driver's amount with its rate per mile, submit.
 */
public final class ActivitySubmitQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView textCurrentOfferRate;

  @NonNull
  public final AppCompatTextView textCurrentRatePerMile;

  @NonNull
  public final AmountInputBinding sectionAmount;

  @NonNull
  public final AppCompatTextView textDetail;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final MaterialButton buttonSubmit;

  private ActivitySubmitQuoteBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView textCurrentOfferRate, @NonNull AppCompatTextView textCurrentRatePerMile, @NonNull AmountInputBinding sectionAmount, @NonNull AppCompatTextView textDetail, @NonNull ProgressBar progressLoader, @NonNull MaterialButton buttonSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textCurrentOfferRate = textCurrentOfferRate;
    this.textCurrentRatePerMile = textCurrentRatePerMile;
    this.sectionAmount = sectionAmount;
    this.textDetail = textDetail;
    this.progressLoader = progressLoader;
    this.buttonSubmit = buttonSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_submit_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_current_offer_rate;
      AppCompatTextView textCurrentOfferRate = rootView.findViewById(id);
      if (textCurrentOfferRate == null) {
        break missingId;
      }

      id = R.id.text_current_rate_per_mile;
      AppCompatTextView textCurrentRatePerMile = rootView.findViewById(id);
      if (textCurrentRatePerMile == null) {
        break missingId;
      }

      id = R.id.section_amount;
      View sectionAmountView = rootView.findViewById(id);
      if (sectionAmountView == null) {
        break missingId;
      }
      AmountInputBinding sectionAmount = AmountInputBinding.bind(sectionAmountView);

      id = R.id.text_detail;
      AppCompatTextView textDetail = rootView.findViewById(id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      return new ActivitySubmitQuoteBinding((LinearLayout) rootView, toolbar, textCurrentOfferRate, textCurrentRatePerMile, sectionAmount, textDetail, progressLoader, buttonSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
