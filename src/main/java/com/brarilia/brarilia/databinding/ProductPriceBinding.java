package com.brarilia.brarilia.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.widget.PillView;

/**
 * The product-price section of a product row (section_product_price_view). ProductItemBinding
 * looks its views up and builds it; it has no bind or inflate of its own.
 */
public final class ProductPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PillView pillPersonalDiscount;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView retailPriceText;

  @NonNull
  public final AppCompatTextView retailDiscountText;

  public ProductPriceBinding(@NonNull ConstraintLayout root, @NonNull PillView pillPersonalDiscount,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView retailPriceText, @NonNull AppCompatTextView retailDiscountText) {
    this.root = root;
    this.pillPersonalDiscount = pillPersonalDiscount;
    this.priceText = priceText;
    this.nameText = nameText;
    this.retailPriceText = retailPriceText;
    this.retailDiscountText = retailDiscountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
