/*
 * Binds a section with a Rive animation, a RecyclerView of range options, a title and a
 * description under a ConstraintLayout root. bind searches for each child by ID in order and
 * throws naming the first missing ID; otherwise it builds the binding. ScrollButtonsBinding calls
 * it on an included section, so a failure here also fails that outer bind.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.brarilia.brarilia.R;

public final class RiveRangeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RiveAnimationView animation;

  @NonNull
  public final RecyclerView rangeList;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  public RiveRangeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RiveAnimationView animation, @NonNull RecyclerView rangeList,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.rangeList = rangeList;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RiveRangeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view found under image_driver_range becomes the animation field, so the field name and
      // the layout ID differ.
      id = R.id.image_driver_range;
      RiveAnimationView imageDriverRange =
          (RiveAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (imageDriverRange == null) {
        break missingId;
      }

      id = R.id.list_range_options;
      RecyclerView rangeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rangeList == null) {
        break missingId;
      }

      // These IDs are searched only among this root's descendants, so views with the same IDs
      // elsewhere on a larger screen are not picked up.
      id = R.id.text_description;
      AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the section's root to be a ConstraintLayout.
      return new RiveRangeListBinding((ConstraintLayout) rootView, imageDriverRange, rangeList,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
