/*
 * Returns the recently viewed truck stops, keeping only those whose last visit is later than 30
 * days before now.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class GetRecentlyViewedTruckStopsUseCase(
    private val truckStopsRepository: TruckStopsRepository
): SimpleUseCase<List<TruckStopMinimalEntity>> {
    override suspend fun getResult(): Result<List<TruckStopMinimalEntity>> {
        // 30 days ago in epoch time
        val thirtyDaysAgo = System.currentTimeMillis() - RECENT_30_DAYS_FILTER
        // Entries with no last visit are dropped. Any non-success result from the repository is
        // passed through unchanged, and the cutoff is taken once per call.
        return when (val result = truckStopsRepository.getRecentlyViewed()) {
            is Result.Success -> Result.Success(
                result.data.filter { ts ->
                    ts.lastVisit != null && ts.lastVisit > thirtyDaysAgo
                }
            )
            else -> result
        }
    }
}
