/*
 * Keeps typed references to the views of the item_recommended_stop_loading layout: an image
 * container, a truck icon, a background section and four placeholder images named for the button,
 * city, name and prices. Inflation and binding follow the same path as the other item bindings
 * here. inflate builds the view tree, and bind looks up all seven ids in order. bind then either
 * builds the instance or throws NullPointerException naming the first missing id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;

public final class ItemRecommendedStopLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerImage;

  @NonNull
  public final AppCompatImageView imageHolderButton;

  @NonNull
  public final AppCompatImageView imageHolderCity;

  @NonNull
  public final AppCompatImageView imageHolderName;

  @NonNull
  public final AppCompatImageView imageHolderPrices;

  @NonNull
  public final ShapeableImageView imageTruckIcon;

  @NonNull
  public final View sectionBackground;

  /**
   * Private; bind calls it only after all seven lookups have returned non-null, so every public
   * field holds a view.
   */
  private ItemRecommendedStopLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerImage, @NonNull AppCompatImageView imageHolderButton,
      @NonNull AppCompatImageView imageHolderCity, @NonNull AppCompatImageView imageHolderName,
      @NonNull AppCompatImageView imageHolderPrices, @NonNull ShapeableImageView imageTruckIcon,
      @NonNull View sectionBackground) {
    this.rootView = rootView;
    this.containerImage = containerImage;
    this.imageHolderButton = imageHolderButton;
    this.imageHolderCity = imageHolderCity;
    this.imageHolderName = imageHolderName;
    this.imageHolderPrices = imageHolderPrices;
    this.imageTruckIcon = imageTruckIcon;
    this.sectionBackground = sectionBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedStopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater take layout params from it while still
   * returning the inflated root; attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static ItemRecommendedStopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommended_stop_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes either the root from inflate or a view inflated elsewhere, and the lookups cover the
   * root's whole subtree. If imageHolderCity and imageHolderName were both missing, the message
   * would name imageHolderCity, the earlier lookup.
   */
  @NonNull
  public static ItemRecommendedStopLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.containerImage;
      FrameLayout containerImage = rootView.findViewById(id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.imageHolderButton;
      AppCompatImageView imageHolderButton = rootView.findViewById(id);
      if (imageHolderButton == null) {
        break missingId;
      }

      id = R.id.imageHolderCity;
      AppCompatImageView imageHolderCity = rootView.findViewById(id);
      if (imageHolderCity == null) {
        break missingId;
      }

      id = R.id.imageHolderName;
      AppCompatImageView imageHolderName = rootView.findViewById(id);
      if (imageHolderName == null) {
        break missingId;
      }

      id = R.id.imageHolderPrices;
      AppCompatImageView imageHolderPrices = rootView.findViewById(id);
      if (imageHolderPrices == null) {
        break missingId;
      }

      id = R.id.imageTruckIcon;
      ShapeableImageView imageTruckIcon = rootView.findViewById(id);
      if (imageTruckIcon == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      View sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // the lookups have passed.
      return new ItemRecommendedStopLoadingBinding((ConstraintLayout) rootView, containerImage,
          imageHolderButton, imageHolderCity, imageHolderName, imageHolderPrices, imageTruckIcon,
          sectionBackground);
    }
    // id still holds the value of the lookup that broke out, so the message names exactly that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
