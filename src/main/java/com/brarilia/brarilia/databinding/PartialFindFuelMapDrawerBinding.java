package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;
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

  /** The same view as sectionTabs (Nearby, Popular, Recent), under the name other callers read. */
  @NonNull
  public final TabLayout truckStopTabLayout;

  @NonNull
  public final View modeToggle;

  @NonNull
  public final AppCompatTextView textSearchResultTitle;

  @NonNull
  public final LinearLayout sectionRecent;

  @NonNull
  public final PartialFindFuelTruckStopDetailsLayoutBinding includeTruckstopDetailsLayout;

  /** The truck stop list (sectionTruckStopList, inside sectionTruckStops), under the name other callers read. */
  @NonNull
  public final PartialFindFuelTruckStopListBinding containerTruckStop;

  /** The same view as sectionWeighStations, under the name other callers read. */
  @NonNull
  public final PartialFindFuelWeighStationsBinding containerWeighStation;

  @NonNull
  public final PartialFindFuelRouteTabsBinding layoutRouteTabs;

  @NonNull
  public final RecommendedBinding sectionRecommendations;

  @NonNull
  public final RecommendedBinding sectionRecentPurchases;

  @NonNull
  public final RecommendedBinding sectionRecentlyViewed;

  /** The same view as sectionOptimizedRoute, under the name other callers read. */
  @NonNull
  public final PartialFindFuelOptimizedRouteBinding sectionRoute;

  private PartialFindFuelMapDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull View sectionTapTarget,
      @NonNull TabLayout sectionTabs,
      @NonNull LinearLayout sectionTruckStops,
      @NonNull PartialFindFuelPopularRoutesBinding sectionPopularRoutes,
      @NonNull PartialFindFuelWeighStationsBinding sectionWeighStations,
      @NonNull PartialFindFuelOptimizedRouteBinding sectionOptimizedRoute,
      @NonNull TabLayout truckStopTabLayout,
      @NonNull View modeToggle,
      @NonNull AppCompatTextView textSearchResultTitle,
      @NonNull LinearLayout sectionRecent,
      @NonNull PartialFindFuelTruckStopDetailsLayoutBinding includeTruckstopDetailsLayout,
      @NonNull PartialFindFuelTruckStopListBinding containerTruckStop,
      @NonNull PartialFindFuelWeighStationsBinding containerWeighStation,
      @NonNull PartialFindFuelRouteTabsBinding layoutRouteTabs,
      @NonNull RecommendedBinding sectionRecommendations,
      @NonNull RecommendedBinding sectionRecentPurchases,
      @NonNull RecommendedBinding sectionRecentlyViewed,
      @NonNull PartialFindFuelOptimizedRouteBinding sectionRoute) {
    this.rootView = rootView;
    this.sectionTapTarget = sectionTapTarget;
    this.sectionTabs = sectionTabs;
    this.sectionTruckStops = sectionTruckStops;
    this.sectionPopularRoutes = sectionPopularRoutes;
    this.sectionWeighStations = sectionWeighStations;
    this.sectionOptimizedRoute = sectionOptimizedRoute;
    this.truckStopTabLayout = truckStopTabLayout;
    this.modeToggle = modeToggle;
    this.textSearchResultTitle = textSearchResultTitle;
    this.sectionRecent = sectionRecent;
    this.includeTruckstopDetailsLayout = includeTruckstopDetailsLayout;
    this.containerTruckStop = containerTruckStop;
    this.containerWeighStation = containerWeighStation;
    this.layoutRouteTabs = layoutRouteTabs;
    this.sectionRecommendations = sectionRecommendations;
    this.sectionRecentPurchases = sectionRecentPurchases;
    this.sectionRecentlyViewed = sectionRecentlyViewed;
    this.sectionRoute = sectionRoute;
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

      id = R.id.modeToggle;
      View modeToggle = rootView.findViewById(id);
      if (modeToggle == null) {
        break missingId;
      }

      id = R.id.textSearchResultTitle;
      AppCompatTextView textSearchResultTitle = rootView.findViewById(id);
      if (textSearchResultTitle == null) {
        break missingId;
      }

      id = R.id.sectionRecent;
      LinearLayout sectionRecent = rootView.findViewById(id);
      if (sectionRecent == null) {
        break missingId;
      }

      id = R.id.layoutRouteTabs;
      View layoutRouteTabs = rootView.findViewById(id);
      if (layoutRouteTabs == null) {
        break missingId;
      }
      PartialFindFuelRouteTabsBinding binding_layoutRouteTabs = PartialFindFuelRouteTabsBinding.bind(layoutRouteTabs);

      id = R.id.includeTruckstopDetailsLayout;
      View includeTruckstopDetailsLayout = rootView.findViewById(id);
      if (includeTruckstopDetailsLayout == null) {
        break missingId;
      }
      PartialFindFuelTruckStopDetailsLayoutBinding binding_includeTruckstopDetailsLayout = PartialFindFuelTruckStopDetailsLayoutBinding.bind(includeTruckstopDetailsLayout,
          binding_layoutRouteTabs.tabsRoutes, binding_sectionOptimizedRoute.listAllTruckStops, binding_sectionOptimizedRoute.listRouteItems,
          binding_sectionOptimizedRoute.buttonRetry);

      id = R.id.sectionRecommendations;
      View sectionRecommendations = rootView.findViewById(id);
      if (sectionRecommendations == null) {
        break missingId;
      }
      RecommendedBinding binding_sectionRecommendations = RecommendedBinding.bind(sectionRecommendations);

      id = R.id.sectionRecentPurchases;
      View sectionRecentPurchases = rootView.findViewById(id);
      if (sectionRecentPurchases == null) {
        break missingId;
      }
      RecommendedBinding binding_sectionRecentPurchases = RecommendedBinding.bind(sectionRecentPurchases);

      id = R.id.sectionRecentlyViewed;
      View sectionRecentlyViewed = rootView.findViewById(id);
      if (sectionRecentlyViewed == null) {
        break missingId;
      }
      RecommendedBinding binding_sectionRecentlyViewed = RecommendedBinding.bind(sectionRecentlyViewed);

      return new PartialFindFuelMapDrawerBinding((LinearLayout) rootView, sectionTapTarget, sectionTabs, sectionTruckStops, binding_sectionPopularRoutes, binding_sectionWeighStations, binding_sectionOptimizedRoute, sectionTabs, modeToggle, textSearchResultTitle, sectionRecent, binding_includeTruckstopDetailsLayout, PartialFindFuelTruckStopListBinding.bind(rootView.findViewById(R.id.sectionTruckStopList)), binding_sectionWeighStations, binding_layoutRouteTabs, binding_sectionRecommendations, binding_sectionRecentPurchases, binding_sectionRecentlyViewed, binding_sectionOptimizedRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
