package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

/**
 * Saves the truck stop in visited history
 */
class SaveRecentVisitedTruckStopUseCase(
    private val truckStopsRepository: TruckStopsRepository,
) : ComplexUseCase<TruckStopMinimalEntity, Boolean> {

    override suspend fun getResult(params: TruckStopMinimalEntity): Result<Boolean> {
        // Overwrites any lastVisit on the given entity with the current time, so the history
        // reflects when it was saved.
        return truckStopsRepository.saveRecentlyViewed(params.copy(lastVisit = System.currentTimeMillis()))
    }
}
