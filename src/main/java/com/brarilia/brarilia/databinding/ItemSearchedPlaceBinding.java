/*
 * Gives typed access to the views of the item_searched_place layout: two images and four text
 * views. inflate builds the tree and passes its root to bind. bind finds each view by id in a
 * fixed order and stores them with the ConstraintLayout root in a new instance. A holder that
 * keeps this instance can update name, secondary name, distance and image views without searching
 * the tree again.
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

public final class ItemSearchedPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageItem;

  @NonNull
  public final AppCompatImageView imageRecentSearchedPlace;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textMilesLabel;

  @NonNull
  public final AppCompatTextView textPlaceName;

  @NonNull
  public final AppCompatTextView textPlaceSecondaryName;

  /**
   * The constructor is private, so only bind creates instances, after every view has been checked
   * as present.
   */
  private ItemSearchedPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageItem, @NonNull AppCompatImageView imageRecentSearchedPlace,
      @NonNull AppCompatTextView textDistance, @NonNull AppCompatTextView textMilesLabel,
      @NonNull AppCompatTextView textPlaceName, @NonNull AppCompatTextView textPlaceSecondaryName) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.imageRecentSearchedPlace = imageRecentSearchedPlace;
    this.textDistance = textDistance;
    this.textMilesLabel = textMilesLabel;
    this.textPlaceName = textPlaceName;
    this.textPlaceSecondaryName = textPlaceSecondaryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchedPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchedPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the layout's own top view
    // and not parent.
    View root = inflater.inflate(R.layout.item_searched_place, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchedPlaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The lookup order sets which id is reported when more than one view is absent. For example,
    // if both text_distance and text_place_name are absent, the message names text_distance.
    missingId: {
      id = R.id.image_item;
      // A view with this id but not of type AppCompatImageView fails at this assignment with
      // ClassCastException, not with the missing-view message.
      AppCompatImageView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.image_recent_searched_place;
      AppCompatImageView imageRecentSearchedPlace = rootView.findViewById(id);
      if (imageRecentSearchedPlace == null) {
        break missingId;
      }

      id = R.id.text_distance;
      AppCompatTextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_miles_label;
      AppCompatTextView textMilesLabel = rootView.findViewById(id);
      if (textMilesLabel == null) {
        break missingId;
      }

      id = R.id.text_place_name;
      AppCompatTextView textPlaceName = rootView.findViewById(id);
      if (textPlaceName == null) {
        break missingId;
      }

      id = R.id.text_place_secondary_name;
      AppCompatTextView textPlaceSecondaryName = rootView.findViewById(id);
      if (textPlaceSecondaryName == null) {
        break missingId;
      }

      // This is reached only after all six lookups return non-null views.
      return new ItemSearchedPlaceBinding((ConstraintLayout) rootView, imageItem,
          imageRecentSearchedPlace, textDistance, textMilesLabel, textPlaceName,
          textPlaceSecondaryName);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
