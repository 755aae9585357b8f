package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.brarilia.brarilia.R;

/**
 * The location search screen: the query field, the result list, and the loading and empty groups.
 */
public final class ActivitySearchLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final Group groupEmptyStateNavigation;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final TextInputEditText inputPlaceEditText;

  @NonNull
  public final RecyclerView listLocations;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmptyState, @NonNull Group groupEmptyStateNavigation,
      @NonNull Group groupLoading, @NonNull TextInputEditText inputPlaceEditText,
      @NonNull RecyclerView listLocations, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.groupEmptyState = groupEmptyState;
    this.groupEmptyStateNavigation = groupEmptyStateNavigation;
    this.groupLoading = groupLoading;
    this.inputPlaceEditText = inputPlaceEditText;
    this.listLocations = listLocations;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_empty_state;
      Group groupEmptyState = rootView.findViewById(id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.group_empty_state_navigation;
      Group groupEmptyStateNavigation = rootView.findViewById(id);
      if (groupEmptyStateNavigation == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = rootView.findViewById(id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.input_place_edit_text;
      TextInputEditText inputPlaceEditText = rootView.findViewById(id);
      if (inputPlaceEditText == null) {
        break missingId;
      }

      id = R.id.list_locations;
      RecyclerView listLocations = rootView.findViewById(id);
      if (listLocations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySearchLocationBinding((ConstraintLayout) rootView, groupEmptyState,
          groupEmptyStateNavigation, groupLoading, inputPlaceEditText, listLocations, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
