/*
 * Builds the route search stream: each change to the origin or destination selection makes
 * switchMap swap in a new liveData block that runs in the view model's scope on IO. Once both
 * selections are present, the block emits Loading and resolves each one to a point. It then
 * searches truck stops along the route and, only on success, fetches the optimal route for the
 * polyline. It ends by emitting results, an empty route state or an error.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.common.architecture.livedata.LiveDataOperators
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopSearchByParams
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelectionState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsSearchState
import com.brarilia.brarilia.maps.mapper.PointEntityToMarkerMapper
import com.brarilia.brarilia.maps.mapper.RouteEntityToPolylineMapper
import com.brarilia.brarilia.maps.model.RouteUIModel
import com.brarilia.brarilia.truckstop.mapper.TruckStopsListToTruckStopModel
import kotlinx.coroutines.Dispatchers

/**
 * Holds only the view model and reads its selection states, use cases, analytics manager, error
 * handler and location lookups whenever a search runs.
 */
internal class TruckStopsRouteSearchLambda(
    private val viewModel: FindFuelViewModel
) : () -> MutableLiveData<TruckStopsSearchState> {

    /**
     * Each call builds a fresh, independent chain, and toMutable exposes it as MutableLiveData.
     */
    override fun invoke(): MutableLiveData<TruckStopsSearchState> = LiveDataOperators.toMutable(
        Transformations.switchMap(
            LiveDataOperators.combineLatest(
                viewModel.originPlaceSelectionState,
                viewModel.destinationPlaceSelectionState
            )
        ) {
            // Adding Dispatchers.IO to the view model's context keeps the location lookups and use
            // case calls off the main thread.
            liveData<TruckStopsSearchState>(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                val (origin, destination) = it
                // If either side is not Selected, this block emits nothing, so observers keep the
                // last state they saw.
                if (origin is PlaceSelectionState.Selected && destination is PlaceSelectionState.Selected) {
                    emit(TruckStopsSearchState.Loading)
                    // The current location is fetched before the places are resolved and is passed
                    // only to the truck stop search, not to the optimal route request.
                    val currentLocation = viewModel.getCurrentLocation()
                    // A current place carries its own location, a searched place is resolved
                    // through getPlaceLocation, and a truck stop uses its entity's point.
                    val originPlace = with(origin.place) {
                        when (this) {
                            is PlaceUiModel.CurrentPlaceUiModel -> location
                            is PlaceUiModel.SearchedPlaceUiModel -> viewModel.getPlaceLocation(placeEntity)
                            is PlaceUiModel.TruckStopModel -> truckStop.entity.locationPoint
                        }
                    }
                    // This uses the same three-way resolution as the origin, so the two when
                    // blocks must stay in step.
                    val destinationPlace = with(destination.place) {
                        when (this) {
                            is PlaceUiModel.CurrentPlaceUiModel -> location
                            is PlaceUiModel.SearchedPlaceUiModel -> viewModel.getPlaceLocation(placeEntity)
                            is PlaceUiModel.TruckStopModel -> truckStop.entity.locationPoint
                        }
                    }
                    // A null point on either side emits a RouteSearchError with no message and
                    // skips the analytics event and both use cases.
                    if (originPlace == null || destinationPlace == null) {
                        emit(TruckStopsSearchState.RouteSearchError())
                    } else {
                        // The event is logged once both points are known and before the search
                        // runs, so searches that later fail are counted too.
                        viewModel.userEventsManager.registerEvent(AnalyticEvent.RouteSearch)
                        // The stop search receives the origin, the destination and the current
                        // location.
                        val searchTruckStopsByRouteResult = viewModel.useCaseStore
                            .searchTruckStopsByRouteUseCase.getResult(
                                TruckStopSearchByParams(
                                    RoutePointsParams(originPlace, destinationPlace, currentLocation),
                                    true
                                )
                            )
                        if (searchTruckStopsByRouteResult is Result.Success) {
                            // The optimal route is requested only after a successful stop search.
                            val routeResult = viewModel.useCaseStore.getOptimalRouteUseCase.getResult(
                                RoutePointsParams(originPlace, destinationPlace)
                            )
                            // A failed route request does not fail the whole search: routeEntity
                            // becomes null and is still passed to the polyline mapper.
                            val routeEntity = when (routeResult) {
                                is Result.Success -> routeResult.data
                                is Result.Failure -> null
                            }
                            // A non-empty list emits the mapped stops together with the origin and
                            // destination markers and the polyline.
                            if (searchTruckStopsByRouteResult.data.isNotEmpty()) {
                                emit(
                                    TruckStopsSearchState.ResultsFromRouteSearch(
                                        TruckStopsListToTruckStopModel.mapFrom(searchTruckStopsByRouteResult.data),
                                        RouteUIModel(
                                            originPoint = PointEntityToMarkerMapper().mapFrom(originPlace),
                                            destinationPoint = PointEntityToMarkerMapper().mapFrom(
                                                destinationPlace
                                            ),
                                            polyline = RouteEntityToPolylineMapper().mapFrom(routeEntity)
                                        )
                                    )
                                )
                            } else {
                                // With no stops, the route is still emitted, so the map can draw
                                // its markers and polyline without any results.
                                emit(
                                    TruckStopsSearchState.EmptyFromRouteSearch(
                                        RouteUIModel(
                                            originPoint = PointEntityToMarkerMapper().mapFrom(originPlace),
                                            destinationPoint = PointEntityToMarkerMapper().mapFrom(
                                                destinationPlace
                                            ),
                                            polyline = RouteEntityToPolylineMapper().mapFrom(routeEntity)
                                        )
                                    )
                                )
                            }
                        } else if (searchTruckStopsByRouteResult is Result.Failure) {
                            // A failed stop search passes its error through errorHandler and
                            // forwards the resulting message in RouteSearchError.
                            emit(
                                TruckStopsSearchState.RouteSearchError(
                                    viewModel.errorHandler.handle(searchTruckStopsByRouteResult.error).message
                                )
                            )
                        }
                    }
                }
            }
        }
    )
}
