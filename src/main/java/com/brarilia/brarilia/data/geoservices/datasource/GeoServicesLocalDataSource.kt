/*
 * Contract for device-side data: requesting and reading the current position, checking location
 * availability, and storing, listing and clearing saved places, each wrapped in a suspending
 * Result.
 */
package com.brarilia.brarilia.data.geoservices.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

interface GeoServicesLocalDataSource {

    suspend fun requestLocation(): Result<PointEntity>

    suspend fun getCurrentLocation(): Result<PointEntity>

    suspend fun isLocationAvailable(): Result<Boolean>

    suspend fun deleteAllPlaces(): Result<Boolean>

    suspend fun savePlace(
        place: PlaceEntity
    ): Result<Boolean>

    suspend fun getPlaces(): Result<List<PlaceEntity>>
}
