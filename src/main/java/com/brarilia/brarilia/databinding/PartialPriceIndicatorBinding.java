/*
 * Binds the partial_price_indicator layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. bind finds a bottom background
 * view, a bottom Guideline and two price text views, and builds an instance only when all four are
 * present.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.brarilia.brarilia.R;

public final class PartialPriceIndicatorBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so callers of getRoot get the card's methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final AppCompatTextView textOfferPrice;

  @NonNull
  public final AppCompatTextView textRetailPrice;

  private PartialPriceIndicatorBinding(@NonNull MaterialCardView rootView,
      @NonNull View backgroundBottom, @NonNull Guideline guidelineBottom,
      @NonNull AppCompatTextView textOfferPrice, @NonNull AppCompatTextView textRetailPrice) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.guidelineBottom = guidelineBottom;
    this.textOfferPrice = textOfferPrice;
    this.textRetailPrice = textRetailPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialPriceIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialPriceIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself instead of parent. parent only
    // supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.partial_price_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialPriceIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_bottom;
      View backgroundBottom = rootView.findViewById(id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      // A Guideline is looked up like any other view; if the id belongs to a view of another type,
      // the assignment throws ClassCastException.
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.text_offer_price;
      AppCompatTextView textOfferPrice = rootView.findViewById(id);
      if (textOfferPrice == null) {
        break missingId;
      }

      id = R.id.text_retail_price;
      AppCompatTextView textRetailPrice = rootView.findViewById(id);
      if (textRetailPrice == null) {
        break missingId;
      }

      // If the layout root is not a MaterialCardView, this cast throws ClassCastException.
      return new PartialPriceIndicatorBinding((MaterialCardView) rootView, backgroundBottom,
          guidelineBottom, textOfferPrice, textRetailPrice);
    }
    // Example: with background_bottom and guideline_bottom found but text_offer_price missing, id
    // equals R.id.text_offer_price, text_retail_price is never searched, and the message names
    // text_offer_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
