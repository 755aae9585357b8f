/*
 * Fetches highlighted truck stops, passing the device's current location to the repository when it
 * can be read. A failed location lookup does not fail the use case; the repository is called with
 * a null location instead.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class GetHighlightedStopsUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val geoServicesRepository: GeoServicesRepository,
) : SimpleUseCase<List<TruckStopEntity>> {

    override suspend fun getResult(): Result<List<TruckStopEntity>> {

        // Location errors are dropped here, so the only Failure this use case can return comes
        // from getHighlighted itself.
        val location: PointEntity? = when (val result = geoServicesRepository.getCurrentLocationCoordinates()) {
            is Result.Failure -> null
            is Result.Success -> result.data
        }

        return truckStopsRepository.getHighlighted(location)
    }
}
