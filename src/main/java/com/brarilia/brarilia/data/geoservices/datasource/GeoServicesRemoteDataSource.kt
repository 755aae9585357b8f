/*
 * Contract for remote geoservices: searching places by name filtered by a place type, loading the
 * details of one place by its id, and computing an optimal route from the points given in
 * RoutePointsParams, each returned as a suspending Result.
 */
package com.brarilia.brarilia.data.geoservices.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams

interface GeoServicesRemoteDataSource {

    suspend fun searchPlacesByName(
        name: String,
        type: PlaceSearchParams.PlaceType
    ): Result<List<PlaceEntity>>

    suspend fun getPlaceDetails(
        placeId: String
    ): Result<PlaceDetailEntity>

    suspend fun getOptimalRoute(params: RoutePointsParams): Result<RouteEntity>
}
