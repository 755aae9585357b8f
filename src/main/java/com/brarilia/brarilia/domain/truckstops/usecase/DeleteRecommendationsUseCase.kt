/*
 * Wraps a single repository call so that callers can run it through the SimpleUseCase interface.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

/**
 * Use case that deletes all recommendations
 */
class DeleteRecommendationsUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : SimpleUseCase<Boolean> {

    /**
     * This adds no logic of its own: the repository's Boolean is returned unchanged.
     */
    override suspend fun getResult() = truckStopsRepository.deleteAllRecommendations()

}
