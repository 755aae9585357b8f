/*
 * Resolves the minimal record of one truck stop from its id, trying local storage first and the
 * remote source second. The current location is looked up once and passed as the from point to
 * both lookups, so both tries see the same position.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopByIdParams

class GetTruckStopMinimalByIdUseCase(
    private val geoServicesRepository: GeoServicesRepository,
    private val truckStopsRepository: TruckStopsRepository
) : ComplexUseCase<String, TruckStopMinimalEntity> {

    override suspend fun getResult(params: String): Result<TruckStopMinimalEntity> {
        // Any location result other than Success becomes null, so a missing location never stops
        // the lookup.
        val currentLocation: PointEntity? = when (val locationResult = geoServicesRepository.getCurrentLocationCoordinates()) {
            is Result.Success -> locationResult.data
            else -> null
        }

        val localResult = truckStopsRepository.getTruckStopMinimalById(
            GetTruckStopByIdParams(
                id = params,
                from = currentLocation,
                source = DataSourceType.Local
            )
        )

        // Every other local outcome, not only a miss, leads to the remote call below.
        if (localResult is Result.Success) {
            return localResult
        }

        // Not cached locally: fall back to the remote source
        val remoteResult = truckStopsRepository.getTruckStopMinimalById(
            GetTruckStopByIdParams(
                id = params,
                from = currentLocation,
                source = DataSourceType.Remote
            )
        )

        // Whatever the remote source returns, success or failure, is passed on, and the local
        // result is dropped.
        return remoteResult
    }
}
