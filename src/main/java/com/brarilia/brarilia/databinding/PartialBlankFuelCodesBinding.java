/*
 * Binds the partial_blank_fuel_codes layout, a ConstraintLayout root with a find-fuel button,
 * start and end guidelines, an empty-data image and a no-fuel-codes text view. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves all five children by id
 * in a fixed order. The binding is returned only when every child is found, and otherwise bind
 * throws, naming the first id that did not resolve.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialBlankFuelCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFindFuel;

  /**
   * Guideline is a View subclass used as a layout anchor, so it is held and looked up like any
   * visible child, even though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageEmptyData;

  @NonNull
  public final AppCompatTextView textNoFuelCodes;

  private PartialBlankFuelCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFindFuel, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView imageEmptyData,
      @NonNull AppCompatTextView textNoFuelCodes) {
    this.rootView = rootView;
    this.buttonFindFuel = buttonFindFuel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageEmptyData = imageEmptyData;
    this.textNoFuelCodes = textNoFuelCodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialBlankFuelCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialBlankFuelCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attachToRoot is fixed to false.
    View root = inflater.inflate(R.layout.partial_blank_fuel_codes, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialBlankFuelCodesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_find_fuel;
      MaterialButton buttonFindFuel = rootView.findViewById(id);
      if (buttonFindFuel == null) {
        break missingId;
      }

      // The two guidelines are checked like any other child, so a layout without them fails even
      // though they draw nothing.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_empty_data;
      AppCompatImageView imageEmptyData = rootView.findViewById(id);
      if (imageEmptyData == null) {
        break missingId;
      }

      id = R.id.text_no_fuel_codes;
      AppCompatTextView textNoFuelCodes = rootView.findViewById(id);
      if (textNoFuelCodes == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root, which also fits the guidelines, since they only
      // work inside one.
      return new PartialBlankFuelCodesBinding((ConstraintLayout) rootView, buttonFindFuel,
          guidelineEnd, guidelineStart, imageEmptyData, textNoFuelCodes);
    }
    // If the button and end guideline are found but guidelineStart is not, id holds
    // R.id.guidelineStart, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
