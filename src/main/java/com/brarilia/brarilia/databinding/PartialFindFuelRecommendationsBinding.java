/*
 * Wraps the recommendations panel: a close button, a collapse indicator, a content list, tabs, an
 * empty-state text and a separator. inflate builds the view tree and bind finds each of these by
 * id, in that order. bind throws on the first one it cannot find, and otherwise returns an object
 * holding the root and all six children.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView;

public final class PartialFindFuelRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final AppCompatImageView imageCollapseIndicator;

  /**
   * Typed as the app's CustomRecyclerView, so the view under R.id.listContent must be of that
   * type. Any other type throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomRecyclerView listContent;

  /**
   * A Material TabLayout; bind requires the view under R.id.sectionTabs to be one, for the same
   * assignment reason as listContent.
   */
  @NonNull
  public final TabLayout sectionTabs;

  @NonNull
  public final AppCompatTextView textEmptyState;

  @NonNull
  public final View topSeparator;

  /**
   * Private; bind is the only caller, and only once every child is non-null.
   */
  private PartialFindFuelRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull AppCompatImageView imageCollapseIndicator,
      @NonNull CustomRecyclerView listContent, @NonNull TabLayout sectionTabs,
      @NonNull AppCompatTextView textEmptyState, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageCollapseIndicator = imageCollapseIndicator;
    this.listContent = listContent;
    this.sectionTabs = sectionTabs;
    this.textEmptyState = textEmptyState;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true calls addView on it, so it
    // must not be null then.
    View root = inflater.inflate(R.layout.partial_find_fuel_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelRecommendationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a null result breaks out with id naming that view. If
    // only topSeparator is absent, all five earlier lookups pass and the message names
    // R.id.topSeparator.
    missingId: {
      id = R.id.buttonClose;
      AppCompatImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageCollapseIndicator;
      AppCompatImageView imageCollapseIndicator = rootView.findViewById(id);
      if (imageCollapseIndicator == null) {
        break missingId;
      }

      id = R.id.listContent;
      CustomRecyclerView listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.sectionTabs;
      TabLayout sectionTabs = rootView.findViewById(id);
      if (sectionTabs == null) {
        break missingId;
      }

      id = R.id.textEmptyState;
      AppCompatTextView textEmptyState = rootView.findViewById(id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      View topSeparator = rootView.findViewById(id);
      if (topSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups have all succeeded.
      return new PartialFindFuelRecommendationsBinding((ConstraintLayout) rootView, buttonClose,
          imageCollapseIndicator, listContent, sectionTabs, textEmptyState, topSeparator);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
