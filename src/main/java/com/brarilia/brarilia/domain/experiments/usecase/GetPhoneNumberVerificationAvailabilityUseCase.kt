/*
 * Reports whether the stored guest user is in the signup-with-verification onboarding experiment
 * by comparing the guest user's onboardingType with that value.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPhoneNumberVerificationAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // A failed guest lookup is passed through as the failure rather than mapped to false.
        when (val userResult = sessionRepository.getGuestUser()) {
            is Result.Success -> {
                // Any other onboardingType yields Success(false), not a failure.
                return Result.Success(userResult.data.onboardingType == ExperimentEntity.SIGNUP_WITH_VERIFICATION)
            }
            is Result.Failure -> return userResult
        }
    }
}
