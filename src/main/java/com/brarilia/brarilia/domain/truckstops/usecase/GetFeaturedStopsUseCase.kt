/*
 * Loads featured truck stops, first asking the geo services repository for the current coordinates
 * and passing them along.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class GetFeaturedStopsUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val geoServicesRepository: GeoServicesRepository
) : SimpleUseCase<List<TruckStopEntity>> {

    override suspend fun getResult(): Result<List<TruckStopEntity>> {
        // A location failure is turned into null, so featured stops are still requested without a
        // position instead of failing.
        val currentPoint = when (val result = geoServicesRepository.getCurrentLocationCoordinates()) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
        // The repository's result, success or failure, is returned unchanged.
        return truckStopsRepository.getFeatured(currentPoint)
    }

}
