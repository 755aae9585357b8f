/*
 * Reads the stored availability flag for the BrariliaPay explainer from the session repository and
 * returns its Result unchanged, whether it is a success or a failure.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetBrariliaPayExplainerAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.getBrariliaPayExplainerAvailabilityState()
    }
}
