/*
 * Turns emissions from the fuel search's observed streams into updates on the FindFuelFragment's
 * sections: bottom drawer, map, search bar, popular routes, popups and recommendations. invoke
 * branches first on stateType and then on the concrete state. Each branch writes straight into the
 * fragment's nullable sections, so a section that is null is skipped without error. Several
 * branches cancel the job named showMapToast and set the map's hasSearched flag before queueing a
 * new map toast. Drawer reloads for TruckStopsUpdated and the recommendations refresh run as
 * coroutines on a lifecycleScope, so they finish after invoke returns.
 */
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
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelActionFunction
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
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchCommand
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
 * 1 takes FuelSearchAction, 2 takes a command of the route stream (its FuelSearchInput steps act;
 * loading and route-found commands pass through), and any other value takes a List. If
 * stateType does not match the stream, the cast throws ClassCastException.
 */
class FindFuelStateConsumer(
    // Selects which observed state stream this consumer handles.
    val stateType: Int,
    val fragment: FindFuelFragment,
    val sectionHelper: FindFuelViewHelper,
) : Function1<Any?, Unit> {

    /**
     * Runs all view work directly in the caller's thread except the two launched coroutines, so it
     * must be called where touching views is allowed.
     */
    override fun invoke(state: Any?) {
        when (stateType) {
            0 -> {
                // Both subtypes fill the drawer list, and filterIsInstance drops any element that
                // is not a TruckStopMinimalEntity, so a mixed list loads only those entries and an
                // all-other list loads nothing.
                when (val result = state as StationsUpdate) {
                    is StationsLoaded -> {
                        fragment.bottomDrawerSection?.loadTruckStops(
                            result.stations.filterIsInstance<TruckStopMinimalEntity>(), null, false
                        )
                        // Only StationsLoaded hides the drawer spinner; TruckStopsUpdated leaves
                        // the loading state as it was.
                        fragment.bottomDrawerSection?.setLoadingVisible(false)
                    }
                    is TruckStopsUpdated -> {
                        // Launched on the fragment's lifecycleScope, so the reload happens after
                        // this call returns and does not run once that scope is cancelled.
                        sectionHelper.fragment.lifecycleScope.launch {
                            fragment.bottomDrawerSection?.loadTruckStops(
                                result.truckStops.filterIsInstance<TruckStopMinimalEntity>(), null, false
                            )
                        }
                    }
                }
            }
            1 -> {
                // The when checks its conditions in order and the first match wins; LoadingSignal
                // is matched by equality, every other action by type, and unmatched actions are
                // only logged.
                val action = state as FuelSearchAction
                when {
                    action == LoadingSignal -> {
                        // Prepares for a new search by switching to map mode and clearing
                        // clusters, collections and circles, with shouldRefresh off; the OriginSet
                        // and OriginFromTruckStop branches and MapModeTabCallback set it back on.
                        fragment.setViewMode(FindFuelFragmentViewState.ViewMode.Map())
                        fragment.popularRoutesSection?.showPopularRoutes()
                        fragment.mapSection?.let { map ->
                            map.clearClusters()
                            map.clearMapCollections()
                            map.clearCircles()
                            map.shouldRefresh = false
                            map.updateRendererPriceMode()
                        }
                        // The cast of a_3 throws ClassCastException if it is not a
                        // FindFuelFragment; a null binding skips setting the loading title.
                        fragment.bottomDrawerSection?.let { drawer ->
                            (drawer.a_3 as FindFuelFragment).bindingHolder?.r()?.textTitle?.setText(R.string.title_loading_stops)
                        }
                    }
                    // An origin search queues the title_no_brarilia_stops_here_yet toast, draws
                    // the search area around the origin, moves the camera there and hides the
                    // popular routes.
                    action is OriginSet -> {
                        fragment.bottomDrawerSection?.showSearchTitle(null)
                        fragment.mapSection?.let { map ->
                            val mapFragment = map.fragment
                            val message = mapFragment.getString(R.string.title_no_brarilia_stops_here_yet)
                            val duration = TimeDurations.SHORT_DURATION
                            // Same order as showMessageToast and the RouteSet branch: cancel the
                            // named toast job, set hasSearched, then queue the new toast.
                            mapFragment.cancelJob("showMapToast")
                            map.hasSearched = true
                            MapSectionController.showToastAsync(map, message, duration)
                            val origin = action.origin
                            // drawSearchArea and zoomMapCameraToCenter get the same 200.0, so the
                            // drawn area and the camera framing change together only if both
                            // values are edited.
                            map.drawSearchArea(origin, 200.0)
                            MapSectionController.zoomMapCameraToCenter(map, origin, 200.0, 2)
                            // shouldRefresh is turned on only after the area is drawn and the
                            // camera move is requested.
                            map.shouldRefresh = true
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                    }
                    // Same map steps as OriginSet, but the drawer shows its stop list instead of a
                    // search title and no toast is queued.
                    action is OriginFromTruckStop -> {
                        fragment.bottomDrawerSection?.let { drawer ->
                            drawer.showTruckStopList((drawer.a_3 as FindFuelFragment).bindingHolder?.r())
                        }
                        fragment.mapSection?.let { map ->
                            val origin = action.origin
                            map.drawSearchArea(origin, 200.0)
                            MapSectionController.zoomMapCameraToCenter(map, origin, 200.0, 2)
                            map.shouldRefresh = true
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                    }
                    // A route search turns the route section's primary button into a Cancel button
                    // bound to FindFuelActionFunction with 12, draws only the route, fits the
                    // camera and offers a nearby search in a snackbar.
                    action is RouteSet -> {
                        fragment.bottomDrawerSection?.showSearchTitle(null)
                        fragment.searchBarSection?.let { searchBar ->
                            val searchFragment = searchBar.fragment
                            searchFragment.bindingHolder?.let { holder ->
                                val cancelButton =
                                    (holder.b_3 as FragmentFindFuelBinding).sectionSearchByRoute.buttonPrimaryAction
                                cancelButton.text = resolveString(R.string.action_cancel, cancelButton)
                                cancelButton.visibility = View.VISIBLE
                                cancelButton.setOnSafeClickListener(FindFuelActionFunction(searchFragment, 12))
                            }
                        }
                        // Collections and circles are cleared here but clusters are not, unlike
                        // the LoadingSignal branch.
                        fragment.mapSection?.let { map ->
                            map.clearMapCollections()
                            map.clearCircles()
                            map.drawRoute(action.route)
                            map.updateCameraBounds(false)
                            val mapFragment = map.fragment
                            mapFragment.cancelJob("showMapToast")
                            map.hasSearched = true
                            // Indefinite snackbar offering a nearby search when the route has no stops
                            val rootView = mapFragment.activity?.window?.decorView?.rootView
                            // With no activity, window or decor view there is no root view, and
                            // the snackbar is skipped while the rest of the branch still runs.
                            if (rootView != null) {
                                // The snackbar is made with empty text, and its own view loses
                                // background and padding, so the layout inserted at index 0
                                // supplies the whole look.
                                val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)
                                val content = mapFragment.layoutInflater
                                    .inflate(R.layout.partial_emtpy_route_results_snackbar, null)
                                val snackbarView = snackbar.view
                                snackbarView.setBackgroundColor(0)
                                snackbarView.setPadding(0, 0, 0, 0)
                                (snackbarView as ViewGroup).addView(content, 0)
                                // If the layout has no buttonNearby the snackbar still shows
                                // without an action, and being LENGTH_INDEFINITE it stays until
                                // something else dismisses it.
                                val nearbyButton = content.findViewById<View>(R.id.buttonNearby)
                                nearbyButton?.setOnSafeClickListener {
                                    // Dismissing first keeps the indefinite snackbar from staying
                                    // on screen over the results of the nearby search.
                                    snackbar.dismiss()
                                    mapFragment.viewModel.searchCurrentLocation()
                                }
                                snackbar.show()
                            }
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                    }
                    action is TruckStopsWithOrigin -> {
                        // No follow-up once the stops are drawn (flag 0x20 drops it).
                        fragment.mapSection?.let { map ->
                            MapSectionController.drawTruckStopMarkersOrigin(
                                map,
                                action.truckStops.filterIsInstance<TruckStopMinimalEntity>(),
                                action.truckStopModels,
                                action.origin,
                                action.distance,
                                null,
                                0x20
                            )
                        }
                    }
                    // Differs from TruckStopsWithOrigin only by passing a callback and flag 0
                    // instead of null and 0x20.
                    action is TruckStopSelected -> {
                        fragment.mapSection?.let { map ->
                            MapSectionController.drawTruckStopMarkersOrigin(
                                map,
                                action.truckStops.filterIsInstance<TruckStopMinimalEntity>(),
                                action.truckStopModels,
                                action.origin,
                                action.distance,
                                {
                                    // Runs once the stops are drawn; here it only forwards the
                                    // action.
                                    fragment.onFuelMapClickCallback(action)
                                },
                                0
                            )
                        }
                    }
                    action is RouteTruckStops -> {
                        fragment.bottomDrawerSection?.let { drawer ->
                            // The route's stops fill the list and the map, with no search circle.
                            drawer.loadTruckStops(action.truckStops.filterIsInstance<TruckStopMinimalEntity>(), null, false)
                        }
                        // This Cancel-button setup repeats the one in the RouteSet branch; keep
                        // the two in step when editing either.
                        fragment.searchBarSection?.let { searchBar ->
                            val searchFragment = searchBar.fragment
                            searchFragment.bindingHolder?.let { holder ->
                                val cancelButton =
                                    (holder.b_3 as FragmentFindFuelBinding).sectionSearchByRoute.buttonPrimaryAction
                                cancelButton.text = resolveString(R.string.action_cancel, cancelButton)
                                cancelButton.visibility = View.VISIBLE
                                cancelButton.setOnSafeClickListener(FindFuelActionFunction(searchFragment, 12))
                            }
                        }
                        fragment.mapSection?.let { map ->
                            map.hasSearched = true
                            // Clustering is switched off before the markers are drawn, and nothing
                            // in this branch switches it back on.
                            map.clusterRenderer?.clusteringEnabled = false
                            // Markers are drawn first, then the route, and the camera bounds are
                            // updated last, after both.
                            map.drawTruckStopMarkers(action.truckStops.filterIsInstance<TruckStopMinimalEntity>())
                            map.drawRoute(action.route)
                            map.updateCameraBounds(false)
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                    }
                    // The query itself becomes the toast text; showMessageToast also starts a
                    // station reload.
                    action is SearchQueryChanged -> {
                        sectionHelper.showMessageToast(action.query)
                    }
                    // A null message makes showMessageToast fall back to the
                    // title_something_went_wrong string.
                    action is SearchFailed || action is FuelSearchRetry -> {
                        sectionHelper.showMessageToast(null)
                    }
                    else -> Log.i("Truck stops search", "State: $action")
                }
            }
            2 -> {
                // InitialSearch, SearchReset and FailureState are matched by equality and the rest
                // by type; the FuelSearchBase branch comes before SearchReset and FailureState, so
                // if either were a FuelSearchBase it would take that branch instead.
                val input = state as FuelSearchCommand
                // A new handler (the route state, case 20) is made for each emission; only
                // SucceedSearch and SelectedRoute use it.
                val routeStateHandler = FindFuelEventHandler(fragment, 20)
                when (input) {
                    InitialSearch -> {
                        // Cancels the named initial-search job, shows the popular routes and hides
                        // the drawer spinner, leaving map content as it is.
                        fragment.cancelJob("performInitialSearch")
                        fragment.popularRoutesSection?.showPopularRoutes()
                        fragment.bottomDrawerSection?.setLoadingVisible(false)
                    }
                    is EmptyResults -> {
                        // removeExistingContent picks between a full resetMap plus hiding the
                        // recent section and only clearing clusters; for example, false runs
                        // clearClusters and keeps the recent section.
                        val removeExistingContent = input.removeExistingContent
                        val polyline = input.polyline

                        if (removeExistingContent) fragment.mapSection?.resetMap()
                        else fragment.mapSection?.clearClusters()

                        // When a polyline comes with the empty result, the route is drawn again
                        // under routeId with null in place of a stops list.
                        if (polyline != null) {
                            fragment.mapSection?.showRoute(input.routeId, polyline, null)
                        }
                        fragment.popularRoutesSection?.hidePopularRoutes()
                        fragment.bottomDrawerSection?.let { drawer ->
                            if (removeExistingContent) drawer.hideRecentSection()
                            drawer.reset()
                            drawer.setRouteStopsVisible(false, false)
                            drawer.setTruckStopsVisible(false, false)
                            drawer.setLoadingVisible(false)
                            // The retry row is shown and loading is hidden, as in FailureState.
                            // SearchReset does the opposite.
                            drawer.setFailureVisible(true)
                            drawer.showSearchTitle(null)
                        }
                    }
                    is SucceedSearch -> {
                        // A successful route search resets map and drawer, rebuilds the route
                        // option tabs, then renders the route the same way SelectedRoute does.
                        fragment.popularRoutesSection?.hidePopularRoutes()
                        fragment.mapSection?.resetMap()
                        val route = input.route
                        fragment.bottomDrawerSection?.let { drawer ->
                            drawer.reset()
                            val routeTabs = input.options
                            val drawerFragment = drawer.a_3 as FindFuelFragment
                            // A null result from q() skips the tab rebuild, but the route is still
                            // passed on and drawn below.
                            val routeSearchBinding = drawerFragment.bindingHolder?.q()
                            if (routeSearchBinding != null) {
                                val tabs = routeSearchBinding.layoutRouteTabs.tabsRoutes
                                // Listeners are removed before the tabs are cleared and added back
                                // only after every tab exists, so the addTab and selectTab calls
                                // below do not reach FuelOptionTabListener.
                                drawer.tabListener?.let { tabs.removeOnTabSelectedListener(it) }
                                drawer.layoutListener?.let { tabs.removeOnLayoutChangeListener(it) }
                                tabs.removeAllTabs()
                                // Each option becomes one tab tagged with the option object, with
                                // a title taken from its kind: AllTruckStopsFilter gets the
                                // title_all_stops string, OptimizedItem its own title, anything
                                // else its label.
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
                                        else -> {
                                            tabTitle = routeTab.label
                                            type = null
                                        }
                                    }
                                    val tab = tabs.newTab().setText(tabTitle).setTag(routeTab)
                                    tabs.addTab(tab)
                                    // Only cost-saver and time-saver options record a position; if
                                    // two tabs share a type, the later tab's position is kept.
                                    if (type == OptimizedRouteEntity.Type.COST_SAVER) {
                                        drawer.costSaverTabPosition = tab.position
                                    } else if (type == OptimizedRouteEntity.Type.TIME_SAVER) {
                                        drawer.timeSaverTabPosition = tab.position
                                    }
                                    // Each enabled option is selected as it is added, so with
                                    // several enabled options the last one ends up selected.
                                    if (routeTab.isEnabled) {
                                        tabs.selectTab(tab)
                                    }
                                }
                                val tabListener = FuelOptionTabListener(drawer, drawerFragment)
                                tabs.addOnTabSelectedListener(tabListener)
                                drawer.tabListener = tabListener
                                // On every layout change the tab strip scrolls back to the
                                // selected tab, keeping it in view after the tabs resize.
                                val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                    tabs.setScrollPosition(tabs.selectedTabPosition, 0f, true)
                                }
                                drawer.layoutListener = layoutListener
                                tabs.addOnLayoutChangeListener(layoutListener)
                                tabs.setVisibleOrGone(true)
                            }
                        }
                        // The route goes to the handler before anything is drawn for it.
                        routeStateHandler.invoke(route)
                        // When getBounds() is null no route is shown on the map, but optimized
                        // routes still reach handleRouteType.
                        val routePolyline = route.getBounds()
                        if (routePolyline != null) {
                            fragment.mapSection?.showRoute(route.getTitle(), routePolyline, route.getFilters().filterIsInstance<TruckStopMinimalEntity>())
                        }
                        // Only an OptimizedRouteUiModel passes its type to the popups section.
                        if (route is OptimizedRouteUiModel) {
                            fragment.popupsSection?.handleRouteType(route.type)
                        }
                    }
                    is SelectedRoute -> {
                        // Same rendering as the end of SucceedSearch, with no map reset and no tab
                        // rebuild, so existing tabs and drawer content stay.
                        fragment.popularRoutesSection?.hidePopularRoutes()
                        val route = input.route
                        routeStateHandler.invoke(route)
                        val routePolyline = route.getBounds()
                        if (routePolyline != null) {
                            fragment.mapSection?.showRoute(route.getTitle(), routePolyline, route.getFilters().filterIsInstance<TruckStopMinimalEntity>())
                        }
                        if (route is OptimizedRouteUiModel) {
                            fragment.popupsSection?.handleRouteType(route.type)
                        }
                    }
                    is FuelSearchBase -> sectionHelper.showMessageToast(null)
                    // Clears map and drawer and ends with the drawer spinner shown;
                    // showMessageToast(null) then also shows the generic error toast and reloads
                    // stations.
                    SearchReset -> {
                        fragment.mapSection?.resetMap()
                        fragment.bottomDrawerSection?.let { drawer ->
                            drawer.hideRecentSection()
                            drawer.reset()
                            drawer.setRouteStopsVisible(false, false)
                            drawer.setTruckStopsVisible(false, false)
                            drawer.setFailureVisible(false)
                            drawer.setLoadingVisible(true)
                            drawer.showSearchTitle(null)
                        }
                        sectionHelper.showMessageToast(null)
                    }
                    // Keeps drawer content and only clears map clusters, hiding both lists and
                    // showing the failure row before the generic toast.
                    FailureState -> {
                        fragment.mapSection?.clearClusters()
                        fragment.bottomDrawerSection?.let { drawer ->
                            drawer.setRouteStopsVisible(false, false)
                            drawer.setTruckStopsVisible(false, false)
                            drawer.setLoadingVisible(false)
                            drawer.setFailureVisible(true)
                            drawer.showSearchTitle(null)
                        }
                        sectionHelper.showMessageToast(null)
                    }
                }
            }
            else -> {
                // A reset list reloads the recommended stops page; its elements are not read.
                state as List<*>
                // Launched and not awaited, so invoke returns before the recommendations refresh
                // starts.
                fragment.lifecycleScope.launch {
                    sectionHelper.fragment.recommendationsSection?.refresh()
                }
            }
        }
    }
}
