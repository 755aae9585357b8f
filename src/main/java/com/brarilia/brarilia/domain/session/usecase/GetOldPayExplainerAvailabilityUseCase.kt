/*
 * Reads the stored availability flag for the old pay explainer from the session repository and
 * returns its Result unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetOldPayExplainerAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.getOldPayExplainerAvailabilityState()
    }
}
