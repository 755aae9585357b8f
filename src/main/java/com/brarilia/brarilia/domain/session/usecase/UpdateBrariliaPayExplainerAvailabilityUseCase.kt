/*
 * Writes the given Boolean as the new BrariliaPay explainer availability state through the session
 * repository and returns the repository's Boolean Result unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateBrariliaPayExplainerAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Boolean, Boolean> {

    override suspend fun getResult(params: Boolean): Result<Boolean> {
        return sessionRepository.updateBrariliaPayExplainerAvailabilityState(params)
    }
}
