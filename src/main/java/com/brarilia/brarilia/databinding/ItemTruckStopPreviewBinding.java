package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of item_truck_stop_preview, one truck stop near the user. TruckStopPreviewView looks
 * them up and builds this by hand; the arguments are stored as given.
 */
public final class ItemTruckStopPreviewBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView truckStopImage;

  @NonNull
  public final AppCompatTextView truckStopLocation;

  @NonNull
  public final AppCompatTextView truckStopPrice;

  @NonNull
  public final AppCompatTextView truckStopDiscount;

  @NonNull
  public final AppCompatTextView truckStopName;

  @NonNull
  private final ConstraintLayout rootView;

  public ItemTruckStopPreviewBinding(@NonNull AppCompatImageView truckStopImage,
      @NonNull AppCompatTextView truckStopLocation, @NonNull AppCompatTextView truckStopPrice,
      @NonNull AppCompatTextView truckStopDiscount, @NonNull AppCompatTextView truckStopName,
      @NonNull ConstraintLayout rootView) {
    this.truckStopImage = truckStopImage;
    this.truckStopLocation = truckStopLocation;
    this.truckStopPrice = truckStopPrice;
    this.truckStopDiscount = truckStopDiscount;
    this.truckStopName = truckStopName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
