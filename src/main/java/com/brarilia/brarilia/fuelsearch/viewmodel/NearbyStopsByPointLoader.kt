/*
 * Runs a nearby-stop search centered on the device's current location and reports progress through
 * weighStationsState. The location is fetched once and used as the search center, the distance
 * reference and the sort origin, so every position in the posted state matches. The radius comes
 * from the visible map circle and goes both into the query and into the posted result. A
 * successful search ends by calling loadRecommendedStops with an empty list.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchFailed
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LoadingSignal
import com.brarilia.brarilia.fuelsearch.viewmodel.state.OriginSet
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsWithOrigin

/**
 * Posts LoadingSignal first, then exactly one of SearchFailed, TruckStopsWithOrigin or OriginSet.
 */
internal suspend fun FindFuelViewModel.NearbyStopsByPointLoader(searchRadius: Double?, mapMode: MapModeState) {
    weighStationsState.postValue(LoadingSignal)

    // Without a device location there is nothing to center on, so the search stops here after
    // posting SearchFailed.
    val location = fetchCurrentLocation() ?: run {
        weighStationsState.postValue(SearchFailed)
        return
    }

    // This one radius is used for the query and as the distance field of TruckStopsWithOrigin, so
    // the searched area and the reported distance stay equal.
    val radiusInMeters = calculateMapCircleRadius(
        minimumRadius = 200.0,
        visibleAreaCircleRadius = searchRadius,
    )

    // Filters and favorite make/model keep their defaults
    val truckStopsByLocationParams = GetTruckStopsByLocationParams(
        location = location,
        distanceFrom = location,
        radius = radiusInMeters,
        loadStrategy = DataSourceType.Remote,
        isParking = mapMode == MapModeState.Parking
    )

    // The request always names the Remote data source, and isParking is true only in Parking map
    // mode.
    when (val result = dependencies.getTruckStopsByLocationUseCase.getResult(truckStopsByLocationParams)) {
        is Result.Failure -> weighStationsState.postValue(SearchFailed)
        is Result.Success -> {
            if (result.data.isNotEmpty()) {
                // truckStops keeps the order the use case returned, while truckStopModels holds
                // the distance-sorted result, and both go into the posted state.
                val sortedTruckStops = sortTruckStops(
                    stops = result.data,
                    origin = location,
                    sortOrder = StopSortOrder.DISTANCE
                )
                val origin = LatLng(location.latitude, location.longitude)
                weighStationsState.postValue(
                    TruckStopsWithOrigin(
                        truckStops = result.data,
                        truckStopModels = sortedTruckStops,
                        origin = origin,
                        distance = radiusInMeters,
                    )
                )
            } else {
                // An empty result posts only the origin point, with no stops.
                val origin = LatLng(location.latitude, location.longitude)
                weighStationsState.postValue(OriginSet(origin))
            }
            // Runs for empty and non-empty results, after the map state is posted (the stops
            // around the searched place); skipped on Failure.
            loadRecommendedStops(emptyList())
        }
    }
}
