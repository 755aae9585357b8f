/*
 * Loads a parking overview for a string key by passing it unchanged to the truck stops repository,
 * so success, failure and any validation come from that repository's Result.
 */
package com.brarilia.brarilia.domain.parking.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parking.entity.ParkingOverviewEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class GetParkingOverviewUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : ComplexUseCase<String, ParkingOverviewEntity> {

    override suspend fun getResult(params: String): Result<ParkingOverviewEntity> {
        return truckStopsRepository.getParkingOverview(params)
    }
}
