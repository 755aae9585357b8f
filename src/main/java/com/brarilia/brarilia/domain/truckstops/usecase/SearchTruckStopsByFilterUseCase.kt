/*
 * Passes the filter parameters to the repository's filtered truck stop search and returns its
 * result unchanged.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopFilterParams

class SearchTruckStopsByFilterUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : ComplexUseCase<TruckStopFilterParams, List<TruckStopEntity>> {

    override suspend fun getResult(params: TruckStopFilterParams): Result<List<TruckStopEntity>> {
        // A repository failure reaches the caller as it is, with no retry or fallback here.
        return truckStopsRepository.getTruckStopsByFilter(params)
    }
}
