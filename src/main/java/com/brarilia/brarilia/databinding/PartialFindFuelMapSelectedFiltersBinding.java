/*
 * Wraps the selected-filters layout: inflate builds the tree, then bind finds the change-filter
 * button and two text views by id. bind throws on the first one it cannot find, and otherwise
 * returns one object holding the root and all three.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialFindFuelMapSelectedFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChangeFilter;

  @NonNull
  public final AppCompatTextView textFilter;

  @NonNull
  public final AppCompatTextView textFilterTypes;

  /**
   * Private; bind is the only caller, after every lookup returned non-null.
   */
  private PartialFindFuelMapSelectedFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChangeFilter, @NonNull AppCompatTextView textFilter,
      @NonNull AppCompatTextView textFilterTypes) {
    this.rootView = rootView;
    this.buttonChangeFilter = buttonChangeFilter;
    this.textFilter = textFilter;
    this.textFilterTypes = textFilterTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelMapSelectedFiltersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelMapSelectedFiltersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.partial_find_fuel_map_selected_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelMapSelectedFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a null result breaks out with id still naming that
    // view. If only textFilterTypes is absent, the message names it.
    missingId: {
      id = R.id.buttonChangeFilter;
      MaterialButton buttonChangeFilter = rootView.findViewById(id);
      if (buttonChangeFilter == null) {
        break missingId;
      }

      id = R.id.textFilter;
      AppCompatTextView textFilter = rootView.findViewById(id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.textFilterTypes;
      AppCompatTextView textFilterTypes = rootView.findViewById(id);
      if (textFilterTypes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all three
      // children were found.
      return new PartialFindFuelMapSelectedFiltersBinding((ConstraintLayout) rootView,
          buttonChangeFilter, textFilter, textFilterTypes);
    }
    // The exception message uses the resource name resolved from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
