/*
 * Binds the gallons indicator layout: a ConstraintLayout root holding a bottom background view, a
 * guideline and two text views. inflate builds the tree from its layout resource, and bind looks
 * up those four children by ID and keeps them in final fields. A missing child makes bind throw a
 * NullPointerException naming the first absent ID.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialGallonsIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundBottom;

  /**
   * Guideline is a ConstraintLayout positioning helper that is not drawn, but bind still requires
   * it, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final AppCompatTextView textGallons;

  @NonNull
  public final AppCompatTextView textGallonsLabel;

  private PartialGallonsIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundBottom, @NonNull Guideline guideline6,
      @NonNull AppCompatTextView textGallons, @NonNull AppCompatTextView textGallonsLabel) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.guideline6 = guideline6;
    this.textGallons = textGallons;
    this.textGallonsLabel = textGallonsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialGallonsIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialGallonsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens in the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.partial_gallons_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialGallonsIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first null, and id keeps that view's ID for the message built after
    // the block.
    missingId: {
      id = R.id.background_bottom;
      View backgroundBottom = rootView.findViewById(id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.text_gallons;
      AppCompatTextView textGallons = rootView.findViewById(id);
      if (textGallons == null) {
        break missingId;
      }

      id = R.id.text_gallons_label;
      AppCompatTextView textGallonsLabel = rootView.findViewById(id);
      if (textGallonsLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PartialGallonsIndicatorBinding((ConstraintLayout) rootView, backgroundBottom,
          guideline6, textGallons, textGallonsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
