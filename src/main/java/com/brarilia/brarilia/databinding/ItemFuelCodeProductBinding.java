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

/**
 * Holds direct references to the views of item_fuel_code_product. Every listed view is required.
 */
public final class ItemFuelCodeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textProductName;

  @NonNull
  public final AppCompatTextView textGallons;

  @NonNull
  public final AppCompatTextView textRetailPrice;

  @NonNull
  public final AppCompatTextView textBrariliaPriceTitle;

  @NonNull
  public final AppCompatTextView textBrariliaPrice;

  @NonNull
  public final AppCompatTextView textBonusDiscount;

  @NonNull
  public final AppCompatTextView textTotal;

  private ItemFuelCodeProductBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textProductName, @NonNull AppCompatTextView textGallons, @NonNull AppCompatTextView textRetailPrice, @NonNull AppCompatTextView textBrariliaPriceTitle, @NonNull AppCompatTextView textBrariliaPrice, @NonNull AppCompatTextView textBonusDiscount, @NonNull AppCompatTextView textTotal) {
    this.rootView = rootView;
    this.textProductName = textProductName;
    this.textGallons = textGallons;
    this.textRetailPrice = textRetailPrice;
    this.textBrariliaPriceTitle = textBrariliaPriceTitle;
    this.textBrariliaPrice = textBrariliaPrice;
    this.textBonusDiscount = textBonusDiscount;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelCodeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelCodeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fuel_code_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelCodeProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_product_name;
      AppCompatTextView textProductName = (AppCompatTextView) rootView.findViewById(id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_gallons;
      AppCompatTextView textGallons = (AppCompatTextView) rootView.findViewById(id);
      if (textGallons == null) {
        break missingId;
      }

      id = R.id.text_retail_price;
      AppCompatTextView textRetailPrice = (AppCompatTextView) rootView.findViewById(id);
      if (textRetailPrice == null) {
        break missingId;
      }

      id = R.id.text_brarilia_price_title;
      AppCompatTextView textBrariliaPriceTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textBrariliaPriceTitle == null) {
        break missingId;
      }

      id = R.id.text_brarilia_price;
      AppCompatTextView textBrariliaPrice = (AppCompatTextView) rootView.findViewById(id);
      if (textBrariliaPrice == null) {
        break missingId;
      }

      id = R.id.text_bonus_discount;
      AppCompatTextView textBonusDiscount = (AppCompatTextView) rootView.findViewById(id);
      if (textBonusDiscount == null) {
        break missingId;
      }

      id = R.id.text_total;
      AppCompatTextView textTotal = (AppCompatTextView) rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      return new ItemFuelCodeProductBinding((LinearLayout) rootView, textProductName, textGallons, textRetailPrice, textBrariliaPriceTitle, textBrariliaPrice, textBonusDiscount, textTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
