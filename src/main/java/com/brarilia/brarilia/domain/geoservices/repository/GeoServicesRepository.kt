/*
 * Declares the suspending geographic operations the domain layer depends on. These are place
 * search by name, lookup of details for a coordinate, place details by id, the device's current
 * coordinates, routing, and a history of searched places. Every call returns its value wrapped in
 * Result, so callers branch on that wrapper.
 */
package com.brarilia.brarilia.domain.geoservices.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.LocationDetailsEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams

interface GeoServicesRepository {

    /**
     * The type parameter narrows the search; PlaceSearchParams.PlaceType offers ALL or CITY.
     */
    suspend fun searchPlacesByName(
        name: String,
        type: PlaceSearchParams.PlaceType
    ): Result<List<PlaceEntity>>

    /**
     * Goes the opposite way from searchPlacesByName: from a coordinate to details about that
     * location.
     */
    suspend fun getLocationDetails(coordinates: PointEntity): Result<LocationDetailsEntity>

    /**
     * savePlaceSearch, getPlaceSearches and deleteAllPlaceSearches all handle PlaceEntity items,
     * so a searched place can be passed straight to savePlaceSearch.
     */
    suspend fun savePlaceSearch(placeEntity: PlaceEntity): Result<Boolean>

    suspend fun getPlaceSearches(): Result<List<PlaceEntity>>

    suspend fun deleteAllPlaceSearches(): Result<Boolean>

    suspend fun getCurrentLocationCoordinates(): Result<PointEntity>

    suspend fun getPlaceDetails(placeId: String): Result<PlaceDetailEntity>

    /**
     * The points of the best driving route from params.origin to params.destination.
     */
    suspend fun getOptimalRoute(params: RoutePointsParams): Result<RouteEntity>
}
