/*
 * Wraps the recommendations empty-state layout in a holder with typed references to its root
 * ConstraintLayout and its five required child views. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing view tree to bind. Both paths end in bind,
 * which looks up each child by id in a fixed order and builds the holder only when every lookup
 * succeeds. A missing child stops the lookups and throws a NullPointerException naming that id, so
 * a returned binding never holds a null view.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialRecommendationsEmptyStateBinding implements ViewBinding {
  /**
   * Root of the bound tree: bind casts the view it received to ConstraintLayout and stores it
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRequest;

  @NonNull
  public final AppCompatImageView imageFuel;

  @NonNull
  public final ContentLoadingProgressBar progressAction;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private PartialRecommendationsEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRequest, @NonNull AppCompatImageView imageFuel,
      @NonNull ContentLoadingProgressBar progressAction,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonRequest = buttonRequest;
    this.imageFuel = imageFuel;
    this.progressAction = progressAction;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialRecommendationsEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and nothing is
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialRecommendationsEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply the root's layout params. The attach is
    // left to addView so that bind always receives the layout's own root; inflating with true
    // would return the parent instead. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.partial_recommendations_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialRecommendationsEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break fires it holds the first id not
      // found. For example, if button_request is found but image_fuel is not, the message names
      // image_fuel and the last three views are never searched.
      id = R.id.button_request;
      MaterialButton buttonRequest = rootView.findViewById(id);
      if (buttonRequest == null) {
        break missingId;
      }

      id = R.id.image_fuel;
      AppCompatImageView imageFuel = rootView.findViewById(id);
      if (imageFuel == null) {
        break missingId;
      }

      id = R.id.progress_action;
      ContentLoadingProgressBar progressAction = rootView.findViewById(id);
      if (progressAction == null) {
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

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new PartialRecommendationsEmptyStateBinding((ConstraintLayout) rootView,
          buttonRequest, imageFuel, progressAction, textDescription, textTitle);
    }
    // For example: "Missing required view with ID: com.brarilia.brarilia:id/text_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
