/*
 * Binds one truck stop row of the recommendations list: a constraint-layout root with an included
 * price section and four text views. inflate builds the row, then bind looks up the section first
 * and wraps it with PartialPriceIndicatorBinding.bind before finding the text views by id. The
 * binding is constructed only after every lookup succeeds. A missing id throws a
 * NullPointerException naming it, and an exception from the nested bind propagates unchanged.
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

/**
 * Container for a truck stop in the recommendations list.
 * Contains the price card, the distance, the first indicator, the savings text,
 * and the name of the truck stop.
 * @see "item_recommendation_list_truck_stop.xml"
 */
public final class ItemRecommendationListTruckStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding over the view with id card_prices, so the price views are reached
   * through this object rather than directly.
   */
  @NonNull
  public final PartialPriceIndicatorBinding cardPrices;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textFirstIndicator;

  @NonNull
  public final AppCompatTextView textSave;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  private ItemRecommendationListTruckStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialPriceIndicatorBinding cardPrices, @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textFirstIndicator, @NonNull AppCompatTextView textSave,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.cardPrices = cardPrices;
    this.textDistance = textDistance;
    this.textFirstIndicator = textFirstIndicator;
    this.textSave = textSave;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationListTruckStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationListTruckStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching later keeps bind working on the row root,
    // and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommendation_list_truck_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationListTruckStopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // card_prices is resolved and bound first, so a problem inside the price section surfaces
    // before any text view is checked.
    missingId: {
      id = R.id.card_prices;
      View cardPrices = rootView.findViewById(id);
      if (cardPrices == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a failure here ends binding even when all text
      // views exist.
      PartialPriceIndicatorBinding binding_cardPrices = PartialPriceIndicatorBinding.bind(cardPrices);

      id = R.id.text_distance;
      // Each text view is cast on lookup, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      AppCompatTextView textDistance = (AppCompatTextView) rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_first_indicator;
      AppCompatTextView textFirstIndicator = (AppCompatTextView) rootView.findViewById(id);
      if (textFirstIndicator == null) {
        break missingId;
      }

      id = R.id.text_save;
      AppCompatTextView textSave = (AppCompatTextView) rootView.findViewById(id);
      if (textSave == null) {
        break missingId;
      }

      // This is an R.id constant, so it follows the layout's id for this view across rebuilds.
      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = (AppCompatTextView) rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // Reached only with all five children found; the root must be a ConstraintLayout for this
      // cast.
      return new ItemRecommendationListTruckStopBinding((ConstraintLayout) rootView,
          binding_cardPrices, textDistance, textFirstIndicator, textSave, textTruckStopName);
    }
    // For example, if text_distance is absent, id was last set to R.id.text_distance, and
    // getResourceName gives that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
