/*
 * Binds the success dialog layout: a ConstraintLayout with a close button, two guidelines, a logo
 * image, a FrameLayout background, two plain separator Views, and title and description texts. The
 * inflate overloads create the tree and delegate to bind. bind resolves all nine children by id
 * before constructing the object, so any instance has every field set. A missing child ends in a
 * NullPointerException naming its resource id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialSuggestionRegisterSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  /**
   * Guidelines are invisible anchors in ConstraintLayout; moving one at runtime relocates every
   * view constrained to it.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Declared as View, so callers get only base View operations, such as visibility or background,
   * on this separator.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialSuggestionRegisterSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView imageLogo,
      @NonNull FrameLayout sectionBackground, @NonNull View separatorBottom,
      @NonNull View separatorImage, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageLogo = imageLogo;
    this.sectionBackground = sectionBackground;
    this.separatorBottom = separatorBottom;
    this.separatorImage = separatorImage;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSuggestionRegisterSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSuggestionRegisterSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the dialog layout's own root, which bind needs,
    // while a non-null parent still provides layout params. Adding it by hand afterwards requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_suggestion_register_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSuggestionRegisterSuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Checks run in field order. Each break leaves id pointing at the view that failed, and later
    // views are not looked up.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.section_background;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = rootView.findViewById(id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_image;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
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

      // Reached only after all nine lookups return non-null; the cast requires a ConstraintLayout
      // root.
      return new PartialSuggestionRegisterSuccessDialogBinding((ConstraintLayout) rootView,
          buttonClose, guidelineEnd, guidelineStart, imageLogo, sectionBackground, separatorBottom,
          separatorImage, textDescription, textTitle);
    }
    // Example: button_close and both guidelines resolve but image_logo does not. The exception
    // message then ends with a name of the form package:id/image_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
