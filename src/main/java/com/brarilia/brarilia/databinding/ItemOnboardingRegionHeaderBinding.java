/*
 * Holds typed references to the views of the onboarding region header layout: a constraint-layout
 * root with one image view and two text views. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each child by id and returns a binding only if all three are
 * found; otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and set once in the private constructor, so a binding keeps pointing at the tree it was
 * bound to.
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
 * Container for the onboarding region header.
 * Contains the title text, text for the "check all" action, and the region image.
 * @see "item_onboarding_region_header.xml"
 */
public final class ItemOnboardingRegionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageRegions;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTitleCheckAll;

  private ItemOnboardingRegionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageRegions, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textTitleCheckAll) {
    this.rootView = rootView;
    this.imageRegions = imageRegions;
    this.textTitle = textTitle;
    this.textTitleCheckAll = textTitleCheckAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingRegionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingRegionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent to build layout params and returns
    // the inflated root, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_onboarding_region_header, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingRegionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still set to the lookup that failed, which skips the
    // constructor call.
    missingId: {
      id = R.id.imageRegions;
      AppCompatImageView imageRegions = (AppCompatImageView) rootView.findViewById(id);
      if (imageRegions == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleCheckAll;
      AppCompatTextView textTitleCheckAll = (AppCompatTextView) rootView.findViewById(id);
      if (textTitleCheckAll == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemOnboardingRegionHeaderBinding((ConstraintLayout) rootView, imageRegions,
          textTitle, textTitleCheckAll);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing textTitle
    // produces a name ending in id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
