/*
 * Builds a location entity in two steps: it fetches the current coordinates, then looks up details
 * for them. Missing coordinates fail the whole call, while missing details do not.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository

class GetCurrentLocationUseCase(
    private val geoServicesRepository: GeoServicesRepository
) : SimpleUseCase<LocationEntity> {
    override suspend fun getResult(): Result<LocationEntity> {
        // A failure or missing data from the coordinates lookup becomes this single internal
        // error, and the repository's own error is dropped.
        val currentLocationCoordinates = geoServicesRepository.getCurrentLocationCoordinates().dataOrNull
            ?: return Result.Failure(
                Error.InternalError(message = "Something went wrong while fetching current location")
            )
        // Details are optional: a failed lookup gives null details, but the call still succeeds.
        val locationDetails = geoServicesRepository.getLocationDetails(currentLocationCoordinates).dataOrNull
        return Result.Success(LocationEntity(
            coordinates = currentLocationCoordinates,
            details = locationDetails
        ))
    }
}
