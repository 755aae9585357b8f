/*
 * Writes the onboarding completed flag to the session from the caller's Boolean. Because the value
 * is passed through, the same use case can either set or clear the flag.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

internal class UpdateOnboardingStateUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Boolean, Boolean> {
    override suspend fun getResult(params: Boolean): Result<Boolean> {
        return sessionRepository.setOnboardingCompleted(params)
    }
}
