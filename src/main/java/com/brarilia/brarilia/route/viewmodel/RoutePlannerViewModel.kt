/*
 * Holds the route planner's stops and publishes changes on two flows. stopsState carries single
 * actions: stops added, removed or replaced, and location search requests. stopsEvents replays the
 * latest list of filled-in stops. Loading makes sure there is an origin and a destination, using
 * set stops, the device location or blank placeholders. Adding, removing and reordering all edit
 * the one mutable stops list and then call evaluateRouteState. currentRoute marks the stop being
 * edited: the search request takes its role from it, and addStop replaces that stop and then
 * clears it.
 */
package com.brarilia.brarilia.route.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.route.mapper.LocationToMyLocationMapper
import com.brarilia.brarilia.route.mapper.RouteStopMapper
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.view.NamedItem
import com.brarilia.brarilia.route.view.RoutePlannerItemId
import com.brarilia.brarilia.route.view.indexOfItemId
import com.brarilia.brarilia.route.viewmodel.state.LocationSearchRequestEvent
import com.brarilia.brarilia.route.viewmodel.state.RouteAction
import com.brarilia.brarilia.route.viewmodel.state.RouteListLoaded
import com.brarilia.brarilia.route.viewmodel.state.RouteListState
import com.brarilia.brarilia.route.viewmodel.state.RouteListUpdated
import com.brarilia.brarilia.route.viewmodel.state.RouteSegmentEvent
import com.brarilia.brarilia.route.viewmodel.state.RouteStopRole
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsUpdatedEvent
import com.brarilia.brarilia.route.viewmodel.state.StopRemovedEvent
import com.brarilia.brarilia.route.viewmodel.state.StopsAddedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RoutePlannerViewModel(
    private val getCurrentLocationCoordinatesUseCase: SimpleUseCase<PointEntity?>,
    private val locationMapper: LocationToMyLocationMapper,
    val routeStopMapper: RouteStopMapper,
) : JobsViewModel() {

    /**
     * These are read only when stops holds fewer than two entries at load time, so they must be
     * set before loadInitialStops.
     */
    var originStop: RouteStopModel? = null
    var destinationStop: RouteStopModel? = null

    var currentRoute: RoutePlannerItemId? = null
    /**
     * StopsAddedEvent receives this same list object, while RouteStopsUpdatedEvent and
     * evaluateRouteState work from copies.
     */
    var stops: MutableList<RouteStopModel> = mutableListOf()

    val stopsState = MutableStateFlow<RouteAction?>(null)
    /**
     * replay = 1 lets a late collector still get the last route state. stopsState keeps only the
     * latest action and skips a value equal to the current one.
     */
    val stopsEvents = MutableSharedFlow<RouteListState>(replay = 1)

    fun loadInitialStops() {
        launchJob(
            jobName = "loadInitialRouteStops",
            job = viewModelScope.launch(Dispatchers.IO) {
                // With fewer than two stops, the list is replaced rather than padded. Example: a
                // single stop becomes [origin or device location or Blank "0", destination or
                // Blank "1"].
                if (stops.size < 2) {
                    stops = List(2) { index ->
                        when (index) {
                            // The location lookup runs only when no origin was set. With no point,
                            // the stop falls back to a blank.
                            0 -> originStop ?: (getCurrentLocationCoordinatesUseCase.getResult()
                                .dataOrNull
                                ?.let { locationMapper.mapFrom(LocationEntity(it)) }
                                ?: RouteStopModel.Blank(id = "$index"))
                            2 - 1 -> destinationStop ?: RouteStopModel.Blank(id = "$index")
                            else -> RouteStopModel.Blank(id = "$index")
                        }
                    }.toMutableList()
                }

                // This is emitted even when the existing stops were kept.
                stopsState.value = StopsAddedEvent(stops = stops)

                evaluateRouteState()
            },
        )
    }

    fun requestStopLocation() {
        launchJob(
            jobName = "requestRouteStopLocation",
            job = viewModelScope.launch {
                stopsState.value = LocationSearchRequestEvent(
                    requestFor = when (currentRoute?.index == 0) {
                        true -> RouteStopRole.ORIGIN
                        false -> RouteStopRole.DESTINATION
                    },
                    hideMyLocation = stops.none { it is RouteStopModel.MyLocation },
                    currentStops = stops.map { it.id },
                )
            },
        )
    }

    fun removeStop(itemId: RoutePlannerItemId) {
        // An unknown id gives a negative index, and then nothing is removed or emitted.
        val index = stops.indexOfItemId(itemId)

        if (index >= 0) {
            stops.removeAt(index)

            stopsState.value = StopRemovedEvent(stop = itemId)
            evaluateRouteState()
        }
    }

    /**
     * Puts the searched location in as the selected stop, or, with no stop selected, adds it at the
     * end. A location that maps to no stop is dropped.
     */
    suspend fun addStop(location: LocationSearchResult) {
        val stop = routeStopMapper.mapFrom(location) ?: return
        val selected = currentRoute
        // A selected id no longer found in stops is handled like no selection, and the stop is
        // appended.
        val index = selected?.let { stops.indexOfItemId(it) } ?: -1
        if (selected != null && index >= 0) {
            stops[index] = stop
            stopsState.value = RouteSegmentEvent(oldStop = selected, newStop = stop)
        } else {
            stops.add(stop)
            stopsState.value = RouteStopsUpdatedEvent(stops = stops.toList())
        }
        // If the mapper returned null, the method has already returned, so the selection stays
        // set.
        currentRoute = null
        evaluateRouteState()
    }

    /**
     * Puts the stops in the order of [items] (a drag in the planner); stops not among them go last.
     * A failure leaves the order as it was.
     */
    fun saveStopOrder(items: List<NamedItem>) {
        // Any Throwable raised in this block is caught and dropped. The caller gets no signal, and
        // evaluateRouteState is skipped when it fails first.
        try {
            // With duplicate ids the last index wins.
            val weighedIds = items.mapIndexed { index, item -> item.id to index }.toMap()
            if (stops.size > 1) {
                stops.sortWith(RouteOrderComparator(weighedIds, 0) as Comparator<RouteStopModel>)
            }
            // This runs even when there were too few stops to sort.
            evaluateRouteState()
        } catch (_: Throwable) {
        }
    }

    fun evaluateRouteState() {
        launchJob(
            jobName = "evaluateRoutePlannerState",
            job = viewModelScope.launch {
                // Example: [MyLocation, Blank "1"] leaves one set stop, so RouteListLoaded is
                // emitted. Two or more set stops emit RouteListUpdated. The copy keeps later edits
                // to stops out of the emitted value.
                val setStops = stops.filterNot { it is RouteStopModel.Blank }

                when (setStops.size >= 2) {
                    true -> stopsEvents.emit(RouteListUpdated(ArrayList(setStops)))
                    else -> stopsEvents.emit(RouteListLoaded(ArrayList(setStops)))
                }
            },
        )
    }
}
