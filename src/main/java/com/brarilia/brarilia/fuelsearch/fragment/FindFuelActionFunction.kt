/*
 * Sends one fragment action, picked by actionId, to FindFuelFragment and its view model: route
 * retries, map searches by mode, referral and route settings screens, view-state switches and
 * clearing of searched places. The function reads the fragment's fields each time it is invoked,
 * so it acts on the state the fragment has at that moment. Background searches run in
 * viewModelScope on the IO dispatcher and are handed to registerJob under a string key.
 */
package com.brarilia.brarilia.fuelsearch.fragment

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelected
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.ChooseOptimizedMyRouteEvent
import com.brarilia.brarilia.analytics.InviteFriends
import com.brarilia.brarilia.analytics.ReferForFreeFuelEvent
import com.brarilia.brarilia.analytics.TapMapSearchBox
import com.brarilia.brarilia.analytics.TapRouteSearchEdit
import com.brarilia.brarilia.analytics.TapRouteSettingsFromMapDrawer
import com.brarilia.brarilia.analytics.ViewRouteSearch
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.fuelsearch.fragment.accesor.SearchStartArgs
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ClearSearchState
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.route.RouteSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one fragment action chosen by actionId. Action 0 builds the search start arguments, which the
 * fragment holds as viewStateAccessor. Ids above 20 fall to the else branch.
 */
