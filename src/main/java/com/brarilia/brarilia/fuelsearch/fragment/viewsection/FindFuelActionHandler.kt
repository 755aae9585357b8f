/*
 * Routes clicks from the fuel search lists to the owning FindFuelFragment. Each handler instance
 * serves one list kind, and invoke casts every incoming action to the type for that kind. Each
 * branch reads the view model's viewState and, in location search, the current map mode. From
 * these it decides whether to open truck stop details, start a truck stop search, select a place
 * or move to the user's location. In route search, the focused input decides whether a place
 * becomes the destination or the selected place, and view states other than location and route
 * search are ignored.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.extensions.runWithLocationCheck
import com.brarilia.brarilia.analytics.Address2
import com.brarilia.brarilia.analytics.City
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.TruckStopEvent
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.fuelsearch.adapter.actions.PlaceTruckStopAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.SearchFilterAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.SearchRowAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.SearchedPlaceAction
import com.brarilia.brarilia.fuelsearch.adapter.model.ActionUiModel
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState.LocationSearch
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState.RouteSearch
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState.Fuel
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState.Parking
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState.WeighStation
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity

// kind selects the handled action: 0 the results' action row (ActionUiModel), 1 search row,
// anything else search filter
class FindFuelActionHandler(private val holder: FuelSearchLocationSection, private val kind: Int)
    : (Any) -> Unit {

    /**
     * An action of a type other than the one the kind expects throws ClassCastException; for
     * example, kind 1 given a SearchFilterAction fails at the cast.
     */
    override fun invoke(action: Any) {
        when (kind) {
            0 -> handle(action as ActionUiModel)
            1 -> handle(action as SearchRowAction)
            else -> handle(action as SearchFilterAction)
        }
    }

    private fun handle(action: SearchFilterAction) {
        // holder.a_3 must be a FindFuelFragment, or this cast throws.
        val fragment = holder.a_3 as FindFuelFragment
        // Only PlaceTruckStopAction is handled; any other filter action does nothing.
        when (action) {
            is PlaceTruckStopAction -> {
                when (fragment.viewModel.viewState) {
                    is LocationSearch -> {
                        val truckStop = action.truckStop.truckStop
                        // Opens the details screen with the current map mode, then logs a
                        // TruckStopEvent with the stop's id, name and state, and records the
                        // search as a TruckStop search.
                        fragment.startActivity(
                            TruckStopDetailsActivity.createIntent(
                                context = fragment.requireContext(),
                                truckStop = truckStop,
                                mapMode = fragment.currentMapMode()
                            )
                        )
                        fragment.analytics.track(
                            GenericEvent(
                                TruckStopEvent(
                                    storeId = truckStop.entity.id,
                                    storeName = truckStop.name,
                                    state = truckStop.state
                                )
                            )
                        )
                        fragment.searchBarSection?.trackSearch("TruckStop", selected = truckStop)
                    }
                    is RouteSearch -> {
                        // The search input's focus is checked first, so if both inputs were
                        // focused the stop becomes the destination; with neither focused the click
                        // has no effect.
                        if (fragment.searchBarSection?.isSearchInputFocused() == true) {
                            fragment.viewModel.selectDestinationPlace(action.truckStop)
                        } else if (fragment.searchBarSection?.fragment?.bindingHolder?.v()?.isFocused == true) {
                            fragment.viewModel.selectPlace(action.truckStop, fragment.currentMapMode())
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Place search results: only SearchedPlaceAction is handled, in both view states.
     */
    private fun handle(action: SearchRowAction) {
        val fragment = holder.a_3 as FindFuelFragment
        when (fragment.viewModel.viewState) {

            is LocationSearch -> {
                when (action) {
                    is SearchedPlaceAction -> {
                        // Fuel and Parking search for stops around the picked place, while
                        // WeighStation only selects the place on the map.
                        when (val state = fragment.currentMapMode()) {
                            Fuel, Parking -> {
                                val destination = action.place
                                fragment.showMapMode()
                                // This is cleared before the search starts. When mapSection is
                                // null, visibleAreaRadius is passed as null.
                                fragment.mapSection?.shouldRefresh = false
                                fragment.viewModel.searchTruckStopsByPlace(
                                    place = destination,
                                    visibleAreaRadius = fragment.mapSection?.searchRadius,
                                    mapMode = state
                                )
                                // A place typed as CITY is logged as City; any other type is
                                // logged as Address2.
                                fragment.analytics.track(
                                    GenericEvent(
                                        if (destination.placeEntity.type == PlaceEntity.Type.CITY) City.INSTANCE else Address2.INSTANCE
                                    )
                                )
                                fragment.searchBarSection?.trackSearch("Place", destination.name)
                            }
                            WeighStation -> {
                                fragment.showMapMode()
                                fragment.viewModel.selectSearchedPlace(action.place)
                            }
                        }
                    }
                }
            }
            is RouteSearch -> {
                when (action) {
                    is SearchedPlaceAction -> {
                        // Same focus rule as for truck stops: the search input first, otherwise
                        // the other input, otherwise nothing.
                        if (fragment.searchBarSection?.isSearchInputFocused() == true) {
                            fragment.viewModel.selectDestinationPlace(action.place)
                        } else if (fragment.searchBarSection?.fragment?.bindingHolder?.v()?.isFocused == true) {
                            fragment.viewModel.selectPlace(action.place, fragment.currentMapMode())
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The action row (use the current location) is the only one handled. Its effect depends on the view state and the
     * current map mode.
     */
    private fun handle(action: ActionUiModel) {
        val fragment = holder.a_3 as FindFuelFragment
        when (action) {
            // This branch matches only when action equals the ActionUiModel value itself.
            ActionUiModel -> {
                when (fragment.viewModel.viewState) {
                    is LocationSearch -> {
                        when (val state = fragment.currentMapMode()) {
                            Fuel, Parking -> {
                                // shouldRefresh is cleared before the location check, so it is
                                // cleared whether or not the block passed to runWithLocationCheck
                                // runs.
                                fragment.mapSection?.shouldRefresh = false
                                fragment.runWithLocationCheck(300, {
                                    fragment.showMapMode()
                                    // The radius is read when the block runs; a null mapSection
                                    // passes null.
                                    fragment.viewModel.searchTruckStopsByCurrentLocation(fragment.mapSection?.searchRadius, state)
                                })
                            }
                            WeighStation -> {
                                // The map mode is shown at once, outside any location check; the
                                // move to the user's location goes through the route actions
                                // section's fragment and is skipped when that fragment is null.
                                fragment.showMapMode()
                                fragment.routeActionsSection?.fragment?.let { sectionFragment ->
                                    sectionFragment.runWithLocationCheck(101, {
                                        sectionFragment.viewModel.moveToUserLocation()
                                    })
                                }
                            }
                        }
                    }
                    is RouteSearch -> {
                        // In route search the current location action only shows the map mode, and
                        // only through the location check.
                        fragment.runWithLocationCheck(400, {
                            fragment.showMapMode()
                        })
                    }
                    else -> {}
                }
            }
        }
    }
}
