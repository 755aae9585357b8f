/*
 * Binds item_list_page_indicator, a ConstraintLayout root wrapping one ShapeableImageView. inflate
 * builds the tree without attaching it, adds it to the parent only when asked, and calls bind.
 * bind finds the image by ID and throws a NullPointerException naming image_indicator if it is
 * absent.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;

public final class ItemListPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageIndicator;

  private ItemListPageIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageIndicator) {
    this.rootView = rootView;
    this.imageIndicator = imageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the ConstraintLayout itself, which the cast in bind
    // needs, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_list_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPageIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // With a single lookup, the only ID that can reach the throw is R.id.image_indicator.
    missingId: {
      id = R.id.image_indicator;
      ShapeableImageView imageIndicator = rootView.findViewById(id);
      if (imageIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // image was found.
      return new ItemListPageIndicatorBinding((ConstraintLayout) rootView, imageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
