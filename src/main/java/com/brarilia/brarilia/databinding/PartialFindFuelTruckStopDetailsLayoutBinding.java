package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.brarilia.brarilia.R;

/**
 * Binds partial_find_fuel_truck_stop_details_layout, the drawer's route results: the route tabs,
 * loading and failure states with retry, the truck stops along the route and the plan's rows.
 */
public final class PartialFindFuelTruckStopDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final AppCompatTextView textFailureState;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final RecyclerView routeRecyclerView;

  private PartialFindFuelTruckStopDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout,
      @NonNull ProgressBar loadingView,
      @NonNull AppCompatTextView textFailureState,
      @NonNull MaterialButton buttonRetry,
      @NonNull RecyclerView rvSearchResults,
      @NonNull RecyclerView routeRecyclerView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.loadingView = loadingView;
    this.textFailureState = textFailureState;
    this.buttonRetry = buttonRetry;
    this.rvSearchResults = rvSearchResults;
    this.routeRecyclerView = routeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The drawer's route tabs, its two route lists and the route's Retry stand in its other parts
   * (layoutRouteTabs, sectionOptimizedRoute), so the drawer hands them in: one view under two names.
   */
  @NonNull
  public static PartialFindFuelTruckStopDetailsLayoutBinding bind(@NonNull View rootView,
      @NonNull TabLayout tabLayout, @NonNull RecyclerView rvSearchResults,
      @NonNull RecyclerView routeRecyclerView, @NonNull MaterialButton buttonRetry) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.textFailureState;
      AppCompatTextView textFailureState = rootView.findViewById(id);
      if (textFailureState == null) {
        break missingId;
      }

      return new PartialFindFuelTruckStopDetailsLayoutBinding((LinearLayout) rootView, tabLayout, loadingView, textFailureState, buttonRetry, rvSearchResults, routeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
