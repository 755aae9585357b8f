/*
 * Searches for stops around a chosen place and reports progress through weighStationsState,
 * posting in the same order as the current-location search. The place supplies the search center
 * and the posted origin. The device location is fetched separately and serves as the distance
 * reference and the sort origin. A missing device location does not stop the search; it is passed
 * on as null. A successful search ends by calling loadRecommendedStops with an empty list.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchFailed
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LoadingSignal
import com.brarilia.brarilia.fuelsearch.viewmodel.state.OriginSet
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsWithOrigin

internal suspend fun FindFuelViewModel.PlaceStopsLoader(
    place: PlaceEntity,
    searchRadius: Double?,
    mapMode: MapModeState,
    ) {
    weighStationsState.postValue(LoadingSignal)

    // An unresolvable place posts SearchFailed and returns before any search.
    val location = resolvePlaceLocation(place) ?: run {
        weighStationsState.postValue(SearchFailed)
        return
    }

    // Computed with minimumRadius 200.0 from the visible map circle, then reused as the posted
    // distance so the query and the result agree.
    val radiusInMeters = calculateMapCircleRadius(
        minimumRadius = 200.0,
        visibleAreaCircleRadius = searchRadius,
    )

    // Fetched only after the place resolves, so an unresolvable place never triggers a location
    // lookup.
    val currentLocation = fetchCurrentLocation()

    // Filters and favorite make/model keep their defaults
    val truckStopsByLocationParams = GetTruckStopsByLocationParams(
        location = location,
        distanceFrom = currentLocation,
        radius = radiusInMeters,
        loadStrategy = DataSourceType.Remote,
        isParking = mapMode == MapModeState.Parking
    )

    when (val result = dependencies.getTruckStopsByLocationUseCase.getResult(truckStopsByLocationParams)) {
        is Result.Failure -> weighStationsState.postValue(SearchFailed)
        is Result.Success -> {
            if (result.data.isNotEmpty()) {
                // Sorting measures distance from the device, but the posted origin below is the
                // place, so list order and map center can refer to different points.
                val sortedTruckStops = sortTruckStops(
                    stops = result.data,
                    origin = currentLocation,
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
                // When no stops are found, only the place position is posted.
                val origin = LatLng(location.latitude, location.longitude)
                weighStationsState.postValue(OriginSet(origin))
            }
            // Reached on both Success branches once the map state is posted, and never on Failure.
            loadRecommendedStops(emptyList())
        }
    }
}
