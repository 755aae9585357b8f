package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.databinding.FragmentFindFuelBinding
import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity
import com.brarilia.brarilia.extensions.widget.resolveString
import com.brarilia.brarilia.extensions.widget.setOnSafeClickListener
import com.brarilia.brarilia.extensions.widget.setVisibleOrGone
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelEventHandler
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.model.AllTruckStopsFilter
import com.brarilia.brarilia.fuelsearch.model.OptimizedItem
import com.brarilia.brarilia.fuelsearch.model.OptimizedRouteUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.EmptyResults
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FailureState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchAction
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchBase
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchInput
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchRetry
import com.brarilia.brarilia.fuelsearch.viewmodel.state.InitialSearch
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LoadingSignal
import com.brarilia.brarilia.fuelsearch.viewmodel.state.OriginFromTruckStop
import com.brarilia.brarilia.fuelsearch.viewmodel.state.OriginSet
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RouteSet
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RouteTruckStops
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchFailed
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchQueryChanged
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchReset
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SelectedRoute
import com.brarilia.brarilia.fuelsearch.viewmodel.state.StationsUpdate
import com.brarilia.brarilia.fuelsearch.viewmodel.state.StationsLoaded
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SucceedSearch
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsUpdated
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsWithOrigin
import kotlinx.coroutines.launch

/**
 * One consumer serves one observed stream, and stateType picks the cast: 0 takes StationsUpdate,
 * 1 takes FuelSearchAction, 2 takes FuelSearchInput, and any other value takes a List. If
 * stateType does not match the stream, the cast throws ClassCastException.
 */
