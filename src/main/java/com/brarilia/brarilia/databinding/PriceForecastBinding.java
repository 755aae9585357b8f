package com.brarilia.brarilia.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The price-forecast section of a product row (section_price_forecast_view). ProductItemBinding
 * looks its views up and builds it; it has no bind or inflate of its own.
 */
public final class PriceForecastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView textInfo;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView retailText;

  @NonNull
  public final AppCompatTextView upcomingPriceText;

  public PriceForecastBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView textInfo,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView retailText, @NonNull AppCompatTextView upcomingPriceText) {
    this.root = root;
    this.textInfo = textInfo;
    this.priceText = priceText;
    this.nameText = nameText;
    this.retailText = retailText;
    this.upcomingPriceText = upcomingPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
