/*
 * Binds the spread bar layout: a ConstraintLayout holding highest, lowest and spread price texts
 * with their labels, two arrow images and four Barriers. The inflate overloads build the view tree
 * and hand it to bind. bind resolves every child by id in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. The private constructor assigns
 * each field once, so every reference stays fixed for the binding's life; callers reach child
 * views through the public fields and the root through getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialSpreadBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier takes its position from the outermost side of the views it references, so moving,
   * resizing or hiding those views also shifts anything constrained to it.
   */
  @NonNull
  public final Barrier barrierHighestPriceStart;

  @NonNull
  public final Barrier barrierLowestPriceEnd;

  @NonNull
  public final Barrier barrierSpreadPriceEnd;

  @NonNull
  public final Barrier barrierSpreadPriceStart;

  @NonNull
  public final AppCompatImageView imageLeftArrowPriceIndicator;

  @NonNull
  public final AppCompatImageView imageRightArrowPriceIndicator;

  @NonNull
  public final AppCompatTextView textHighestLabel;

  @NonNull
  public final AppCompatTextView textHighestPrice;

  @NonNull
  public final AppCompatTextView textLowerPrice;

  @NonNull
  public final AppCompatTextView textLowerPriceLabel;

  @NonNull
  public final AppCompatTextView textSpread;

  @NonNull
  public final AppCompatTextView textSpreadLabel;

  private PartialSpreadBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHighestPriceStart, @NonNull Barrier barrierLowestPriceEnd,
      @NonNull Barrier barrierSpreadPriceEnd, @NonNull Barrier barrierSpreadPriceStart,
      @NonNull AppCompatImageView imageLeftArrowPriceIndicator,
      @NonNull AppCompatImageView imageRightArrowPriceIndicator,
      @NonNull AppCompatTextView textHighestLabel, @NonNull AppCompatTextView textHighestPrice,
      @NonNull AppCompatTextView textLowerPrice, @NonNull AppCompatTextView textLowerPriceLabel,
      @NonNull AppCompatTextView textSpread, @NonNull AppCompatTextView textSpreadLabel) {
    this.rootView = rootView;
    this.barrierHighestPriceStart = barrierHighestPriceStart;
    this.barrierLowestPriceEnd = barrierLowestPriceEnd;
    this.barrierSpreadPriceEnd = barrierSpreadPriceEnd;
    this.barrierSpreadPriceStart = barrierSpreadPriceStart;
    this.imageLeftArrowPriceIndicator = imageLeftArrowPriceIndicator;
    this.imageRightArrowPriceIndicator = imageRightArrowPriceIndicator;
    this.textHighestLabel = textHighestLabel;
    this.textHighestPrice = textHighestPrice;
    this.textLowerPrice = textLowerPrice;
    this.textLowerPriceLabel = textLowerPriceLabel;
    this.textSpread = textSpread;
    this.textSpreadLabel = textSpreadLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call: the view that contains every child held in the
    // fields above.
    return rootView;
  }

  @NonNull
  public static PartialSpreadBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSpreadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root instead of the parent, so bind
    // receives the view it expects; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.partial_spread_bar, parent, false);
    // When attachToParent is true and parent is null, parent.addView throws a
    // NullPointerException, so the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSpreadBarBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // path. Lookups run top to bottom, so when several views are absent only the first in this
    // order is reported.
    missingId: {
      id = R.id.barrier_highest_price_start;
      Barrier barrierHighestPriceStart = rootView.findViewById(id);
      if (barrierHighestPriceStart == null) {
        break missingId;
      }

      id = R.id.barrier_lowest_price_end;
      Barrier barrierLowestPriceEnd = rootView.findViewById(id);
      if (barrierLowestPriceEnd == null) {
        break missingId;
      }

      id = R.id.barrier_spread_price_end;
      Barrier barrierSpreadPriceEnd = rootView.findViewById(id);
      if (barrierSpreadPriceEnd == null) {
        break missingId;
      }

      id = R.id.barrier_spread_price_start;
      Barrier barrierSpreadPriceStart = rootView.findViewById(id);
      if (barrierSpreadPriceStart == null) {
        break missingId;
      }

      id = R.id.image_left_arrow_price_indicator;
      AppCompatImageView imageLeftArrowPriceIndicator = rootView.findViewById(id);
      if (imageLeftArrowPriceIndicator == null) {
        break missingId;
      }

      id = R.id.image_right_arrow_price_indicator;
      AppCompatImageView imageRightArrowPriceIndicator = rootView.findViewById(id);
      if (imageRightArrowPriceIndicator == null) {
        break missingId;
      }

      id = R.id.text_highest_label;
      AppCompatTextView textHighestLabel = rootView.findViewById(id);
      if (textHighestLabel == null) {
        break missingId;
      }

      id = R.id.text_highest_price;
      AppCompatTextView textHighestPrice = rootView.findViewById(id);
      if (textHighestPrice == null) {
        break missingId;
      }

      id = R.id.text_lower_price;
      AppCompatTextView textLowerPrice = rootView.findViewById(id);
      if (textLowerPrice == null) {
        break missingId;
      }

      id = R.id.text_lower_price_label;
      AppCompatTextView textLowerPriceLabel = rootView.findViewById(id);
      if (textLowerPriceLabel == null) {
        break missingId;
      }

      id = R.id.text_spread;
      AppCompatTextView textSpread = rootView.findViewById(id);
      if (textSpread == null) {
        break missingId;
      }

      id = R.id.text_spread_label;
      AppCompatTextView textSpreadLabel = rootView.findViewById(id);
      if (textSpreadLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null; the cast assumes the layout root is
      // a ConstraintLayout.
      return new PartialSpreadBarBinding((ConstraintLayout) rootView, barrierHighestPriceStart,
          barrierLowestPriceEnd, barrierSpreadPriceEnd, barrierSpreadPriceStart,
          imageLeftArrowPriceIndicator, imageRightArrowPriceIndicator, textHighestLabel,
          textHighestPrice, textLowerPrice, textLowerPriceLabel, textSpread, textSpreadLabel);
    }
    // Example: the four barriers and both arrows resolve but text_highest_label does not. id still
    // holds R.id.text_highest_label, and getResourceName returns a string of the form
    // package:id/text_highest_label, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
