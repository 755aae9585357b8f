package com.brarilia.brarilia.databinding;


import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the views of item_recommended_stop as RecommendedTruckStopViewHolder shows a recommended
 * truck stop; the holder looks the views up itself and passes them in.
 */
public final class RecommendedStopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dividerDot;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textExit;

  @NonNull
  public final AppCompatTextView textLastVisit;

  @NonNull
  public final AppCompatTextView textBrariliaPrice;

  @NonNull
  public final AppCompatTextView textSavingPerGallon;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  public RecommendedStopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dividerDot,
      @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textExit,
      @NonNull AppCompatTextView textLastVisit,
      @NonNull AppCompatTextView textBrariliaPrice,
      @NonNull AppCompatTextView textSavingPerGallon,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.dividerDot = dividerDot;
    this.textDistance = textDistance;
    this.textExit = textExit;
    this.textLastVisit = textLastVisit;
    this.textBrariliaPrice = textBrariliaPrice;
    this.textSavingPerGallon = textSavingPerGallon;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
