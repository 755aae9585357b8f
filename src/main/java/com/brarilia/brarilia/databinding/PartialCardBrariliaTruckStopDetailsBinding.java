/*
 * Binds the partial_card_brarilia_truck_stop_details layout, a ConstraintLayout root holding a
 * background view, a separator image, a spacer, four text views and two included sub-layouts. The
 * inflate overloads inflate the layout and pass it to bind. bind walks the children in a fixed
 * order, and for each include it finds the include's root view and then calls the nested binding's
 * bind on it. A nested bind runs before the lookups that follow it, so a failure inside an include
 * stops the whole bind at that point. The finished binding exposes both plain views and the nested
 * bindings as public final fields.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Binds R.layout.partial_card_brarilia_truck_stop_details. cardBrariliaIndicator and cardPrices are
 * bindings of included layouts, not plain views.
 */
public final class PartialCardBrariliaTruckStopDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class at R.id.background is accepted.
   */
  @NonNull
  public final View background;

  /**
   * Holds the nested binding object, not the include's view; callers reach the included views
   * through its own fields.
   */
  @NonNull
  public final PartialBrariliaCardIndicatorBinding cardBrariliaIndicator;

  @NonNull
  public final PartialPriceIndicatorBinding cardPrices;

  @NonNull
  public final AppCompatImageView imageSeparator;

  @NonNull
  public final Space spaceIndicator;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView textPriceComparison;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  private PartialCardBrariliaTruckStopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull PartialBrariliaCardIndicatorBinding cardBrariliaIndicator,
      @NonNull PartialPriceIndicatorBinding cardPrices,
      @NonNull AppCompatImageView imageSeparator, @NonNull Space spaceIndicator,
      @NonNull AppCompatTextView textDistance, @NonNull AppCompatTextView textLocation,
      @NonNull AppCompatTextView textPriceComparison,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.background = background;
    this.cardBrariliaIndicator = cardBrariliaIndicator;
    this.cardPrices = cardPrices;
    this.imageSeparator = imageSeparator;
    this.spaceIndicator = spaceIndicator;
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
  public static PartialCardBrariliaTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCardBrariliaTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, because attachToRoot is fixed to false.
    View root = inflater.inflate(R.layout.partial_card_brarilia_truck_stop_details, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCardBrariliaTruckStopDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.background;
      // No cast is needed, since the field type is View, so only a missing id can fail this step.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_brarilia_indicator;
      // Kept as a View because only the nested bind needs it; that bind builds the typed binding
      // for the include.
      View cardBrariliaIndicator = rootView.findViewById(id);
      if (cardBrariliaIndicator == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. A missing child throws with
      // that inner id, not card_brarilia_indicator.
      PartialBrariliaCardIndicatorBinding binding_cardBrariliaIndicator = PartialBrariliaCardIndicatorBinding.bind(cardBrariliaIndicator);

      // Reached only if the indicator's nested bind returned, so a missing view inside the
      // indicator is reported before a missing card_prices.
      id = R.id.card_prices;
      View cardPrices = rootView.findViewById(id);
      if (cardPrices == null) {
        break missingId;
      }
      // The found include root, not rootView, is what gets passed, so the prices binding's root is
      // that included view.
      PartialPriceIndicatorBinding binding_cardPrices = PartialPriceIndicatorBinding.bind(cardPrices);

      id = R.id.image_separator;
      AppCompatImageView imageSeparator = rootView.findViewById(id);
      if (imageSeparator == null) {
        break missingId;
      }

      id = R.id.space_indicator;
      // A Space draws nothing but must still be present, or the bind fails here like any other
      // child.
      Space spaceIndicator = rootView.findViewById(id);
      if (spaceIndicator == null) {
        break missingId;
      }

      id = R.id.textDistance;
      AppCompatTextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textLocation;
      AppCompatTextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_price_comparison;
      AppCompatTextView textPriceComparison = rootView.findViewById(id);
      if (textPriceComparison == null) {
        break missingId;
      }

      id = R.id.textTruckStopName;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and it happens only after both nested binds
      // have succeeded.
      return new PartialCardBrariliaTruckStopDetailsBinding((ConstraintLayout) rootView, background,
          binding_cardBrariliaIndicator, binding_cardPrices, imageSeparator, spaceIndicator,
          textDistance, textLocation, textPriceComparison, textTruckStopName);
    }
    // If all views up to space_indicator are found but textDistance is not, id holds
    // R.id.textDistance, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
