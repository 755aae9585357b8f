/*
 * Binds the views of the partial_find_fuel_search_by_location layout to typed public fields, so
 * callers reach the location search bar, its result row and its filter row without doing their own
 * lookups. A caller either inflates the layout through one of the two inflate overloads, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up sixteen IDs
 * in a fixed order and builds the instance only when every one is found. At the first ID with no
 * view it throws a NullPointerException that names that ID.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.MapFilterButton;
import com.brarilia.brarilia.widget.viewgroup.DisableableConstraintLayout;

public final class PartialFindFuelSearchByLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to
   * DisableableConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final DisableableConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClearLocation;

  @NonNull
  public final MaterialButton buttonVisualizationOption;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final ConstraintLayout sectionTextInputLocation;

  @NonNull
  public final AppCompatEditText textInputLocation;

  @NonNull
  public final ConstraintLayout sectionSearchBar;

  /**
   * Typed as the app's MapFilterButton, so the element with this ID must be that class; any other
   * widget makes the assignment from findViewById throw ClassCastException.
   */
  @NonNull
  public final MapFilterButton buttonFilter;

  @NonNull
  public final MaterialButton buttonRoute;

  @NonNull
  public final ConstraintLayout sectionSearchResult;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatTextView textSearchedLocation;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final ConstraintLayout sectionFilter;

  @NonNull
  public final AppCompatImageButton buttonClearFilter;

  @NonNull
  public final AppCompatTextView searchSummary;

  /**
   * Declared as plain View, so a view of any type with this ID satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private PartialFindFuelSearchByLocationBinding(@NonNull DisableableConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClearLocation,
      @NonNull MaterialButton buttonVisualizationOption, @NonNull AppCompatImageView imageSearch,
      @NonNull ConstraintLayout sectionTextInputLocation,
      @NonNull AppCompatEditText textInputLocation,
      @NonNull ConstraintLayout sectionSearchBar,
      @NonNull MapFilterButton buttonFilter,
      @NonNull MaterialButton buttonRoute,
      @NonNull ConstraintLayout sectionSearchResult,
      @NonNull AppCompatImageButton buttonBack,
      @NonNull AppCompatTextView textSearchedLocation,
      @NonNull MaterialButton buttonEdit,
      @NonNull ConstraintLayout sectionFilter,
      @NonNull AppCompatImageButton buttonClearFilter,
      @NonNull AppCompatTextView searchSummary,
      @NonNull View divider) {
    this.rootView = rootView;
    this.buttonClearLocation = buttonClearLocation;
    this.buttonVisualizationOption = buttonVisualizationOption;
    this.imageSearch = imageSearch;
    this.sectionTextInputLocation = sectionTextInputLocation;
    this.textInputLocation = textInputLocation;
    this.sectionSearchBar = sectionSearchBar;
    this.buttonFilter = buttonFilter;
    this.buttonRoute = buttonRoute;
    this.sectionSearchResult = sectionSearchResult;
    this.buttonBack = buttonBack;
    this.textSearchedLocation = textSearchedLocation;
    this.buttonEdit = buttonEdit;
    this.sectionFilter = sectionFilter;
    this.buttonClearFilter = buttonClearFilter;
    this.searchSummary = searchSummary;
    this.divider = divider;
  }

  @Override
  @NonNull
  public DisableableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelSearchByLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent to build layout params from,
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelSearchByLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent then only supplies
    // layout params, and the returned view is the layout's root rather than the parent. The attach
    // happens just below.
    View root = inflater.inflate(R.layout.partial_find_fuel_search_by_location, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelSearchByLocationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    // Labeled block: each null lookup breaks out, which skips the constructor and falls through to
    // the exception. Reaching the return means all sixteen views were found.
    missingId: {
      id = R.id.buttonClearLocation;
      // findViewById searches rootView and all its descendants, so these IDs may sit at any depth.
      // The lookup order decides which ID is reported when several are absent.
      AppCompatImageButton buttonClearLocation = rootView.findViewById(id);
      if (buttonClearLocation == null) {
        break missingId;
      }

      id = R.id.buttonVisualizationOption;
      MaterialButton buttonVisualizationOption = rootView.findViewById(id);
      if (buttonVisualizationOption == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      AppCompatImageView imageSearch = rootView.findViewById(id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.sectionTextInputLocation;
      ConstraintLayout sectionTextInputLocation = rootView.findViewById(id);
      if (sectionTextInputLocation == null) {
        break missingId;
      }

      id = R.id.textInputLocation;
      AppCompatEditText textInputLocation = rootView.findViewById(id);
      if (textInputLocation == null) {
        break missingId;
      }

      id = R.id.sectionSearchBar;
      ConstraintLayout sectionSearchBar = rootView.findViewById(id);
      if (sectionSearchBar == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      MapFilterButton buttonFilter = rootView.findViewById(id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonRoute;
      MaterialButton buttonRoute = rootView.findViewById(id);
      if (buttonRoute == null) {
        break missingId;
      }

      id = R.id.sectionSearchResult;
      ConstraintLayout sectionSearchResult = rootView.findViewById(id);
      if (sectionSearchResult == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.textSearchedLocation;
      AppCompatTextView textSearchedLocation = rootView.findViewById(id);
      if (textSearchedLocation == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      MaterialButton buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.sectionFilter;
      ConstraintLayout sectionFilter = rootView.findViewById(id);
      if (sectionFilter == null) {
        break missingId;
      }

      id = R.id.buttonClearFilter;
      AppCompatImageButton buttonClearFilter = rootView.findViewById(id);
      if (buttonClearFilter == null) {
        break missingId;
      }

      id = R.id.searchSummary;
      AppCompatTextView searchSummary = rootView.findViewById(id);
      if (searchSummary == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a
      // DisableableConstraintLayout throws ClassCastException here.
      return new PartialFindFuelSearchByLocationBinding((DisableableConstraintLayout) rootView,
          buttonClearLocation, buttonVisualizationOption, imageSearch, sectionTextInputLocation,
          textInputLocation, sectionSearchBar, buttonFilter, buttonRoute, sectionSearchResult, buttonBack, textSearchedLocation, buttonEdit, sectionFilter, buttonClearFilter, searchSummary, divider);
    }
    // Turns the numeric ID into its resource name, in the form package:type/entry, for example
    // com.brarilia.brarilia:id/buttonRoute, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
