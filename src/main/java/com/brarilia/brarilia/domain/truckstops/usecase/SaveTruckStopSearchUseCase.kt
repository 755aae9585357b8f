/*
 * Records one truck stop in search history by handing it to the repository's save call, which
 * takes a list.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

/**
 * Saves the truck stop in search history
 */
class SaveTruckStopSearchUseCase(
    private val truckStopsRepository: TruckStopsRepository,
) : ComplexUseCase<TruckStopMinimalEntity, Boolean> {

    override suspend fun getResult(params: TruckStopMinimalEntity): Result<Boolean> {
        // The single entity is wrapped in a one-element list, and the repository's Result is
        // returned as is.
        return truckStopsRepository.saveRecentSearched(listOf(params))
    }
}
