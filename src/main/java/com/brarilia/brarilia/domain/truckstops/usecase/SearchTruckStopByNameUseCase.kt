/*
 * Searches truck stops by name through the repository and returns its result as is; this class
 * adds no filtering, ordering or validation of its own.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.SearchStopsByNameParams

class SearchTruckStopByNameUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : ComplexUseCase<SearchStopsByNameParams, List<TruckStopEntity>> {

    override suspend fun getResult(params: SearchStopsByNameParams): Result<List<TruckStopEntity>> {
        // An empty list or a Failure from the repository is passed straight through.
        return truckStopsRepository.getTruckStopsByName(params)
    }
}
