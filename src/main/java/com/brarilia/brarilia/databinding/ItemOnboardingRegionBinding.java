/*
 * Binds an item_onboarding_region view tree and exposes a selection image and two text views.
 * inflate builds the tree and calls bind. bind finds image_selection, text_description and
 * text_title in that order and returns a binding only when all three are present under a
 * ConstraintLayout root. Otherwise it throws a NullPointerException carrying the first missing
 * id's resource name.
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

public final class ItemOnboardingRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageSelection;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemOnboardingRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageSelection, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageSelection = imageSelection;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs inflation unless attachToParent is true, in which case addView
   * attaches the root and the parent must be non-null.
   */
  @NonNull
  public static ItemOnboardingRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingRegionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares the exit below. If image_selection is found but text_description is not,
    // id stays text_description and text_title is never searched.
    missingId: {
      id = R.id.image_selection;
      AppCompatImageView imageSelection = rootView.findViewById(id);
      if (imageSelection == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOnboardingRegionBinding((ConstraintLayout) rootView, imageSelection,
          textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
