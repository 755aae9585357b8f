/*
 * Inflates and binds a location search result row: an icon, a title, a description, and a distance
 * with its unit, under a ConstraintLayout root. inflate creates the view without attaching it,
 * then checks each required child by ID, including a distance barrier that must exist. It throws
 * naming the first child that is absent. Only when all six lookups succeed is the binding built.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;

public final class LocationSearchEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView distanceUnit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Constructor order is icon, description, distance, distanceUnit, title. The four text views
   * share one type, so a misordered call still compiles.
   */
  public LocationSearchEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView distance, @NonNull AppCompatTextView distanceUnit,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.description = description;
    this.distance = distance;
    this.distanceUnit = distanceUnit;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout parameters. The
    // caller must add the returned root to a container.
    View rootView = inflater.inflate(R.layout.item_location_search_entry, parent, false);
    int id;
    missingId: {
      // The barrier has no field, but this lookup still makes it required. A layout without
      // barrier_distance fails here before any other view is checked.
      id = R.id.barrier_distance;
      Barrier barrierDistance = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierDistance == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_distance;
      AppCompatTextView distance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.text_distance_unit;
      AppCompatTextView distanceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout.
      return new LocationSearchEntryBinding((ConstraintLayout) rootView, icon, description,
          distance, distanceUnit, title);
    }
    // Example: if text_distance_unit is missing, id holds R.id.text_distance_unit at the break and
    // the message names it; text_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
