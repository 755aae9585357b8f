/*
 * Binds the recommendation list header layout: a constraint-layout root with two barriers, a back
 * image button, two image views, a separator and four text views. inflate builds the tree without
 * attaching it first, then bind resolves all ten children by id. It builds the binding only when
 * every one is found. The layout ids mix snake_case and camelCase names, and each R.id constant is
 * used exactly as the layout declares it. The first absent id aborts binding with a
 * NullPointerException carrying its resource name.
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
 * Container for the recommendations list header.
 * Contains the background image, back button, title, miles description, and pilot name and price.
 * @see "item_recommendation_list_header.xml"
 */
public final class ItemRecommendationListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are invisible ConstraintLayout helpers that position other views. They are still
   * bound like any other child, so they must exist in the layout.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageLocation;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final AppCompatTextView textMilesDescription;

  @NonNull
  public final AppCompatTextView textPilotName;

  @NonNull
  public final AppCompatTextView textPilotPrice;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemRecommendationListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop,
      @NonNull AppCompatImageButton buttonBack, @NonNull AppCompatImageView imageBackground,
      @NonNull AppCompatImageView imageLocation, @NonNull View separatorBottom,
      @NonNull AppCompatTextView textMilesDescription, @NonNull AppCompatTextView textPilotName,
      @NonNull AppCompatTextView textPilotPrice, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.buttonBack = buttonBack;
    this.imageBackground = imageBackground;
    this.imageLocation = imageLocation;
    this.separatorBottom = separatorBottom;
    this.textMilesDescription = textMilesDescription;
    this.textPilotName = textPilotName;
    this.textPilotPrice = textPilotPrice;
    this.textTitle = textTitle;
  }

  /**
   * This returns the narrower ConstraintLayout type, which is allowed as a covariant override of
   * ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params, and bind runs on the inflated header root.
    View root = inflater.inflate(R.layout.item_recommendation_list_header, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ten lookups follow the alphabetical order of the field names, not layout order. When
    // several ids are absent, only the first in this sequence reaches the error message.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = (Barrier) rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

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

      id = R.id.separator_bottom;
      // There is no cast, so a view of any type with separator_bottom is accepted.
      View separatorBottom = rootView.findViewById(id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.text_miles_description;
      AppCompatTextView textMilesDescription = (AppCompatTextView) rootView.findViewById(id);
      if (textMilesDescription == null) {
        break missingId;
      }

      id = R.id.text_pilot_name;
      AppCompatTextView textPilotName = (AppCompatTextView) rootView.findViewById(id);
      if (textPilotName == null) {
        break missingId;
      }

      id = R.id.text_pilot_price;
      AppCompatTextView textPilotPrice = (AppCompatTextView) rootView.findViewById(id);
      if (textPilotPrice == null) {
        break missingId;
      }

      // If the layout's id for this view changes, this lookup fails at runtime with the
      // missing-view error.
      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root itself must be a ConstraintLayout
      // for this cast.
      return new ItemRecommendationListHeaderBinding((ConstraintLayout) rootView, barrierBottom,
          barrierTop, buttonBack, imageBackground, imageLocation, separatorBottom,
          textMilesDescription, textPilotName, textPilotPrice, textTitle);
    }
    // For example, if only text_pilot_price is absent, id holds R.id.text_pilot_price here, and
    // the message is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
