/*
 * Sends a parking status change for one truck stop by splitting the params into the truck stop id
 * and status, passing them to the repository and returning its Boolean Result unchanged.
 */
package com.brarilia.brarilia.domain.parking.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parking.usecase.params.UpdateParkingStatusParams
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class UpdateParkingStatusUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : ComplexUseCase<UpdateParkingStatusParams, Boolean> {

    override suspend fun getResult(params: UpdateParkingStatusParams): Result<Boolean> {
        return truckStopsRepository.updateParking(params.truckStopId, params.status)
    }
}
