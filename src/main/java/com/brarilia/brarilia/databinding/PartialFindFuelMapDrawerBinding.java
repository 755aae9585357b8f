package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

import com.brarilia.brarilia.R;

/**
 * Binds partial_find_fuel_map_drawer, the find-fuel map's bottom sheet: its tap target and tabs, the
 * truck stops (the screen binds their list, sectionTruckStopList, inside sectionTruckStops), popular
 * routes, weigh stations and the optimized route.
 */
public final class PartialFindFuelMapDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sectionTapTarget;

  @NonNull
  public final TabLayout sectionTabs;

  @NonNull
  public final LinearLayout sectionTruckStops;

  @NonNull
  public final PartialFindFuelPopularRoutesBinding sectionPopularRoutes;

  @NonNull
  public final PartialFindFuelWeighStationsBinding sectionWeighStations;

  @NonNull
  public final PartialFindFuelOptimizedRouteBinding sectionOptimizedRoute;

  private PartialFindFuelMapDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull View sectionTapTarget,
      @NonNull TabLayout sectionTabs,
      @NonNull LinearLayout sectionTruckStops,
      @NonNull PartialFindFuelPopularRoutesBinding sectionPopularRoutes,
      @NonNull PartialFindFuelWeighStationsBinding sectionWeighStations,
      @NonNull PartialFindFuelOptimizedRouteBinding sectionOptimizedRoute) {
    this.rootView = rootView;
    this.sectionTapTarget = sectionTapTarget;
    this.sectionTabs = sectionTabs;
    this.sectionTruckStops = sectionTruckStops;
    this.sectionPopularRoutes = sectionPopularRoutes;
    this.sectionWeighStations = sectionWeighStations;
    this.sectionOptimizedRoute = sectionOptimizedRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelMapDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelMapDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_find_fuel_map_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelMapDrawerBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.sectionTapTarget;
      View sectionTapTarget = rootView.findViewById(id);
      if (sectionTapTarget == null) {
        break missingId;
      }

      id = R.id.sectionTabs;
      TabLayout sectionTabs = rootView.findViewById(id);
      if (sectionTabs == null) {
        break missingId;
      }

      id = R.id.sectionTruckStops;
      LinearLayout sectionTruckStops = rootView.findViewById(id);
      if (sectionTruckStops == null) {
        break missingId;
      }

      id = R.id.sectionPopularRoutes;
      View sectionPopularRoutes = rootView.findViewById(id);
      if (sectionPopularRoutes == null) {
        break missingId;
      }
      PartialFindFuelPopularRoutesBinding binding_sectionPopularRoutes = PartialFindFuelPopularRoutesBinding.bind(sectionPopularRoutes);

      id = R.id.sectionWeighStations;
      View sectionWeighStations = rootView.findViewById(id);
      if (sectionWeighStations == null) {
        break missingId;
      }
      PartialFindFuelWeighStationsBinding binding_sectionWeighStations = PartialFindFuelWeighStationsBinding.bind(sectionWeighStations);

      id = R.id.sectionOptimizedRoute;
      View sectionOptimizedRoute = rootView.findViewById(id);
      if (sectionOptimizedRoute == null) {
        break missingId;
      }
      PartialFindFuelOptimizedRouteBinding binding_sectionOptimizedRoute = PartialFindFuelOptimizedRouteBinding.bind(sectionOptimizedRoute);

      return new PartialFindFuelMapDrawerBinding((LinearLayout) rootView, sectionTapTarget, sectionTabs, sectionTruckStops, binding_sectionPopularRoutes, binding_sectionWeighStations, binding_sectionOptimizedRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
