/*
 * Binds the onboarding region stop layout: a constraint-layout root holding a shapeable brand
 * image and five text views. inflate creates the tree, and bind resolves the six children by id,
 * stopping at the first missing one and throwing a NullPointerException that names it. The
 * stops-header binding in this package reuses bind on an included section, so that section must
 * contain all six ids as well.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;

/**
 * Container for an onboarding region stop.
 * Contains text for the truck stop name, state, savings, and prices, as well as the brand image.
 * @see "item_onboarding_region_stop.xml"
 */
public final class ItemOnboardingRegionStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup casts to the Material ShapeableImageView, so the layout element must be that class
   * or a subclass, not a plain image view.
   */
  @NonNull
  public final ShapeableImageView imageBrand;

  @NonNull
  public final AppCompatTextView textBrariliaPrice;

  @NonNull
  public final AppCompatTextView textRetailPrice;

  @NonNull
  public final AppCompatTextView textSavings;

  @NonNull
  public final AppCompatTextView textState;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  private ItemOnboardingRegionStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageBrand, @NonNull AppCompatTextView textBrariliaPrice,
      @NonNull AppCompatTextView textRetailPrice, @NonNull AppCompatTextView textSavings,
      @NonNull AppCompatTextView textState, @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.imageBrand = imageBrand;
    this.textBrariliaPrice = textBrariliaPrice;
    this.textRetailPrice = textRetailPrice;
    this.textSavings = textSavings;
    this.textState = textState;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingRegionStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingRegionStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; bind runs on the inflated root, not on the parent.
    View root = inflater.inflate(R.layout.item_onboarding_region_stop, parent, false);
    if (attachToParent) {
      // Reached only with a true flag, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingRegionStopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the alphabetical order of the field names. When several ids are absent, only
    // the first one in this order is reported.
    missingId: {
      id = R.id.imageBrand;
      // findViewById matches rootView itself or any descendant, so a view with this id anywhere in
      // the subtree satisfies the lookup.
      ShapeableImageView imageBrand = (ShapeableImageView) rootView.findViewById(id);
      if (imageBrand == null) {
        break missingId;
      }

      id = R.id.textBrariliaPrice;
      AppCompatTextView textBrariliaPrice = (AppCompatTextView) rootView.findViewById(id);
      if (textBrariliaPrice == null) {
        break missingId;
      }

      id = R.id.textRetailPrice;
      AppCompatTextView textRetailPrice = (AppCompatTextView) rootView.findViewById(id);
      if (textRetailPrice == null) {
        break missingId;
      }

      id = R.id.textSavings;
      AppCompatTextView textSavings = (AppCompatTextView) rootView.findViewById(id);
      if (textSavings == null) {
        break missingId;
      }

      id = R.id.textState;
      AppCompatTextView textState = (AppCompatTextView) rootView.findViewById(id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.textTruckStopName;
      AppCompatTextView textTruckStopName = (AppCompatTextView) rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ItemOnboardingRegionStopBinding((ConstraintLayout) rootView, imageBrand,
          textBrariliaPrice, textRetailPrice, textSavings, textState, textTruckStopName);
    }
    // id still holds the lookup that broke out. For example, if textSavings is absent but the
    // three lookups before it succeeded, the message ends with the resource name for textSavings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
