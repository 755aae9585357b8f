package com.brarilia.brarilia.route.viewmodel.state

import com.brarilia.brarilia.R
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.view.RoutePlannerItemId

// The route planner's stop events (RoutePlannerViewModel.stopsState).

/** Which stop a location search is for; [id] is the search screen's title. */
enum class RouteStopRole(val id: Int) {
    ORIGIN(R.string.title_choose_origin),
    DESTINATION(R.string.title_choose_destination),
}

/** Asks the screen to search a location for a stop; the stops already chosen are left out. */
class LocationSearchRequestEvent(
    val requestFor: RouteStopRole,
    val hideMyLocation: Boolean,
    val currentStops: List<String>,
) : RouteAction()

/** The stops the planner starts with. */
class StopsAddedEvent(val stops: List<RouteStopModel>) : RouteAction()

/** A stop that could not be taken goes back into the planner. */
class StopErrorEvent(val stop: RouteStopModel) : RouteAction()

class StopRemovedEvent(val stop: RoutePlannerItemId) : RouteAction()

/** The stop at [oldStop] is now [newStop]. */
class RouteSegmentEvent(val oldStop: RoutePlannerItemId, val newStop: RouteStopModel) : RouteAction()

/** The planner shows these stops, in this order. */
class RouteStopsUpdatedEvent(val stops: List<RouteStopModel>) : RouteAction()

// Truck details and trip preferences (RoutePreferencesViewModel).

/** Tank size and mpg are within their bounds (or not given). */
object CalculationIdleState : InvalidInput()

/** Where route settings go next: truck details are missing (default), skipped or saved. */
object RouteDefaultState : RouteEvent()

object RouteTruckDetailsState : RouteEvent() {
    @JvmField val instance = this
}

object RouteSavedState : RouteEvent()

/** The trip preferences screen's amenities and truck stop brands. */
sealed class RouteUiState : RouteState()

object RouteUiStateIdle : RouteUiState()

object RouteTripDetailsLoading : RouteUiState()

/** Neither amenities nor brands could be loaded. */
object RouteTripDetailsEmpty : RouteUiState()

/** The options, each an amenity (AmenityEntity) or a brand (TruckStopChainEntity) and whether it is picked. */
data class RouteTripState(
    val amenities: List<PreferenceOptionItem>,
    val truckStopChains: List<PreferenceOptionItem>,
) : RouteUiState()

// Recent route searches (RouteSearchViewModel).

sealed class RouteStopsState : RouteLoadState()

class RouteStopsLoadedState(val itemList: List<com.brarilia.brarilia.route.model.RouteItem>) : RouteStopsState()

object RouteStopsEmptyState : RouteStopsState()
