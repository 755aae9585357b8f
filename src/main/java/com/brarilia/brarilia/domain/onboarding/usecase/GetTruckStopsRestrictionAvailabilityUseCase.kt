/*
 * Decides whether the guest-only restriction applies. It first reads the signed-in user, and reads
 * the guest user only when that lookup fails. It returns Success(true) only for a guest whose
 * onboardingType equals ExperimentEntity.ONBOARDING_SKIPPING_SIGNUP, and never returns
 * Success(false). Every other path, including a failed guest lookup, returns the same
 * InternalError Failure.
 */
package com.brarilia.brarilia.domain.onboarding.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetTruckStopsRestrictionAvailabilityUseCase(
    private val sessionRepository: SessionRepository
): SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // Order matters: because the session check runs first, a signed-in user's guest record is
        // never consulted.
        val currentSession = sessionRepository.getUser()

        // If user is authenticated, they are a registered user. No restriction applies
        if (currentSession is Result.Success)
            return Result.Failure(
                error = Error.InternalError(
                    message = "Restriction not applicable!"
                )
            )

        // Otherwise, check guest user's onboarding type
        val guestUser = sessionRepository.getGuestUser()

        return if (guestUser is Result.Success) {
            // A guest with any other onboarding type gets the same Failure as a registered user,
            // so callers cannot tell these cases apart.
            if (guestUser.data.onboardingType == ExperimentEntity.ONBOARDING_SKIPPING_SIGNUP)
                Result.Success(data = true)
            else Result.Failure(
                error = Error.InternalError(
                    message = "Restriction not applicable!"
                )
            )
        }
        else Result.Failure(
            error = Error.InternalError(
                message = "Restriction not applicable!"
            )
        )
    }
}
