/*
 * Binds a badge that shows a multiplier and a points count inside a ConstraintLayout root. bind
 * requires a badge image plus the two text views, tries them in order, and throws naming the first
 * missing ID. The image has no field but must still exist for bind to succeed.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class MultiplierBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView multiplier;

  @NonNull
  public final AppCompatTextView points;

  public MultiplierBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView multiplier, @NonNull AppCompatTextView points) {
    this.rootView = rootView;
    this.multiplier = multiplier;
    this.points = points;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplierBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both this image and text_points reports
      // image_multiplier_badge.
      id = R.id.image_multiplier_badge;
      AppCompatImageView imageMultiplierBadge =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMultiplierBadge == null) {
        break missingId;
      }

      id = R.id.text_multiplier;
      AppCompatTextView multiplier = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (multiplier == null) {
        break missingId;
      }

      id = R.id.text_points;
      AppCompatTextView points = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // Only the two text views reach the constructor, and the root cast requires a
      // ConstraintLayout.
      return new MultiplierBadgeBinding((ConstraintLayout) rootView, multiplier, points);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
