/*
 * Returns truck stops for the given location parameters by delegating directly to the repository,
 * with no location lookup or result mapping of its own.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopsByLocationParams

class GetStopsByLocationUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : ComplexUseCase<GetStopsByLocationParams, List<TruckStopEntity>> {

    override suspend fun getResult(params: GetStopsByLocationParams): Result<List<TruckStopEntity>> {
        // Failures from the repository reach the caller unchanged.
        return truckStopsRepository.getByLocation(params)
    }
}
