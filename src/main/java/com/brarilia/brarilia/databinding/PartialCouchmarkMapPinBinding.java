/*
 * Collects the views of the partial_couchmark_map_pin layout: a close button, a plain View called
 * clickableArea, a middle guideline, an arrows image and a title. bind searches the root for each
 * id, stops at the first one missing and throws with its resource name; otherwise it passes all
 * five views to the constructor. inflate creates the tree first and attaches it only when asked.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialCouchmarkMapPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  /**
   * Typed as plain View, so a view of any class under this id passes the lookup and no narrowing
   * cast can fail here.
   */
  @NonNull
  public final View clickableArea;

  /**
   * Checked like the visible views, so removing this guideline from the layout breaks bind even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final AppCompatImageView imageArrows;

  @NonNull
  public final AppCompatTextView titleHowItWorks;

  private PartialCouchmarkMapPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull View clickableArea,
      @NonNull Guideline guidelineMiddle, @NonNull AppCompatImageView imageArrows,
      @NonNull AppCompatTextView titleHowItWorks) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.clickableArea = clickableArea;
    this.guidelineMiddle = guidelineMiddle;
    this.imageArrows = imageArrows;
    this.titleHowItWorks = titleHowItWorks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCouchmarkMapPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCouchmarkMapPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params keeps the inflater's return value as the layout root.
    // addView then attaches that root when requested.
    View root = inflater.inflate(R.layout.partial_couchmark_map_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCouchmarkMapPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in field order, and the first null ends the block. Example: with
    // clickableArea missing, buttonClose is found, id becomes R.id.clickableArea, the break skips
    // the remaining lookups and the message names clickableArea.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      View clickableArea = rootView.findViewById(id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = rootView.findViewById(id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.imageArrows;
      AppCompatImageView imageArrows = rootView.findViewById(id);
      if (imageArrows == null) {
        break missingId;
      }

      id = R.id.titleHowItWorks;
      AppCompatTextView titleHowItWorks = rootView.findViewById(id);
      if (titleHowItWorks == null) {
        break missingId;
      }

      return new PartialCouchmarkMapPinBinding((ConstraintLayout) rootView, buttonClose,
          clickableArea, guidelineMiddle, imageArrows, titleHowItWorks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
