/*
 * A use case with no parameters that calls updateRecommendationsFirstSeen on SessionRepository and
 * returns its Boolean result.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateRecommendationsFirstSeenUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<Boolean> {
    override suspend fun getResult() = sessionRepository.updateRecommendationsFirstSeen()
}
