package com.brarilia.brarilia.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;

/**
 * A load's prices in its list card: the offer, the rate per mile and the estimate (in list_screen).
 */
public final class LoadHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView estimateText;

  @NonNull
  public final AppCompatTextView offerRateText;

  @NonNull
  public final AppCompatTextView ratePerMileText;

  private LoadHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView estimateText,
      @NonNull AppCompatTextView offerRateText,
      @NonNull AppCompatTextView ratePerMileText) {
    this.rootView = rootView;
    this.estimateText = estimateText;
    this.offerRateText = offerRateText;
    this.ratePerMileText = ratePerMileText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.estimate_text;
      AppCompatTextView estimateText = rootView.findViewById(id);
      if (estimateText == null) {
        break missingId;
      }
      id = R.id.offer_rate_text;
      AppCompatTextView offerRateText = rootView.findViewById(id);
      if (offerRateText == null) {
        break missingId;
      }
      id = R.id.rate_per_mile_text;
      AppCompatTextView ratePerMileText = rootView.findViewById(id);
      if (ratePerMileText == null) {
        break missingId;
      }
      return new LoadHeaderBinding((ConstraintLayout) rootView, estimateText, offerRateText, ratePerMileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