class FindFuelActionFunction(
    val fragment: FindFuelFragment,
    val actionId: Int
) : () -> Unit {
    @Suppress("MagicNumber")
    override fun invoke() {
        when (actionId) {
            0 -> SearchStartArgs(fragment.arguments)
            1 -> {
                val viewModel = fragment.viewModel
                val routeSettings = viewModel.routeSettings
                // Nothing happens when there are no route settings.
                if (routeSettings != null) {
                    // Without a route the settings are applied again, otherwise the route's stops are loaded
                    if (viewModel.currentRoute == null) {
                        // The settings were first read into a local, so searchRoute still receives
                        // them after the field is cleared.
                        viewModel.routeSettings = null
                        viewModel.searchRoute(routeSettings)
                    } else if (viewModel.routeTruckStops == null) {
                        viewModel.registerJob(
                            "searchAllTruckStopsInRoute",
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.searchAllTruckStopsInRoute(false)
                            }
                        )
                    }
                }
            }
            2 -> {
                fragment.analytics.track(TapRouteSettingsFromMapDrawer.INSTANCE)
                val routeSettings = fragment.viewModel.routeSettings
                // The analytics event is tracked even when there are no settings and the screen
                // does not open.
                if (routeSettings != null) {
                    val launcher = fragment.routeOptionsLauncher
                    val context = fragment.requireContext()
                    val mode = RouteSettingsActivity.SettingsMode.TruckDetails(routeSettings)
                    launcher.launch(RouteSettingsActivity.createIntent(context, mode), null)
                }
            }
            3 -> {
                // Fuel and parking modes search truck stops. Weigh station mode searches either
                // near a place or inside the visible bounds.
                when (val mapMode = fragment.currentMapMode()) {
                    MapModeState.Fuel, MapModeState.Parking -> {
                        val viewModel = fragment.viewModel
                        val zoom = fragment.mapSection?.zoom
                        val center = viewModel.searchCenter
                        val radius = viewModel.searchRadius
                        // Both a center and a radius must be set, although only the center and the
                        // zoom, which may be null, are passed on.
                        if (center != null && radius != null) {
                            viewModel.searchTruckStops(center, zoom, mapMode)
                        }
                    }
                    MapModeState.WeighStation -> {
                        val viewModel = fragment.viewModel
                        // Only a selected place of the searched-place type counts here. Any other
                        // state or place type gives null.
                        val place = (viewModel.searchedPlace.value as? PlaceSelected)?.place as? PlaceUiModel.SearchedPlaceUiModel
                        val bounds = viewModel.visibleBounds
                        // A searched place takes precedence over the visible bounds. With neither
                        // of them, no search runs.
                        if (place != null) {
                            viewModel.searchWeighStationsNearPlace(place)
                        } else if (bounds != null) {
                            viewModel.searchWeighStationsInBounds(bounds)
                        }
                    }
                }
            }
            4 -> fragment.viewModel.moveToUserLocation()
            5 -> {
                fragment.analytics.track(ReferForFreeFuelEvent.REFER_FOR_FREE_FUEL)
                val context = fragment.context
                // A detached fragment has no context, so in that case the referral screen is
                // skipped.
                if (context != null) {
                    context.startActivity(ReferralActivity::class.java)
                }
            }
            6 -> {
                // Opens the same screen as action 5 but tracks a different event.
                fragment.analytics.track(InviteFriends.inviteFriends)
                val context = fragment.context
                if (context != null) {
                    context.startActivity(ReferralActivity::class.java)
                }
            }
            7 -> {
                // The != true check also treats a missing map as disabled, so enableMyLocation is
                // attempted whenever location is not known to be on.
                if (fragment.map?.isMyLocationEnabled != true) {
                    fragment.mapSection?.enableMyLocation()
                }
                fragment.viewModel.moveToUserLocation()
            }
            8 -> {
                val viewModel = fragment.viewModel
                // The job is registered under this key, on the IO dispatcher.
                viewModel.registerJob(
                    "search-origin-place-by-location",
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadOriginPlaceByLocation()
                    }
                )
            }
            9 -> fragment.openRoutePlanner()
            // Does the same as action 20.
            10 -> fragment.setViewMode(FindFuelFragmentViewState.ViewMode.Places())
            // postValue can be called from any thread. Observers receive ClearSearchState later,
            // on the main thread. Action 19 does the same.
            11 -> fragment.viewModel.destinationPlace.postValue(ClearSearchState)
            12 -> fragment.updateViewState(FindFuelFragmentViewState.LocationSearch())
            13 -> {
                fragment.analytics.track(TapMapSearchBox.tapMapSearchBox)
                // The selected truck stop is deselected before the places view is enabled.
                fragment.mapSection?.deselectTruckStop(false)
                fragment.setViewMode(FindFuelFragmentViewState.ViewMode.Places(isEnabled = true))
            }
            14 -> fragment.viewModel.searchedPlace.postValue(ClearSearchState)
            15 -> {
                val viewModel = fragment.viewModel
                // The route and its stops are cleared together, so a later action 1 runs the route
                // search again instead of loading stops.
                viewModel.currentRoute = null
                viewModel.routeTruckStops = null
                fragment.updateViewState(FindFuelFragmentViewState.LocationSearch())
            }
            16 -> {
                fragment.analytics.track(TapRouteSearchEdit.INSTANCE)
                fragment.openRoutePlanner()
            }
            17 -> {
                val routeSettings = fragment.viewModel.routeSettings
                // With route settings, optimized routes are searched. Without them, the route
                // search view opens in Places mode.
                if (routeSettings != null) {
                    fragment.analytics.track(ChooseOptimizedMyRouteEvent.chooseOptimizedMyRoute)
                    fragment.viewModel.searchOptimizedRoutes(routeSettings)
                } else {
                    fragment.analytics.track(ViewRouteSearch.viewRouteSearch)
                    fragment.updateViewState(
                        FindFuelFragmentViewState.RouteSearch(FindFuelFragmentViewState.ViewMode.Places())
                    )
                }
            }
            // The else branch does the same for every other id, including negative ones.
            18 -> fragment.viewModel.originPlace.postValue(ClearSearchState)
            19 -> fragment.viewModel.destinationPlace.postValue(ClearSearchState)
            20 -> fragment.setViewMode(FindFuelFragmentViewState.ViewMode.Places())
            else -> fragment.viewModel.originPlace.postValue(ClearSearchState)
        }
    }
}
