/*
 * Wraps an inflated item_brarilia_truck_stop_offer_info view tree and exposes five children as
 * final fields: a nested price-indicator binding and four text views. inflate creates the tree and
 * defers to bind. bind looks up card_prices, text_best_deal_label, text_distance,
 * text_price_comparison and text_truck_stop_name in that order. It returns a binding only when all
 * five are present under a ConstraintLayout root, and otherwise throws a NullPointerException that
 * names the first id it could not find.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemBrariliaTruckStopOfferInfoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; no other member exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PartialPriceIndicatorBinding built from the card_prices view, not the view itself.
   */
  @NonNull
  public final PartialPriceIndicatorBinding cardPrices;

  @NonNull
  public final AppCompatTextView textBestDealLabel;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textPriceComparison;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  private ItemBrariliaTruckStopOfferInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialPriceIndicatorBinding cardPrices,
      @NonNull AppCompatTextView textBestDealLabel, @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textPriceComparison,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.cardPrices = cardPrices;
    this.textBestDealLabel = textBestDealLabel;
    this.textDistance = textDistance;
    this.textPriceComparison = textPriceComparison;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrariliaTruckStopOfferInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must pass a
   * parent. The inflater always receives false and never attaches the view itself.
   */
  @NonNull
  public static ItemBrariliaTruckStopOfferInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brarilia_truck_stop_offer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrariliaTruckStopOfferInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and jumps past the return. For example, if only
    // text_price_comparison is missing, the four lookups before it succeed and the message names
    // text_price_comparison.
    missingId: {
      id = R.id.card_prices;
      View cardPrices = rootView.findViewById(id);
      if (cardPrices == null) {
        break missingId;
      }
      // Nested binding creation happens before the four text lookups, so a failure inside
      // PartialPriceIndicatorBinding.bind surfaces first and is not caught here.
      PartialPriceIndicatorBinding binding_cardPrices = PartialPriceIndicatorBinding.bind(cardPrices);

      id = R.id.text_best_deal_label;
      AppCompatTextView textBestDealLabel = rootView.findViewById(id);
      if (textBestDealLabel == null) {
        break missingId;
      }

      id = R.id.text_distance;
      AppCompatTextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_price_comparison;
      AppCompatTextView textPriceComparison = rootView.findViewById(id);
      if (textPriceComparison == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // Casting here throws ClassCastException when the root is another view type.
      return new ItemBrariliaTruckStopOfferInfoBinding((ConstraintLayout) rootView, binding_cardPrices,
          textBestDealLabel, textDistance, textPriceComparison, textTruckStopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
