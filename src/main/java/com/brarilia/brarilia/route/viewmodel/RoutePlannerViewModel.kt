package com.brarilia.brarilia.route.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.route.mapper.LocationToMyLocationMapper
import com.brarilia.brarilia.route.mapper.RouteStopMapper
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.view.RoutePlannerItemId
import com.brarilia.brarilia.route.view.RoutePlannerItemIds
import com.brarilia.brarilia.route.viewmodel.state.LocationSearchRequestEvent
import com.brarilia.brarilia.route.viewmodel.state.RouteListLoaded
import com.brarilia.brarilia.route.viewmodel.state.RouteListUpdated
import com.brarilia.brarilia.route.viewmodel.state.RouteStopRole
import com.brarilia.brarilia.route.viewmodel.state.StopRemovedEvent
import com.brarilia.brarilia.route.viewmodel.state.StopsAddedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RoutePlannerViewModel(
    private val getCurrentLocationUseCase: SimpleUseCase,
    private val pointEntityToRouteStop: LocationToMyLocationMapper,
    private val locationSearchResultToRouteStop: RouteStopMapper,
) : JobsViewModel() {

    var originStop: RouteStopModel? = null
    var destinationStop: RouteStopModel? = null

    var currentRoute: RoutePlannerItemId? = null
    var stops: MutableList<RouteStopModel> = mutableListOf()

    val stopsState = MutableStateFlow<Event?>(null)
    /**
     * replay = 1 lets a collector that subscribes later still get the latest route evaluation.
     */
    val stopsEvents = MutableSharedFlow<Event>(replay = 1)

    fun loadInitialStops() {
        launchJob(
            jobId = "loadInitialRouteStops",
            job = viewModelScope.launch(Dispatchers.IO) {
                // Only a list of fewer than two stops is rebuilt, and then as exactly two entries.
                // Origin uses the chosen stop, else the current location, else Blank "0". A list
                // of two or more is kept as is.
                if (stops.size < 2) {
                    stops = List(2) { index ->
                        when (index) {
                            0 -> originStop ?: (getCurrentLocationUseCase.getResult()
                                .dataOrNull
                                ?.let { pointEntityToRouteStop.toMyLocation(LocationEntity(it)) }
                                ?: RouteStopModel.Blank(id = "$index"))
                            // Index 1, the last of the two slots. The else branch is never reached
                            // with a size of 2.
                            2 - 1 -> destinationStop ?: RouteStopModel.Blank(id = "$index")
                            else -> RouteStopModel.Blank(id = "$index")
                        }
                    }.toMutableList()
                }

                stopsState.value = StopsAddedEvent(stops = stops)

                evaluateRouteState()
            },
        )
    }

    fun requestStopLocation() {
        launchJob(
            jobId = "requestRouteStopLocation",
            job = viewModelScope.launch {
                stopsState.value = LocationSearchRequestEvent(
                    requestFor = when (currentRoute?.index == 0) {
                        true -> RouteStopRole.ORIGIN
                        false -> RouteStopRole.DESTINATION
                    },
                    hideMyLocation = stops.none { it is RouteStopModel.MyLocation },
                    currentStops = com.google.common.util.concurrent.b.P(stops),
                )
            },
        )
    }

    fun removeStop(itemId: RoutePlannerItemId) {
        val index = RoutePlannerItemIds.indexOfItemId(stops, itemId)

        // An unknown id gives a negative index and changes nothing.
        if (index >= 0) {
            stops.removeAt(index)

            stopsState.value = StopRemovedEvent(stopsId = itemId)
            evaluateRouteState()
        }
    }

    private fun evaluateRouteState() {
        launchJob(
            jobId = "evaluateRoutePlannerState",
            job = viewModelScope.launch {
                // Blank stops do not count toward a route. For example, [MyLocation, Blank] has
                // one set stop and emits RouteListLoaded. Two or more set stops emit
                // RouteListUpdated.
                val setStops = stops.filterNot { it is RouteStopModel.Blank }

                when (setStops.size >= 2) {
                    true -> stopsEvents.emit(RouteListUpdated(stops = setStops))
                    else -> stopsEvents.emit(RouteListLoaded(count = setStops))
                }
            },
        )
    }
}
