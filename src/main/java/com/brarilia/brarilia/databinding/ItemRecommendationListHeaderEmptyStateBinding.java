/*
 * Binds the empty-state variant of the recommendation list header: a constraint-layout root with a
 * barrier, a back image button, two image views, a separator, two text views and an included
 * empty-state section. inflate builds the tree, and bind resolves each child by id. It hands the
 * section view to PartialRecommendationsEmptyStateBinding.bind so the section comes back as a
 * nested binding. A missing id at this level throws a NullPointerException naming it, and anything
 * thrown by the nested bind propagates out unchanged. Unlike the non-empty header binding, it has
 * only the top barrier and no bottom barrier or price text views.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Container for the recommendations list empty state header.
 * Contains the background image, back button, title, miles description,
 * and the {@link PartialRecommendationsEmptyStateBinding} for the empty state.
 * @see "item_recommendation_list_header_empty_state.xml"
 */
public final class ItemRecommendationListHeaderEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageLocation;

  /**
   * This holds the nested binding for the included empty-state section rather than the raw section
   * view.
   */
  @NonNull
  public final PartialRecommendationsEmptyStateBinding sectionEmptyState;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView textMilesDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemRecommendationListHeaderEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull AppCompatImageButton buttonBack,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatImageView imageLocation,
      @NonNull PartialRecommendationsEmptyStateBinding sectionEmptyState,
      @NonNull View separator, @NonNull AppCompatTextView textMilesDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.buttonBack = buttonBack;
    this.imageBackground = imageBackground;
    this.imageLocation = imageLocation;
    this.sectionEmptyState = sectionEmptyState;
    this.separator = separator;
    this.textMilesDescription = textMilesDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationListHeaderEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationListHeaderEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated header root, which bind needs;
    // with a true flag the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recommendation_list_header_empty_state, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationListHeaderEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups follow alphabetical field order, so when several ids are absent the first in
    // that order is the one named.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = (Barrier) rootView.findViewById(id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = (AppCompatImageButton) rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.image_background;
      AppCompatImageView imageBackground = (AppCompatImageView) rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageLocation;
      AppCompatImageView imageLocation = (AppCompatImageView) rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.section_empty_state;
      // Fetched uncast because the section's type is left to the nested bind.
      View sectionEmptyState = rootView.findViewById(id);
      if (sectionEmptyState == null) {
        break missingId;
      }
      // The section is bound here, so anything the nested bind throws escapes before separator,
      // text_miles_description and text_title are checked.
      PartialRecommendationsEmptyStateBinding binding_sectionEmptyState = PartialRecommendationsEmptyStateBinding.bind(sectionEmptyState);

      id = R.id.separator;
      // R.id.separator is also used by the onboarding stops header. findViewById only searches
      // this root's subtree, so the shared name does not clash.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_miles_description;
      AppCompatTextView textMilesDescription = (AppCompatTextView) rootView.findViewById(id);
      if (textMilesDescription == null) {
        break missingId;
      }

      // If the layout's id for this view changes, this lookup fails at runtime with the
      // missing-view error.
      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The nested binding is stored in place of the section view; all eight children were found
      // to reach this point.
      return new ItemRecommendationListHeaderEmptyStateBinding((ConstraintLayout) rootView,
          barrierTop, buttonBack, imageBackground, imageLocation, binding_sectionEmptyState,
          separator, textMilesDescription, textTitle);
    }
    // For example, if only separator is absent, id was last set to R.id.separator, and that
    // resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
