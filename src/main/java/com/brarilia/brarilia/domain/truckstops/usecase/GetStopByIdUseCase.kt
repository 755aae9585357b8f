/*
 * Finds a truck stop by id, trying local storage first and falling back to remote storage. The
 * current location, when it can be read, is passed as the origin in both requests; a location
 * failure just leaves it null. Only a local Success short-circuits; any local Failure is discarded
 * and the remote result, success or failure, is returned.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams

class GetStopByIdUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val geoServicesRepository: GeoServicesRepository
) : ComplexUseCase<String, TruckStopEntity> {

    /**
     * params is the stop id, used unchanged for both lookups.
     */
    override suspend fun getResult(params: String): Result<TruckStopEntity> {

        // Try to retrieve current location
        val location = geoServicesRepository
            .getCurrentLocationCoordinates()
            .let { result ->
                if (result is Result.Success) {
                    result.data
                } else {
                    null
                }
            }

        // Search a stop locally
        val localResult = truckStopsRepository.getById(
            reqParams = GetStopByIdParams(
                id = params,
                from = location
            ),
            source = StorageSource.LocalStorage
        )

        // The local Failure's error is not kept, so when both lookups fail callers only see the
        // remote error.
        if (localResult is Result.Success) {
            return localResult
        }

        // Searching a stop locally wasn't success so try to search remotely then

        return truckStopsRepository.getById(
            reqParams = GetStopByIdParams(
                id = params,
                from = location
            ),
            source = StorageSource.RemoteStorage("")
        )
    }
}
