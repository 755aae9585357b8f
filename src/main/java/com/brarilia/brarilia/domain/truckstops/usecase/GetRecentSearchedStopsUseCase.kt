/*
 * Passes the given search parameters straight to the truck stops repository and returns its result
 * unchanged, success or failure alike, so any filtering or limiting of recent searches happens
 * inside the repository.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams

class GetRecentSearchedStopsUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : ComplexUseCase<GetRecentSearchedParams, List<TruckStopMinimalEntity>> {
    override suspend fun getResult(params: GetRecentSearchedParams): Result<List<TruckStopMinimalEntity>> {
        return truckStopsRepository.getRecentSearched(params)
    }

}
