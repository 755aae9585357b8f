/*
 * Looks up 19 views under the fragment_find_fuel CoordinatorLayout root. Six are kept as widgets:
 * a barrier, a button, a Rive animation view and three plain containers. The other thirteen are
 * included sections, and each is wrapped by calling that section's own bind. The constructor then
 * spreads these objects over 30 public fields; eleven of them are aliases that receive an object
 * already stored under another name, or a nested field read off one (the map toast and the primary
 * action). inflate always funnels into bind, which checks ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Because aliases share objects, state
 * set on a view through one name shows through its alias.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import app.rive.runtime.kotlin.RiveAnimationView;

import com.brarilia.brarilia.R;

/**
 * Holds the views and the bindings of the included sections of R.layout.fragment_find_fuel, the
 * find-fuel screen (FuelSearchBinding is its other name). Each section is exposed as its own binding
 * rather than a bare View, so callers reach the section's children through it. The truck stop list
 * (sectionTruckStopList) sits inside the drawer's sectionTruckStops.
 */
public final class FragmentFindFuelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A Barrier is a View subclass, so findViewById returns it like any widget, and bind requires it
   * to exist.
   */
  @NonNull
  public final Barrier barrierSearchBarSections;

  @NonNull
  public final PartialFindFuelMapBinding sectionMap;

  /**
   * Besides being stored here, this section's layoutMapToast reference is taken once in bind for
   * two top-level fields, so those fields and this section reach the same toast binding.
   */
  @NonNull
  public final PartialFindFuelMapControlsBinding sectionMapControls;

  @NonNull
  public final PartialFindFuelPlaceSearchResultsBinding sectionPlaceSearchResults;

  @NonNull
  public final PartialFindFuelRecommendationsBinding sectionRecommendations;

  @NonNull
  public final PartialFindFuelSearchByLocationBinding sectionSearchByLocation;

  @NonNull
  public final PartialFindFuelSearchByRouteBinding sectionSearchByRoute;

  /**
   * findViewById searches the whole tree below the root, so this section need not be a direct
   * child of the CoordinatorLayout.
   */
  @NonNull
  public final PartialFindFuelTruckStopListBinding sectionTruckStopList;

  /**
   * Kept as a bare LinearLayout: bind checks only its type and runs no nested bind, so its
   * children are reached through the view itself.
   */
  @NonNull
  public final LinearLayout sectionSearch;

  @NonNull
  public final PartialFindFuelMapDrawerBinding sectionMapDrawer;

  @NonNull
  public final PartialFindFuelTruckStopsLoadingBinding popupTruckStopsLoading;

  @NonNull
  public final MaterialButton buttonOpenClose;

  /**
   * A view from the Rive runtime library; if the view under viewConfetti has another class, bind
   * throws ClassCastException and not the missing-view NullPointerException.
   */
  @NonNull
  public final RiveAnimationView viewConfetti;

  /**
   * Required like every other section: a layout without sectionInviteUpsellVariant1 makes bind
   * throw, so this binding cannot serve a layout that leaves it out.
   */
  @NonNull
  public final PartialFindFuelMapInviteFriendsUpsellBinding sectionInviteUpsellVariant1;

  @NonNull
  public final PartialFindFuelHeaderBinding header;

  @NonNull
  public final PartialFindFuelPriceActionsBinding fuelPriceActions;

  @NonNull
  public final PartialFindFuelOptimizedRouteInfoBinding layoutOptimizedRoute;

  /** The same view as header, under the name other callers read. */
  @NonNull
  public final PartialFindFuelHeaderBinding mapModeControls;

  /** The same view as sectionMapDrawer, under the name other callers read. */
  @NonNull
  public final PartialFindFuelMapDrawerBinding includeDrawer;

  /** The same view as sectionSearchByLocation, under the name other callers read. */
  @NonNull
  public final PartialFindFuelSearchByLocationBinding locationSearch;

  /** The same view as sectionSearchByLocation, under the name other callers read. */
  @NonNull
  public final PartialFindFuelSearchByLocationBinding layoutLocationSearch;

  /** The same view as sectionPlaceSearchResults, under the name other callers read. */
  @NonNull
  public final PartialFindFuelPlaceSearchResultsBinding locationSection;

  /** The same view as sectionSearchByRoute, under the name other callers read. */
  @NonNull
  public final PartialFindFuelSearchByRouteBinding routeInputs;

  /** The same view as sectionMapControls.layoutMapToast, under the name other callers read. */
  @NonNull
  public final PartialFindFuelMapToastBinding layoutMapToast;

  /** The same view as sectionMapControls.layoutMapToast, under the name other callers read. */
  @NonNull
  public final PartialFindFuelMapToastBinding mapToast;

  /** The same view as sectionSearchByRoute.layoutPrimaryAction, under the name other callers read. */
  @NonNull
  public final PartialFindFuelPrimaryActionBinding layoutPrimaryAction;

  /**
   * A plain FrameLayout that bind checks only after all thirteen nested sections are bound, so its
   * absence is reported only once every earlier id has resolved.
   */
  @NonNull
  public final FrameLayout sectionPopups;

  /** The same view as sectionMap, under the name other callers read. */
  @NonNull
  public final PartialFindFuelMapBinding layoutMap;

  /** The same view as sectionPlaceSearchResults, under the name other callers read. */
  @NonNull
  public final PartialFindFuelPlaceSearchResultsBinding layoutLoading;

  /**
   * The last id bind checks; the constructor takes it as its final argument.
   */
  @NonNull
  public final LinearLayout sectionDirections;

  /**
   * Private, and bind is its only caller. Eleven of the 31 parameters receive objects that were
   * already passed under another name, so position alone decides which field gets what. Neighbours
   * of the same type, such as locationSearch and layoutLocationSearch or layoutMapToast and
   * mapToast, compile in either order.
   */
  private FragmentFindFuelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierSearchBarSections, @NonNull PartialFindFuelMapBinding sectionMap,
      @NonNull PartialFindFuelMapControlsBinding sectionMapControls,
      @NonNull PartialFindFuelPlaceSearchResultsBinding sectionPlaceSearchResults,
      @NonNull PartialFindFuelRecommendationsBinding sectionRecommendations,
      @NonNull PartialFindFuelSearchByLocationBinding sectionSearchByLocation,
      @NonNull PartialFindFuelSearchByRouteBinding sectionSearchByRoute,
      @NonNull PartialFindFuelTruckStopListBinding sectionTruckStopList,
      @NonNull LinearLayout sectionSearch,
      @NonNull PartialFindFuelMapDrawerBinding sectionMapDrawer,
      @NonNull PartialFindFuelTruckStopsLoadingBinding popupTruckStopsLoading,
      @NonNull MaterialButton buttonOpenClose,
      @NonNull RiveAnimationView viewConfetti,
      @NonNull PartialFindFuelMapInviteFriendsUpsellBinding sectionInviteUpsellVariant1,
      @NonNull PartialFindFuelHeaderBinding header,
      @NonNull PartialFindFuelPriceActionsBinding fuelPriceActions,
      @NonNull PartialFindFuelOptimizedRouteInfoBinding layoutOptimizedRoute,
      @NonNull PartialFindFuelHeaderBinding mapModeControls,
      @NonNull PartialFindFuelMapDrawerBinding includeDrawer,
      @NonNull PartialFindFuelSearchByLocationBinding locationSearch,
      @NonNull PartialFindFuelSearchByLocationBinding layoutLocationSearch,
      @NonNull PartialFindFuelPlaceSearchResultsBinding locationSection,
      @NonNull PartialFindFuelSearchByRouteBinding routeInputs,
      @NonNull PartialFindFuelMapToastBinding layoutMapToast,
      @NonNull PartialFindFuelMapToastBinding mapToast,
      @NonNull PartialFindFuelPrimaryActionBinding layoutPrimaryAction,
      @NonNull FrameLayout sectionPopups,
      @NonNull PartialFindFuelMapBinding layoutMap,
      @NonNull PartialFindFuelPlaceSearchResultsBinding layoutLoading,
      @NonNull LinearLayout sectionDirections) {
    this.rootView = rootView;
    this.barrierSearchBarSections = barrierSearchBarSections;
    this.sectionMap = sectionMap;
    this.sectionMapControls = sectionMapControls;
    this.sectionPlaceSearchResults = sectionPlaceSearchResults;
    this.sectionRecommendations = sectionRecommendations;
    this.sectionSearchByLocation = sectionSearchByLocation;
    this.sectionSearchByRoute = sectionSearchByRoute;
    this.sectionTruckStopList = sectionTruckStopList;
    this.sectionSearch = sectionSearch;
    this.sectionMapDrawer = sectionMapDrawer;
    this.popupTruckStopsLoading = popupTruckStopsLoading;
    this.buttonOpenClose = buttonOpenClose;
    this.viewConfetti = viewConfetti;
    this.sectionInviteUpsellVariant1 = sectionInviteUpsellVariant1;
    this.header = header;
    this.fuelPriceActions = fuelPriceActions;
    this.layoutOptimizedRoute = layoutOptimizedRoute;
    this.mapModeControls = mapModeControls;
    this.includeDrawer = includeDrawer;
    this.locationSearch = locationSearch;
    this.layoutLocationSearch = layoutLocationSearch;
    this.locationSection = locationSection;
    this.routeInputs = routeInputs;
    this.layoutMapToast = layoutMapToast;
    this.mapToast = mapToast;
    this.layoutPrimaryAction = layoutPrimaryAction;
    this.sectionPopups = sectionPopups;
    this.layoutMap = layoutMap;
    this.layoutLoading = layoutLoading;
    this.sectionDirections = sectionDirections;
  }

  /**
   * Narrows ViewBinding's View to CoordinatorLayout so that callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindFuelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts to
    // CoordinatorLayout; attaching through inflate would return parent instead. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_find_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindFuelBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // Each nested bind runs right after its own lookup inside this block. An exception from a
    // section's bind therefore leaves this method at once, and the later ids are never checked;
    // only the 19 direct lookups can reach the message below.
    missingId: {
      // Example: if barrierSearchBarSections and sectionDirections are both absent, the break here
      // fires with this id and the remaining 18 lookups are skipped.
      id = R.id.barrierSearchBarSections;
      Barrier barrierSearchBarSections = rootView.findViewById(id);
      if (barrierSearchBarSections == null) {
        break missingId;
      }

      id = R.id.sectionMap;
      View sectionMap = rootView.findViewById(id);
      if (sectionMap == null) {
        break missingId;
      }
      // The section binding is built from the view just found, before the next id is looked up.
      PartialFindFuelMapBinding binding_sectionMap = PartialFindFuelMapBinding.bind(sectionMap);

      id = R.id.sectionMapControls;
      View sectionMapControls = rootView.findViewById(id);
      if (sectionMapControls == null) {
        break missingId;
      }
      // binding_sectionMapControls is read again in the return statement for its layoutMapToast
      // field.
      PartialFindFuelMapControlsBinding binding_sectionMapControls = PartialFindFuelMapControlsBinding.bind(sectionMapControls);

      id = R.id.sectionPlaceSearchResults;
      View sectionPlaceSearchResults = rootView.findViewById(id);
      if (sectionPlaceSearchResults == null) {
        break missingId;
      }
      PartialFindFuelPlaceSearchResultsBinding binding_sectionPlaceSearchResults = PartialFindFuelPlaceSearchResultsBinding.bind(sectionPlaceSearchResults);

      id = R.id.sectionRecommendations;
      View sectionRecommendations = rootView.findViewById(id);
      if (sectionRecommendations == null) {
        break missingId;
      }
      PartialFindFuelRecommendationsBinding binding_sectionRecommendations = PartialFindFuelRecommendationsBinding.bind(sectionRecommendations);

      id = R.id.sectionSearchByLocation;
      View sectionSearchByLocation = rootView.findViewById(id);
      if (sectionSearchByLocation == null) {
        break missingId;
      }
      PartialFindFuelSearchByLocationBinding binding_sectionSearchByLocation = PartialFindFuelSearchByLocationBinding.bind(sectionSearchByLocation);

      id = R.id.sectionSearchByRoute;
      View sectionSearchByRoute = rootView.findViewById(id);
      if (sectionSearchByRoute == null) {
        break missingId;
      }
      PartialFindFuelSearchByRouteBinding binding_sectionSearchByRoute = PartialFindFuelSearchByRouteBinding.bind(sectionSearchByRoute);

      id = R.id.sectionTruckStopList;
      View sectionTruckStopList = rootView.findViewById(id);
      if (sectionTruckStopList == null) {
        break missingId;
      }
      PartialFindFuelTruckStopListBinding binding_sectionTruckStopList = PartialFindFuelTruckStopListBinding.bind(sectionTruckStopList);

      id = R.id.sectionSearch;
      LinearLayout sectionSearch = rootView.findViewById(id);
      if (sectionSearch == null) {
        break missingId;
      }

      id = R.id.sectionMapDrawer;
      View sectionMapDrawer = rootView.findViewById(id);
      if (sectionMapDrawer == null) {
        break missingId;
      }
      PartialFindFuelMapDrawerBinding binding_sectionMapDrawer = PartialFindFuelMapDrawerBinding.bind(sectionMapDrawer);

      id = R.id.popupTruckStopsLoading;
      View popupTruckStopsLoading = rootView.findViewById(id);
      if (popupTruckStopsLoading == null) {
        break missingId;
      }
      PartialFindFuelTruckStopsLoadingBinding binding_popupTruckStopsLoading = PartialFindFuelTruckStopsLoadingBinding.bind(popupTruckStopsLoading);

      id = R.id.buttonOpenClose;
      MaterialButton buttonOpenClose = rootView.findViewById(id);
      if (buttonOpenClose == null) {
        break missingId;
      }

      id = R.id.viewConfetti;
      RiveAnimationView viewConfetti = rootView.findViewById(id);
      if (viewConfetti == null) {
        break missingId;
      }

      id = R.id.sectionInviteUpsellVariant1;
      View sectionInviteUpsellVariant1 = rootView.findViewById(id);
      if (sectionInviteUpsellVariant1 == null) {
        break missingId;
      }
      // The binding class name differs from the id name; only R.id.sectionInviteUpsellVariant1
      // ties this view to its field.
      PartialFindFuelMapInviteFriendsUpsellBinding binding_sectionInviteUpsellVariant1 = PartialFindFuelMapInviteFriendsUpsellBinding.bind(sectionInviteUpsellVariant1);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      PartialFindFuelHeaderBinding binding_header = PartialFindFuelHeaderBinding.bind(header);

      id = R.id.fuelPriceActions;
      View fuelPriceActions = rootView.findViewById(id);
      if (fuelPriceActions == null) {
        break missingId;
      }
      PartialFindFuelPriceActionsBinding binding_fuelPriceActions = PartialFindFuelPriceActionsBinding.bind(fuelPriceActions);

      id = R.id.layoutOptimizedRoute;
      View layoutOptimizedRoute = rootView.findViewById(id);
      if (layoutOptimizedRoute == null) {
        break missingId;
      }
      PartialFindFuelOptimizedRouteInfoBinding binding_layoutOptimizedRoute = PartialFindFuelOptimizedRouteInfoBinding.bind(layoutOptimizedRoute);

      id = R.id.sectionPopups;
      FrameLayout sectionPopups = rootView.findViewById(id);
      if (sectionPopups == null) {
        break missingId;
      }

      id = R.id.sectionDirections;
      LinearLayout sectionDirections = rootView.findViewById(id);
      if (sectionDirections == null) {
        break missingId;
      }

      // Several locals fill two or three slots. Example: binding_sectionSearchByLocation is passed
      // for sectionSearchByLocation and again for both locationSearch and layoutLocationSearch, so
      // three fields hold one object. Likewise, binding_sectionMapControls.layoutMapToast fills
      // both layoutMapToast and mapToast.
      return new FragmentFindFuelBinding((CoordinatorLayout) rootView, barrierSearchBarSections,
          binding_sectionMap, binding_sectionMapControls, binding_sectionPlaceSearchResults,
          binding_sectionRecommendations, binding_sectionSearchByLocation,
          binding_sectionSearchByRoute, binding_sectionTruckStopList, sectionSearch, binding_sectionMapDrawer, binding_popupTruckStopsLoading, buttonOpenClose, viewConfetti, binding_sectionInviteUpsellVariant1, binding_header, binding_fuelPriceActions, binding_layoutOptimizedRoute, binding_header, binding_sectionMapDrawer, binding_sectionSearchByLocation, binding_sectionSearchByLocation, binding_sectionPlaceSearchResults, binding_sectionSearchByRoute, binding_sectionMapControls.layoutMapToast, binding_sectionMapControls.layoutMapToast, binding_sectionSearchByRoute.layoutPrimaryAction, sectionPopups, binding_sectionMap, binding_sectionPlaceSearchResults, sectionDirections);
    }
    // Names the first missing top-level id in package:type/entry form; ids inside the sections are
    // not reported by this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
