/*
 * Wraps the shared truck stop details row: a ConstraintLayout root with a separator image and four
 * text views for name, location, distance and price. inflate builds it from
 * R.layout.item_common_truck_stop_details, and bind resolves the five children in order, returning
 * a binding only when all of them exist. At the first missing id, bind stops and throws a
 * NullPointerException naming that id.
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

public final class ItemCommonTruckStopDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageSeparator;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  private ItemCommonTruckStopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageSeparator, @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textLocation, @NonNull AppCompatTextView textPrice,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.imageSeparator = imageSeparator;
    this.textDistance = textDistance;
    this.textLocation = textLocation;
    this.textPrice = textPrice;
    this.textTruckStopName = textTruckStopName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_truck_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonTruckStopDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id that came back null.
    int id;
    // Each null lookup breaks out of this block to the shared error code below; the return at its
    // end runs only when all five views were found.
    missingId: {
      // R.id.image_separator is snake_case while the field is imageSeparator, so the names differ.
      id = R.id.image_separator;
      AppCompatImageView imageSeparator = rootView.findViewById(id);
      if (imageSeparator == null) {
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

      // Same mapping: R.id.text_price fills textPrice, while the other text views use camelCase
      // ids.
      id = R.id.text_price;
      AppCompatTextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTruckStopName;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here after all children were found.
      return new ItemCommonTruckStopDetailsBinding((ConstraintLayout) rootView, imageSeparator,
          textDistance, textLocation, textPrice, textTruckStopName);
    }
    // For example, a layout without the price text view makes the message name the text_price id
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
