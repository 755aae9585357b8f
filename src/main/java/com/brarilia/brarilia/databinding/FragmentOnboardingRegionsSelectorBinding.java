/*
 * Wraps the regions-selector layout, whose root is a ConstraintLayout, in an object holding direct
 * references to its action button, three CustomRecyclerView lists, progress bar and bottom
 * section. Both inflate methods build the view tree and hand its root to bind. Callers can also
 * call bind directly on a view that is already inflated. bind resolves every child once, so later
 * code reads fields instead of searching the tree again.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView;

public final class FragmentOnboardingRegionsSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final CustomRecyclerView listPageIndicator;

  @NonNull
  public final CustomRecyclerView listRegionTruckStops;

  @NonNull
  public final CustomRecyclerView listRegions;

  @NonNull
  public final ContentLoadingProgressBar progressAction;

  @NonNull
  public final ConstraintLayout sectionBottomContent;

  private FragmentOnboardingRegionsSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull CustomRecyclerView listPageIndicator,
      @NonNull CustomRecyclerView listRegionTruckStops, @NonNull CustomRecyclerView listRegions,
      @NonNull ContentLoadingProgressBar progressAction,
      @NonNull ConstraintLayout sectionBottomContent) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.listPageIndicator = listPageIndicator;
    this.listRegionTruckStops = listRegionTruckStops;
    this.listRegions = listRegions;
    this.progressAction = progressAction;
    this.sectionBottomContent = sectionBottomContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingRegionsSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's own layout_ attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingRegionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asks to attach, so the inflater returns the
    // layout's root rather than the parent. The parent is still passed so the root gets layout
    // params that fit it. The addView below does the attaching, and a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_regions_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingRegionsSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.list_page_indicator;
      CustomRecyclerView listPageIndicator = rootView.findViewById(id);
      if (listPageIndicator == null) {
        break missingId;
      }

      id = R.id.list_region_truck_stops;
      CustomRecyclerView listRegionTruckStops = rootView.findViewById(id);
      if (listRegionTruckStops == null) {
        break missingId;
      }

      id = R.id.list_regions;
      CustomRecyclerView listRegions = rootView.findViewById(id);
      if (listRegions == null) {
        break missingId;
      }

      id = R.id.progress_action;
      ContentLoadingProgressBar progressAction = rootView.findViewById(id);
      if (progressAction == null) {
        break missingId;
      }

      id = R.id.sectionBottomContent;
      ConstraintLayout sectionBottomContent = rootView.findViewById(id);
      if (sectionBottomContent == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root; binding any other
      // view type throws ClassCastException here, after all six lookups have passed.
      return new FragmentOnboardingRegionsSelectorBinding((ConstraintLayout) rootView, buttonAction,
          listPageIndicator, listRegionTruckStops, listRegions, progressAction,
          sectionBottomContent);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if list_regions is absent, getResourceName yields a name in package:type/entry form
    // ending in id/list_regions, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
