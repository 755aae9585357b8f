package com.brarilia.brarilia.databinding;


import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the views of item_weigh_station_details, a weigh-station row of the find-fuel drawer. The
 * constructor is public: WeighStationDetailsAdapter looks the views up itself and passes them in.
 */
public final class WeighStationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dividerDot;

  @NonNull
  public final AppCompatTextView textAddress;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textLastUpdate;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final AppCompatTextView textName;

  public WeighStationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dividerDot,
      @NonNull AppCompatTextView textAddress,
      @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textLastUpdate,
      @NonNull AppCompatTextView textStatus,
      @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.dividerDot = dividerDot;
    this.textAddress = textAddress;
    this.textDistance = textDistance;
    this.textLastUpdate = textLastUpdate;
    this.textStatus = textStatus;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
