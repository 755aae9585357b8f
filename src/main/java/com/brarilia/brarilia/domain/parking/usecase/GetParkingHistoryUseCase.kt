/*
 * Fetches the parking history for one string key by passing it straight to the truck stops
 * repository and returning that Result unchanged, with no checks or mapping here.
 */
package com.brarilia.brarilia.domain.parking.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class GetParkingHistoryUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : ComplexUseCase<String, List<ParkingStatusEntity>> {

    override suspend fun getResult(params: String): Result<List<ParkingStatusEntity>> {
        return truckStopsRepository.getParkingHistory(params)
    }
}
