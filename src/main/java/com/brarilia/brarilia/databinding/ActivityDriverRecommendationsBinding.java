/*
 * Holds the driver-recommendations layout's list and its included empty-state section behind typed
 * fields that bind finds once. Both inflate overloads lead to bind, which checks the list first
 * and the empty section second and gives up at the first absent view.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivityDriverRecommendationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final ItemRecommendationListHeaderEmptyStateBinding sectionEmpty;

  private ActivityDriverRecommendationsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listContent,
      @NonNull ItemRecommendationListHeaderEmptyStateBinding sectionEmpty) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.sectionEmpty = sectionEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens just below, and only when it is
    // requested.
    View root = inflater.inflate(R.layout.activity_driver_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is searched before the empty section, so when both are absent the error names
      // list_content.
      id = R.id.list_content;
      RecyclerView listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.section_empty;
      View sectionEmpty = rootView.findViewById(id);
      if (sectionEmpty == null) {
        break missingId;
      }
      // Binding the included layout here means its own required children are checked at this same
      // moment.
      ItemRecommendationListHeaderEmptyStateBinding binding_sectionEmpty = ItemRecommendationListHeaderEmptyStateBinding.bind(sectionEmpty);

      return new ActivityDriverRecommendationsBinding((FrameLayout) rootView, listContent,
          binding_sectionEmpty);
    }
    // getResourceName turns the integer id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
