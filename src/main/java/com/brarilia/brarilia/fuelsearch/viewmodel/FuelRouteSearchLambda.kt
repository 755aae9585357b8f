/*
 * Turns a pair of place-selection commands into route results pushed to a LiveData scope, as an
 * extension on FindFuelViewModel that uses its location helpers, dependencies and parking mode.
 * Both places are first resolved to points, each by its own kind of place model. Only when both
 * points exist is the truck-stop route search run. Its result becomes map markers, a polyline and
 * an optional truck-stop list. After the loading signal, each branch ends by emitting one more
 * command.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import androidx.lifecycle.LiveDataScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.brarilia.brarilia.analytics.RouteSearchEvent
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopRouteSearchParams
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchCommand
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LoadingSignal
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RouteSet
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RouteTruckStops
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchQueryChanged
import com.brarilia.brarilia.maps.mapper.PointEntityToLatLngMapper
import com.brarilia.brarilia.maps.model.RoutePolylineUiModel
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel

// Resolves both selected places to points, then searches truck stops along the route between them.
internal suspend fun FindFuelViewModel.fuelRouteSearch(
    placePair: Pair<FuelSearchCommand, FuelSearchCommand>,
    scope: LiveDataScope<FuelSearchCommand>
) {
    val startQuery = placePair.first
    val endQuery = placePair.second
    // Anything other than two PlaceSelected commands returns at once, so no loading signal is
    // emitted and the UI state is left unchanged.
    if (startQuery !is PlaceSelected || endQuery !is PlaceSelected) {
        return
    }

    // Loading is signalled before any suspending lookup, so the UI shows progress while the
    // location and the route are fetched.
    scope.emit(LoadingSignal)
    // The current location is fetched even when neither end uses it, because it is also passed
    // below as distanceFrom for the route search.
    val currentLocation = fetchCurrentLocation()

    var start: PointEntity?
    var end: PointEntity?

    when (val startPlace = startQuery.place) {
        is PlaceUiModel.CurrentPlaceUiModel -> {
            start = currentLocation
        }

        is PlaceUiModel.SearchedPlaceUiModel -> {
            start = resolvePlaceLocation(startPlace.placeEntity)
        }

        is PlaceUiModel.TruckStopModel -> {
            start = startPlace.truckStop.entity.locationPoint()
        }
    }

    when (val endPlace = endQuery.place) {
        is PlaceUiModel.CurrentPlaceUiModel -> {
            end = endPlace.entity
        }

        is PlaceUiModel.SearchedPlaceUiModel -> {
            end = resolvePlaceLocation(endPlace.placeEntity)
        }

        is PlaceUiModel.TruckStopModel -> {
            end = endPlace.truckStop.entity.locationPoint()
        }
    }

    // If either end could not be resolved, the search ends by emitting SearchQueryChanged with a
    // null message, so no error text is shown.
    if (start == null || end == null) {
        scope.emit(SearchQueryChanged(null))
    } else {
        // The analytics event is logged before the request, so it is counted whether the route
        // search succeeds or fails.
        dependencies.analyticsManager.logEvent(RouteSearchEvent.ROUTE_SEARCH)

        val fetchRoute = dependencies.searchTruckStopsByRouteUseCase

        val routeResult =
            fetchRoute.getResult(
                TruckStopRouteSearchParams(
                    route = RoutePointsParams(
                        origin = start,
                        destination = end,
                        distanceFrom = currentLocation
                    ),
                    isParking = parkingMode
                )
            )

        when (routeResult) {
            is Result.Success -> {
                // Only two markers are drawn, at the resolved start and end points; truck stops
                // are carried separately in the emitted command.
                val overlayOptions =
                    listOf(
                        MarkerOptions().position(PointEntityToLatLngMapper.mapFrom(start)),
                        MarkerOptions().position(PointEntityToLatLngMapper.mapFrom(end))
                    )

                val routePolyline = PolylineOptions()
                // Coordinates are added in the order returned, so the polyline follows the route
                // from origin to destination.
                routeResult.data.polyline.coordinates.forEach {
                    routePolyline.add(LatLng(it.latitude, it.longitude))
                }

                val routeModel = RoutePolylineUiModel(overlayOptions, routePolyline)

                // An empty truck-stop list still emits the route, as RouteSet, so the map can draw
                // the path without any stops.
                if (routeResult.data.truckStops.isNotEmpty()) {
                    scope.emit(
                        RouteTruckStops(
                            route = routeModel,
                            truckStopModels = ArrayList(routeResult.data.truckStops.map { TruckStopMinimalEntityToUiModel.mapFrom(it) }),
                            truckStops = routeResult.data.truckStops
                        )
                    )
                } else {
                    scope.emit(
                        RouteSet(
                            route = routeModel
                        )
                    )
                }
            }

            is Result.Failure -> {
                // The error is passed through the error mapper, and only its message reaches the
                // UI.
                val error =
                    dependencies.errorMessageMapper.report(routeResult.error)
                scope.emit(SearchQueryChanged(error.message))
            }
        }
    }
}
