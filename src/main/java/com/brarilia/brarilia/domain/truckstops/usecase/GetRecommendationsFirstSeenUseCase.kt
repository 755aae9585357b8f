/*
 * Returns the session repository's recommendations-first-seen flag as is, with no handling of its
 * own for success or failure.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetRecommendationsFirstSeenUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.getRecommendationsFirstSeen()
    }
}
