/*
 * Writes the given Boolean as the old pay explainer availability state through the session
 * repository and returns the repository's Boolean Result unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateOldPayExplainerAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Boolean, Boolean> {

    override suspend fun getResult(params: Boolean): Result<Boolean> {
        return sessionRepository.updateOldPayExplainerAvailabilityState(params)
    }
}
