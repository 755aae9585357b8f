/*
 * Lists the possible outcomes of a truck stop search as a closed set, so a `when` over them can be
 * exhaustive. The variants split by how the search started (a place, a chosen truck stop, a route,
 * or a route filter) and by the result (stops found, nothing found, an error, or a cleared
 * filter). Each variant carries only the origin, route or stop that its own case needs.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.maps.model.RouteUIModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class TruckStopsSearchState {

    /**
     * A singleton, so every loading report is the same instance and holds no data.
     */
    object Loading : TruckStopsSearchState()

    class ResultsFromPlaceSearch(
        val truckStops: List<TruckStopUIModel>,
        val origin: LatLng
    ) : TruckStopsSearchState()

    class ResultsFromTruckStopSearch(
        val truckStops: List<TruckStopUIModel>,
        val origin: LatLng,
        val truckstop: TruckStopUIModel
    ) : TruckStopsSearchState()

    class ResultsFromRouteSearch(
        val truckStops: List<TruckStopUIModel>,
        val route: RouteUIModel
    ) : TruckStopsSearchState()

    class ResultsFromRouteFilter(
        val truckStops: List<TruckStopUIModel>
    ) : TruckStopsSearchState()

    class Empty(val origin: LatLng) : TruckStopsSearchState()

    class EmptyFromRouteSearch(val route: RouteUIModel) : TruckStopsSearchState()

    object EmptyFromRouteFilter : TruckStopsSearchState()

    class ClearFilter(val truckStops: List<TruckStopUIModel>) : TruckStopsSearchState()

    object ClearFilterFromEmptyResults : TruckStopsSearchState()

    class EmptyFromStopSearch(
        val origin: LatLng,
        val from: TruckStopUIModel
    ) : TruckStopsSearchState()

    /**
     * The origin defaults to null, so an error can be reported even when no location is known.
     */
    class Error(val origin: LatLng? = null) : TruckStopsSearchState()

    class ErrorFromStopSearch(
        val origin: LatLng? = null,
        val from: TruckStopUIModel
    ) : TruckStopsSearchState()

    class RouteSearchError(val error: String? = null) : TruckStopsSearchState()

}
