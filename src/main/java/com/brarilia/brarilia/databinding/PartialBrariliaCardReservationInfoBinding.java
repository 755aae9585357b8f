/*
 * Exposes the views of the card reservation info layout through final typed fields. inflate either
 * stands alone or adds the new root to a given parent, and both forms end in bind. bind resolves
 * six children by ID below a ConstraintLayout root and builds the holder only when all of them are
 * found. Callers then use getRoot for the hierarchy and the fields for content.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Holds the views of partial_brarilia_card_reservation_info, whose root is a ConstraintLayout. bind
 * sets every field once, and none of them is null afterwards.
 */
public final class PartialBrariliaCardReservationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * Declared as plain View, so bind accepts whatever view type the layout puts under
   * separator_image.
   */
  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textInfo;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialBrariliaCardReservationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull MaterialButton buttonNext,
      @NonNull AppCompatImageView imageLogo, @NonNull View separatorImage,
      @NonNull AppCompatTextView textInfo, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.background = background;
    this.buttonNext = buttonNext;
    this.imageLogo = imageLogo;
    this.separatorImage = separatorImage;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialBrariliaCardReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no parent-derived layout params and must be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialBrariliaCardReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not the parent. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.partial_brarilia_card_reservation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialBrariliaCardReservationInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById is generic, so its result is cast at this assignment. A view with this ID but
      // an unrelated type fails with ClassCastException, not with the missing-view error.
      id = R.id.background;
      FrameLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.separator_image;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
        break missingId;
      }

      id = R.id.textInfo;
      AppCompatTextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new PartialBrariliaCardReservationInfoBinding((ConstraintLayout) rootView, background,
          buttonNext, imageLogo, separatorImage, textInfo, textTitle);
    }
    // The message uses the resource name, not the raw integer, so the absent view can be
    // identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
