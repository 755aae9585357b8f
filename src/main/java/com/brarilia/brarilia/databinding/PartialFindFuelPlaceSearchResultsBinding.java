/*
 * Wraps the place search results panel: a location group and icon, two guidelines, a results list,
 * a loading section with progress bar and message, and two text views. inflate builds the tree and
 * bind searches the whole root for each of the ten ids in a fixed order. The first absent id
 * throws with its name, and only a complete set yields a binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialFindFuelPlaceSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * toggling this one shows or hides all of them together.
   */
  @NonNull
  public final Group groupLocation;

  /**
   * Guidelines are invisible layout anchors; holding them lets callers move them at run time, for
   * example through their begin, end or percent settings.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageLocation;

  @NonNull
  public final RecyclerView listPlaces;

  /**
   * ContentLoadingProgressBar delays showing and enforces a minimum visible time through its show
   * and hide calls, which avoids brief flashes for quick loads.
   */
  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  /**
   * Bound as a single ConstraintLayout, not as a nested binding. Lookups in bind never search
   * inside it as a separate root; every child is searched from the outer root.
   */
  @NonNull
  public final ConstraintLayout sectionLoadingIndicator;

  @NonNull
  public final AppCompatTextView textEmptyState;

  @NonNull
  public final AppCompatTextView textPlaceExamples;

  @NonNull
  public final AppCompatTextView textProgressMessage;

  /**
   * Private; instances come only from bind, after all ten lookups succeeded.
   */
  private PartialFindFuelPlaceSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLocation, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView imageLocation,
      @NonNull RecyclerView listPlaces, @NonNull ContentLoadingProgressBar progressLoading,
      @NonNull ConstraintLayout sectionLoadingIndicator, @NonNull AppCompatTextView textEmptyState,
      @NonNull AppCompatTextView textPlaceExamples,
      @NonNull AppCompatTextView textProgressMessage) {
    this.rootView = rootView;
    this.groupLocation = groupLocation;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageLocation = imageLocation;
    this.listPlaces = listPlaces;
    this.progressLoading = progressLoading;
    this.sectionLoadingIndicator = sectionLoadingIndicator;
    this.textEmptyState = textEmptyState;
    this.textPlaceExamples = textPlaceExamples;
    this.textProgressMessage = textProgressMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelPlaceSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelPlaceSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.partial_find_fuel_place_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelPlaceSearchResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first assigns id, so a break leaves id on the missing view. For example, a
    // layout without listPlaces reports R.id.listPlaces, and the later ids are not checked.
    missingId: {
      id = R.id.groupLocation;
      Group groupLocation = rootView.findViewById(id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageLocation;
      AppCompatImageView imageLocation = rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.listPlaces;
      RecyclerView listPlaces = rootView.findViewById(id);
      if (listPlaces == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ContentLoadingProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.sectionLoadingIndicator;
      ConstraintLayout sectionLoadingIndicator = rootView.findViewById(id);
      if (sectionLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.textEmptyState;
      AppCompatTextView textEmptyState = rootView.findViewById(id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.textPlaceExamples;
      AppCompatTextView textPlaceExamples = rootView.findViewById(id);
      if (textPlaceExamples == null) {
        break missingId;
      }

      id = R.id.textProgressMessage;
      AppCompatTextView textProgressMessage = rootView.findViewById(id);
      if (textProgressMessage == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout; any other type throws ClassCastException at
      // this cast.
      return new PartialFindFuelPlaceSearchResultsBinding((ConstraintLayout) rootView, groupLocation,
          guidelineEnd, guidelineStart, imageLocation, listPlaces, progressLoading,
          sectionLoadingIndicator, textEmptyState, textPlaceExamples, textProgressMessage);
    }
    // getResourceName resolves the id left by the break, so the message names the exact view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
