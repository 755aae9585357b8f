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
import com.brarilia.brarilia.widget.PillView;

/**
 * Binds the views of item_truck_stop_details, a truck-stop row of the find-fuel drawer. The
 * constructor is public: TruckStopDetailsAdapter looks the views up itself and passes them in.
 */
public final class TruckStopDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dividerDot;

  @NonNull
  public final AppCompatTextView pillCheapest;

  @NonNull
  public final PillView pillPersonalDiscount;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textExit;

  @NonNull
  public final AppCompatTextView textBrariliaPrice;

  @NonNull
  public final AppCompatTextView textParkingLastUpdated;

  @NonNull
  public final AppCompatTextView textParkingStatus;

  @NonNull
  public final AppCompatTextView textRetailPrice;

  @NonNull
  public final AppCompatTextView textSavingsPerGallon;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  @NonNull
  public final AppCompatTextView textAddress;

  public TruckStopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dividerDot,
      @NonNull AppCompatTextView pillCheapest,
      @NonNull PillView pillPersonalDiscount,
      @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textExit,
      @NonNull AppCompatTextView textBrariliaPrice,
      @NonNull AppCompatTextView textParkingLastUpdated,
      @NonNull AppCompatTextView textParkingStatus,
      @NonNull AppCompatTextView textRetailPrice,
      @NonNull AppCompatTextView textSavingsPerGallon,
      @NonNull AppCompatTextView textTruckStopName,
      @NonNull AppCompatTextView textAddress) {
    this.rootView = rootView;
    this.dividerDot = dividerDot;
    this.pillCheapest = pillCheapest;
    this.pillPersonalDiscount = pillPersonalDiscount;
    this.textDistance = textDistance;
    this.textExit = textExit;
    this.textBrariliaPrice = textBrariliaPrice;
    this.textParkingLastUpdated = textParkingLastUpdated;
    this.textParkingStatus = textParkingStatus;
    this.textRetailPrice = textRetailPrice;
    this.textSavingsPerGallon = textSavingsPerGallon;
    this.textTruckStopName = textTruckStopName;
    this.textAddress = textAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_truck_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckStopDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_dot;
      AppCompatImageView dividerDot = rootView.findViewById(id);
      if (dividerDot == null) {
        break missingId;
      }

      id = R.id.pill_cheapest;
      AppCompatTextView pillCheapest = rootView.findViewById(id);
      if (pillCheapest == null) {
        break missingId;
      }

      id = R.id.pill_personal_discount;
      PillView pillPersonalDiscount = rootView.findViewById(id);
      if (pillPersonalDiscount == null) {
        break missingId;
      }

      id = R.id.text_distance;
      AppCompatTextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_exit;
      AppCompatTextView textExit = rootView.findViewById(id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.text_brarilia_price;
      AppCompatTextView textBrariliaPrice = rootView.findViewById(id);
      if (textBrariliaPrice == null) {
        break missingId;
      }

      id = R.id.text_parking_last_updated;
      AppCompatTextView textParkingLastUpdated = rootView.findViewById(id);
      if (textParkingLastUpdated == null) {
        break missingId;
      }

      id = R.id.text_parking_status;
      AppCompatTextView textParkingStatus = rootView.findViewById(id);
      if (textParkingStatus == null) {
        break missingId;
      }

      id = R.id.text_retail_price;
      AppCompatTextView textRetailPrice = rootView.findViewById(id);
      if (textRetailPrice == null) {
        break missingId;
      }

      id = R.id.text_savings_per_gallon;
      AppCompatTextView textSavingsPerGallon = rootView.findViewById(id);
      if (textSavingsPerGallon == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      id = R.id.text_address;
      AppCompatTextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      return new TruckStopDetailsBinding((ConstraintLayout) rootView, dividerDot, pillCheapest, pillPersonalDiscount, textDistance, textExit, textBrariliaPrice, textParkingLastUpdated, textParkingStatus, textRetailPrice, textSavingsPerGallon, textTruckStopName, textAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
