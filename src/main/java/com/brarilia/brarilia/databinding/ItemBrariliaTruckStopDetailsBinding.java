/*
 * Wraps one inflated item_brarilia_truck_stop_details view tree and exposes its six child views as
 * final fields, so callers do not repeat id lookups. Both inflate overloads build the tree and
 * pass it to bind. bind finds each child by id in a fixed order and wraps the card_prices view in
 * its own PartialPriceIndicatorBinding. It constructs the instance only when every lookup
 * succeeds. The root must be a ConstraintLayout, and a missing child stops construction with a
 * NullPointerException naming the first absent id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemBrariliaTruckStopDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the price indicator's own views are reached
   * through this object.
   */
  @NonNull
  public final PartialPriceIndicatorBinding cardPrices;

  @NonNull
  public final AppCompatImageView imageSeparator;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView textPriceComparison;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  /**
   * Private, so instances come only from bind, which creates one only after every argument has
   * been found non-null.
   */
  private ItemBrariliaTruckStopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialPriceIndicatorBinding cardPrices,
      @NonNull AppCompatImageView imageSeparator, @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textLocation, @NonNull AppCompatTextView textPriceComparison,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.cardPrices = cardPrices;
    this.imageSeparator = imageSeparator;
    this.textDistance = textDistance;
    this.textLocation = textLocation;
    this.textPriceComparison = textPriceComparison;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrariliaTruckStopDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it can supply layout parameters
   * without the view being attached. addView then attaches the root only when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemBrariliaTruckStopDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brarilia_truck_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrariliaTruckStopDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure exit. A null result breaks out while
    // id still holds the id just searched. If card_prices and image_separator are found but
    // text_distance is not, the message names text_distance and the later lookups never run.
    missingId: {
      id = R.id.card_prices;
      View cardPrices = rootView.findViewById(id);
      if (cardPrices == null) {
        break missingId;
      }
      // The found view is wrapped before the remaining lookups, so an exception raised by this
      // call comes ahead of any missing-id check below it and is not caught here.
      PartialPriceIndicatorBinding binding_cardPrices = PartialPriceIndicatorBinding.bind(cardPrices);

      id = R.id.image_separator;
      AppCompatImageView imageSeparator = rootView.findViewById(id);
      if (imageSeparator == null) {
        break missingId;
      }

      id = R.id.text_distance;
      AppCompatTextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_location;
      AppCompatTextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new ItemBrariliaTruckStopDetailsBinding((ConstraintLayout) rootView, binding_cardPrices,
          imageSeparator, textDistance, textLocation, textPriceComparison, textTruckStopName);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
