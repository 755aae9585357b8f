package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A load's earnings card on its details: the estimate, the offer, the rate per mile, fuel and tolls, and the share the driver keeps.
 */
public final class PartialLoadEstimateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView estimateText;

  @NonNull
  public final AppCompatTextView estimateValue;

  @NonNull
  public final AppCompatTextView ratePerMileText;

  @NonNull
  public final LinearProgressIndicator profitProgress;

  @NonNull
  public final AppCompatTextView keepPercentText;

  @NonNull
  public final AppCompatTextView offerRateText;

  @NonNull
  public final AppCompatTextView fuelCostText;

  @NonNull
  public final AppCompatTextView textTitleTolls;

  @NonNull
  public final AppCompatTextView textTolls;

  private PartialLoadEstimateCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView estimateText, @NonNull AppCompatTextView estimateValue, @NonNull AppCompatTextView ratePerMileText, @NonNull LinearProgressIndicator profitProgress, @NonNull AppCompatTextView keepPercentText, @NonNull AppCompatTextView offerRateText, @NonNull AppCompatTextView fuelCostText, @NonNull AppCompatTextView textTitleTolls, @NonNull AppCompatTextView textTolls) {
    this.rootView = rootView;
    this.estimateText = estimateText;
    this.estimateValue = estimateValue;
    this.ratePerMileText = ratePerMileText;
    this.profitProgress = profitProgress;
    this.keepPercentText = keepPercentText;
    this.offerRateText = offerRateText;
    this.fuelCostText = fuelCostText;
    this.textTitleTolls = textTitleTolls;
    this.textTolls = textTolls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoadEstimateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoadEstimateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_load_estimate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoadEstimateCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_estimate;
      AppCompatTextView estimateText = rootView.findViewById(id);
      if (estimateText == null) {
        break missingId;
      }

      id = R.id.text_estimate_value;
      AppCompatTextView estimateValue = rootView.findViewById(id);
      if (estimateValue == null) {
        break missingId;
      }

      id = R.id.text_rate_per_mile;
      AppCompatTextView ratePerMileText = rootView.findViewById(id);
      if (ratePerMileText == null) {
        break missingId;
      }

      id = R.id.progress_profit;
      LinearProgressIndicator profitProgress = rootView.findViewById(id);
      if (profitProgress == null) {
        break missingId;
      }

      id = R.id.text_keep_percent;
      AppCompatTextView keepPercentText = rootView.findViewById(id);
      if (keepPercentText == null) {
        break missingId;
      }

      id = R.id.text_offer_rate;
      AppCompatTextView offerRateText = rootView.findViewById(id);
      if (offerRateText == null) {
        break missingId;
      }

      id = R.id.text_fuel_cost;
      AppCompatTextView fuelCostText = rootView.findViewById(id);
      if (fuelCostText == null) {
        break missingId;
      }

      id = R.id.text_title_tolls;
      AppCompatTextView textTitleTolls = rootView.findViewById(id);
      if (textTitleTolls == null) {
        break missingId;
      }

      id = R.id.text_tolls;
      AppCompatTextView textTolls = rootView.findViewById(id);
      if (textTolls == null) {
        break missingId;
      }

      return new PartialLoadEstimateCardBinding((LinearLayout) rootView, estimateText, estimateValue, ratePerMileText, profitProgress, keepPercentText, offerRateText, fuelCostText, textTitleTolls, textTolls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
