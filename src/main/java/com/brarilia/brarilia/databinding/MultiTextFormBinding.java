package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * Binds item_optimized_route_truck_stop, a truck stop along the optimized route: its order, name,
 * address, price and saving, with the details and fuel code buttons.
 */
public final class MultiTextFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final MaterialButton buttonViewDetails;

  @NonNull
  public final MaterialButton buttonGetFuelCode;

  private MultiTextFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive,
      @NonNull MaterialButton buttonViewDetails,
      @NonNull MaterialButton buttonGetFuelCode) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.buttonViewDetails = buttonViewDetails;
    this.buttonGetFuelCode = buttonGetFuelCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_optimized_route_truck_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTextFormBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.labelOne;
      AppCompatTextView labelOne = rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      AppCompatTextView labelThree = rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      AppCompatTextView labelFour = rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      AppCompatTextView labelFive = rootView.findViewById(id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.buttonViewDetails;
      MaterialButton buttonViewDetails = rootView.findViewById(id);
      if (buttonViewDetails == null) {
        break missingId;
      }

      id = R.id.buttonGetFuelCode;
      MaterialButton buttonGetFuelCode = rootView.findViewById(id);
      if (buttonGetFuelCode == null) {
        break missingId;
      }

      return new MultiTextFormBinding((ConstraintLayout) rootView, labelOne, labelTwo, labelThree, labelFour, labelFive, buttonViewDetails, buttonGetFuelCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
