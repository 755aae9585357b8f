/*
 * Saves the onboarding-completed flag by passing the boolean parameter directly to the session
 * repository and returning its result unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

/**
 * Stores whether onboarding is done; GetOnBoardingStateUseCase reads it back.
 */
class UpdateOnBoardingStateUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Boolean, Boolean> {
    /**
     * The params value is the completed flag itself, and the repository's Result goes back to the
     * caller as it is, including any failure.
     */
    override suspend fun getResult(params: Boolean): Result<Boolean> =
        sessionRepository.setOnboardingCompleted(params)
}