class FindFuelStateConsumer(
    // Selects which observed state stream this consumer handles.
    val stateType: Int,
    val fragment: FindFuelFragment,
    val sectionHelper: FindFuelViewHelper,
) : Function1<Any?, Unit> {

    /**
     * Every section is reached through a safe call, so a section that is null is skipped and the
     * rest of the update still runs.
     */
    override fun invoke(state: Any?) {
        when (stateType) {
            0 -> {
                when (val result = state as StationsUpdate) {
                    is StationsLoaded -> {
                        // Items are set before loading is hidden, so the drawer never shows an
                        // empty list between the two calls.
                        fragment.bottomDrawerSection?.setTruckStopItems(result.items)
                        fragment.bottomDrawerSection?.hideLoading()
                    }
                    is TruckStopsUpdated -> {
                        // Runs in the lifecycle scope of the helper's fragment, so the update is
                        // cancelled once that lifecycle is destroyed.
                        sectionHelper.fragment.lifecycleScope.launch {
                            fragment.updateListState(result)
                        }
                    }
                }
            }
            1 -> {
                val action = state as FuelSearchAction
                when {
                    // LoadingSignal is matched by equality and the other actions by type. The
                    // first matching branch wins.
                    action == LoadingSignal -> {
                        fragment.setViewMode(FindFuelFragmentViewState.ViewMode.Map())
                        fragment.popularRoutesSection?.showPopularRoutes()
                        fragment.mapSection?.let { map ->
                            map.clearClusters()
                            map.clearMapCollections()
                            map.clearCircles()
                            // shouldRefresh stays false until OriginSet, OriginFromTruckStop or
                            // the camera callback sets it back to true.
                            map.shouldRefresh = false
                            map.updateFuelMapMode()
                        }
                        fragment.bottomDrawerSection?.let { drawer ->
                            (drawer.a_3 as FindFuelFragment).bindingHolder?.r()?.textTitle?.setText(R.string.title_loading_stops)
                        }
                    }
                    action is OriginSet -> {
                        // The old list is cleared with null before the new origin is drawn, so
                        // stops from an earlier search are not left in the drawer.
                        fragment.bottomDrawerSection?.setTruckStopItems(null)
                        fragment.mapSection?.let { map ->
                            val mapFragment = map.fragment
                            val message = mapFragment.getString(R.string.title_no_brarilia_stops_here_yet)
                            val duration = TimeDurations.SHORT_DURATION
                            // OriginSet always shows the "no stops here yet" toast, for
                            // SHORT_DURATION.
                            mapFragment.showSearchSummary("showMapToast")
                            map.hasSearched = true
                            MapSectionController.showToastAsync(map, message, duration)
                            val origin = action.origin
                            // Same radius as in OriginFromTruckStop; keep both in step.
                            map.drawSearchCircle(origin, 200.0)
                            map.zoomMapCameraToCenter(origin)
                            // Refresh is re-enabled only after the circle and the camera move have
                            // been requested.
                            map.shouldRefresh = true
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                    }
                    action is OriginFromTruckStop -> {
                        // Unlike OriginSet, the drawer list is kept and no toast is shown; only
                        // the list item is updated.
                        fragment.bottomDrawerSection?.let { drawer ->
                            drawer.updateTruckStopListItem((drawer.a_3 as FindFuelFragment).bindingHolder?.r())
                        }
                        fragment.mapSection?.let { map ->
                            val origin = action.origin
                            map.drawSearchCircle(origin, 200.0)
                            map.zoomMapCameraToCenter(origin)
                            map.shouldRefresh = true
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                    }
                    action is RouteSet -> {
                        fragment.bottomDrawerSection?.setTruckStopItems(null)
                        fragment.searchBarSection?.let { searchBar ->
                            val searchFragment = searchBar.fragment
                            // Turns the primary action into a Cancel button for the route search.
                            // RouteTruckStops repeats this setup, so change both together.
                            searchFragment.bindingHolder?.let { holder ->
                                val cancelButton =
                                    (holder.b_3 as FragmentFindFuelBinding).sectionSearchByRoute.buttonPrimaryAction
                                cancelButton.text = resolveString(R.string.action_cancel, cancelButton)
                                cancelButton.visibility = View.VISIBLE
                                cancelButton.setOnSafeClickListener { searchFragment.cancelRouteSearch() }
                            }
                        }
                        fragment.mapSection?.let { map ->
                            map.clearMapCollections()
                            map.clearCircles()
                            map.drawRoute(action.route)
                            map.updateCameraBounds(false)
                            val mapFragment = map.fragment
                            mapFragment.showSearchSummary("showMapToast")
                            map.hasSearched = true
                            // Indefinite snackbar offering a nearby search when the route has no stops
                            val rootView = mapFragment.activity?.window?.decorView?.rootView
                            // With no activity window, no snackbar is shown and only the drawn
                            // route remains.
                            if (rootView != null) {
                                // The snackbar text is empty. What shows is the inflated layout,
                                // added at index 0, with the background and padding zeroed.
                                val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)
                                // Inflated with no parent, so the layout params come from
                                // addView's defaults.
                                val content = mapFragment.layoutInflater
                                    .inflate(R.layout.partial_emtpy_route_results_snackbar, null)
                                val snackbarView = snackbar.view
                                snackbarView.setBackgroundColor(0)
                                snackbarView.setPadding(0, 0, 0, 0)
                                (snackbarView as ViewGroup).addView(content, 0)
                                val nearbyButton = content.findViewById<View>(R.id.buttonNearby)
                                nearbyButton.setOnSafeClickListener {
                                    // The indefinite snackbar is dismissed before the nearby
                                    // search, so it does not stay over the new results.
                                    snackbar.dismiss()
                                    mapFragment.searchNearby()
                                }
                                snackbar.show()
                            }
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                    }
                    action is TruckStopsWithOrigin -> {
                        // Passes distance, while TruckStopSelected passes zoomDistance.
                        fragment.mapSection?.showTruckStopsAndZoom(
                            action.truckStops,
                            action.truckStopModels,
                            action.origin,
                            action.distance
                        )
                    }
                    action is TruckStopSelected -> {
                        fragment.mapSection?.showTruckStopsAndZoom(
                            action.truckStops,
                            action.truckStopModels,
                            action.origin,
                            action.zoomDistance
                        ) {
                            // When this runs is decided by showTruckStopsAndZoom; here it only
                            // forwards the action.
                            fragment.onFuelMapClickCallback(action)
                        }
                    }
                    action is RouteTruckStops -> {
                        fragment.bottomDrawerSection?.let { drawer ->
                            drawer.setRouteTruckStops(action.truckStopItems, null, false)
                            val drawerFragment = drawer.a_3 as FindFuelFragment
                            drawerFragment.lifecycleScope.launch {
                                drawerFragment.startMapSearch(showCircle = false)
                            }
                        }
                        fragment.searchBarSection?.let { searchBar ->
                            val searchFragment = searchBar.fragment
                            searchFragment.bindingHolder?.let { holder ->
                                val cancelButton =
                                    (holder.b_3 as FragmentFindFuelBinding).sectionSearchByRoute.buttonPrimaryAction
                                cancelButton.text = resolveString(R.string.action_cancel, cancelButton)
                                cancelButton.visibility = View.VISIBLE
                                cancelButton.setOnSafeClickListener { searchFragment.cancelRouteSearch() }
                            }
                        }
                        fragment.mapSection?.let { map ->
                            map.hasSearched = true
                            // Clustering is turned off before the route stops are placed, so they
                            // are not grouped into clusters.
                            map.clusterRenderer?.clusteringEnabled = false
                            map.showRouteTruckStops(action.truckStops)
                            map.drawRoute(action.route)
                            map.updateCameraBounds(false)
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                    }
                    action is SearchQueryChanged -> {
                        // The query text itself is the toast message.
                        sectionHelper.showMessageToast(action.query)
                    }
                    action is SearchFailed || action is FuelSearchRetry -> {
                        // null makes showMessageToast fall back to the generic "something went
                        // wrong" text.
                        sectionHelper.showMessageToast(null)
                    }
                    else -> Log.i("Truck stops search", "State: $action")
                }
            }
            2 -> {
                val input = state as FuelSearchInput
                // A new handler is made for each emission; only SucceedSearch and SelectedRoute
                // use it.
                val routeStateHandler = FindFuelEventHandler(fragment)
                when (input) {
                    InitialSearch -> {
                        fragment.showSearchSummary("performInitialSearch")
                        fragment.popularRoutesSection?.showPopularRoutes()
                        fragment.bottomDrawerSection?.setLoadingVisible(false)
                    }
                    is EmptyResults -> {
                        val removeExistingContent = input.removeExistingContent
                        val polyline = input.polyline

                        // One flag decides both a full map reset (versus clearing markers only)
                        // and whether recent purchases are hidden.
                        if (removeExistingContent) fragment.mapSection?.resetMap()
                        else fragment.mapSection?.clearClusters()

                        // A route is drawn only when a polyline came with the empty result.
                        if (polyline != null) {
                            fragment.mapSection?.showRoute(input.routeId, polyline, null)
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                        fragment.bottomDrawerSection?.let { drawer ->
                            if (removeExistingContent) drawer.showRecentPurchasesVisible(false)
                            drawer.resetView()
                            drawer.showRouteVisible(false, false)
                            drawer.showSearchVisible(false, false)
                            drawer.setLoadingVisible(false)
                            // Route buttons are shown and loading is hidden. SearchReset and
                            // FailureState do the opposite.
                            drawer.showRouteButtons(true)
                            drawer.showDefaultLocation()
                        }
                    }
                    is SucceedSearch -> {
                        fragment.popularRoutesSection?.hidePopularRoutes()
                        // The map is reset before the tabs are rebuilt and the route is drawn.
                        fragment.mapSection?.resetMap()
                        val route = input.route
                        fragment.bottomDrawerSection?.let { drawer ->
                            drawer.resetView()
                            val routeTabs = input.options
                            val drawerFragment = drawer.a_3 as FindFuelFragment
                            val routeSearchBinding = drawerFragment.bindingHolder?.q()
                            if (routeSearchBinding != null) {
                                val tabs = routeSearchBinding.layoutRouteTabs.tabsRoutes
                                // Old listeners are removed before the tabs are rebuilt. Adding a
                                // tab to an empty TabLayout selects it, and that selection would
                                // otherwise reach the previous listener.
                                drawer.routeTabListener?.let { tabs.removeOnTabSelectedListener(it) }
                                drawer.tabsLayoutListener?.let { tabs.removeOnLayoutChangeListener(it) }
                                tabs.removeAllTabs()
                                // Tabs are added in options order.
                                for (routeTab in routeTabs) {
                                    val tabTitle: String
                                    val type: OptimizedRouteEntity.Type?
                                    when (routeTab) {
                                        is AllTruckStopsFilter -> {
                                            tabTitle = resolveString(R.string.title_all_stops, tabs)
                                            type = null
                                        }
                                        is OptimizedItem -> {
                                            type = routeTab.type
                                            tabTitle = routeTab.title
                                        }
                                    }
                                    val tab = tabs.newTab().setText(tabTitle).setTag(routeTab)
                                    tabs.addTab(tab)
                                    // If two tabs have the same type, the position of the later
                                    // one is kept.
                                    if (type == OptimizedRouteEntity.Type.COST_SAVER) {
                                        drawer.costSaverTabPosition = tab.position
                                    } else if (type == OptimizedRouteEntity.Type.TIME_SAVER) {
                                        drawer.timeSaverTabPosition = tab.position
                                    }
                                    // If several options are selected, the last one wins. If none
                                    // is, the first added tab stays selected.
                                    if (routeTab.isSelected) {
                                        tabs.selectTab(tab)
                                    }
                                }
                                // The listener is attached only after the initial selection, so
                                // that selection does not trigger RouteTabSelectedListener.
                                val tabListener = RouteTabSelectedListener(drawer, drawerFragment)
                                tabs.addOnTabSelectedListener(tabListener)
                                drawer.routeTabListener = tabListener
                                // On every layout change the strip scrolls to the selected tab,
                                // keeping it in view while tab widths settle.
                                val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                    tabs.setScrollPosition(tabs.selectedTabPosition, 0f, true)
                                }
                                // The listener is stored on the drawer so the next SucceedSearch
                                // can remove it.
                                drawer.tabsLayoutListener = layoutListener
                                tabs.addOnLayoutChangeListener(layoutListener)
                                tabs.setVisibleOrGone(true)
                            }
                        }
                        // Runs even when the tabs binding is null.
                        routeStateHandler.handleRouteState(route)
                        val routePolyline = route.getBounds()
                        // The route is drawn only when getBounds returns non-null.
                        if (routePolyline != null) {
                            fragment.mapSection?.showRoute(route.getTitle(), routePolyline, route.getFilters())
                        }
                        // setRouteType is called only for optimized routes.
                        if (route is OptimizedRouteUiModel) {
                            fragment.routeSearchSection?.setRouteType(route.type)
                        }
                    }
                    is SelectedRoute -> {
                        // Same tail as SucceedSearch, but with no map reset and no tab rebuild.
                        fragment.popularRoutesSection?.hidePopularRoutes()
                        val route = input.route
                        routeStateHandler.handleRouteState(route)
                        val routePolyline = route.getBounds()
                        if (routePolyline != null) {
                            fragment.mapSection?.showRoute(route.getTitle(), routePolyline, route.getFilters())
                        }
                        if (route is OptimizedRouteUiModel) {
                            fragment.routeSearchSection?.setRouteType(route.type)
                        }
                    }
                    FuelSearchBase -> sectionHelper.showMessageToast(null)
                    SearchReset -> {
                        // Unlike FailureState, a reset wipes the whole map and the drawer view and
                        // hides recent purchases. FailureState only clears markers.
                        fragment.mapSection?.resetMap()
                        fragment.bottomDrawerSection?.let { drawer ->
                            drawer.showRecentPurchasesVisible(false)
                            drawer.resetView()
                            drawer.showRouteVisible(false, false)
                            drawer.showSearchVisible(false, false)
                            drawer.showRouteButtons(false)
                            drawer.setLoadingVisible(true)
                            drawer.showDefaultLocation()
                        }
                        sectionHelper.showMessageToast(null)
                    }
                    FailureState -> {
                        fragment.mapSection?.clearClusters()
                        fragment.bottomDrawerSection?.let { drawer ->
                            drawer.showRouteVisible(false, false)
                            drawer.showSearchVisible(false, false)
                            drawer.showRouteButtons(false)
                            drawer.setLoadingVisible(true)
                            drawer.showDefaultLocation()
                        }
                        sectionHelper.showMessageToast(null)
                    }
                }
            }
            else -> {
                // The element types are not checked here; updateRecommendations receives the list
                // as is.
                val truckStops = state as List<*>
                fragment.lifecycleScope.launch {
                    sectionHelper.fragment.updateRecommendations(truckStops)
                }
            }
        }
    }
}
