/*
 * Wraps the current location option row: a ConstraintLayout root with a location indicator image
 * and a text view. inflate builds it from R.layout.item_current_location_option and hands the root
 * to bind, which resolves both children. bind returns only when both exist, and otherwise throws
 * with the first missing id's resource name.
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

public final class ItemCurrentLocationOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageLocationIndicator;

  @NonNull
  public final AppCompatTextView textCurrentLocation;

  private ItemCurrentLocationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageLocationIndicator,
      @NonNull AppCompatTextView textCurrentLocation) {
    this.rootView = rootView;
    this.imageLocationIndicator = imageLocationIndicator;
    this.textCurrentLocation = textCurrentLocation;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentLocationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentLocationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_current_location_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentLocationOptionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    // A null lookup breaks to the error code after this block; the return inside runs only when
    // both views exist.
    missingId: {
      // Both ids here are snake_case, image_location_indicator and text_current_location, mapped
      // to camelCase fields.
      id = R.id.image_location_indicator;
      AppCompatImageView imageLocationIndicator = rootView.findViewById(id);
      if (imageLocationIndicator == null) {
        break missingId;
      }

      id = R.id.text_current_location;
      AppCompatTextView textCurrentLocation = rootView.findViewById(id);
      if (textCurrentLocation == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another class throws ClassCastException
      // here.
      return new ItemCurrentLocationOptionBinding((ConstraintLayout) rootView, imageLocationIndicator,
          textCurrentLocation);
    }
    // If the indicator image is missing, the text view is never looked up, so the message names
    // only the indicator's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
