/*
 * Binds the partial_card_truck_stop_details layout, a ConstraintLayout root holding a separator
 * image and text views for the truck stop's name, location, distance and price. Both inflate
 * overloads inflate the layout and pass its root to bind, which resolves the five children by id
 * in a fixed order. The binding is constructed only after every lookup succeeds; on the first
 * miss, bind throws, naming that id. Several ids here (textDistance, textLocation,
 * textTruckStopName, image_separator) are the same ones the brarilia card binding looks up.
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

/**
 * Binds R.layout.partial_card_truck_stop_details. Unlike the brarilia card, it holds a single
 * textPrice and no nested bindings.
 */
public final class PartialCardTruckStopDetailsBinding implements ViewBinding {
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

  private PartialCardTruckStopDetailsBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCardTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params are applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCardTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, and that is what bind
    // receives.
    View root = inflater.inflate(R.layout.partial_card_truck_stop_details, parent, false);
    if (attachToParent) {
      // Must not be reached with a null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCardTruckStopDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // findViewById searches the whole subtree below rootView, so each id only has to exist
      // somewhere under it.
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

      // The price id here is the snake_case text_price, unlike the camelCase ids looked up around
      // it, so any layout change must keep the two spellings apart.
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

      // A root of any other type than ConstraintLayout throws a ClassCastException here, after all
      // five lookups have passed.
      return new PartialCardTruckStopDetailsBinding((ConstraintLayout) rootView, imageSeparator,
          textDistance, textLocation, textPrice, textTruckStopName);
    }
    // For example, if the separator, distance and location views are found but text_price is not,
    // id still holds R.id.text_price, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
