/*
 * Decides whether the restricted-price regions experiment applies, using two lookups in order. A
 * signed-in user ends the check with an InternalError. Only without one is the guest user's
 * onboardingType compared with REGIONS_WITH_RESTRICTED_PRICE.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPriceRestrictionAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // Only available while no signed-in user session exists
        when (sessionRepository.getUser()) {
            is Result.Success -> return Result.Failure(
                Error.InternalError(
                    message = "There's a user session started"
                )
            )
            is Result.Failure -> Unit
        }
        // This step runs only when getUser failed. A failing guest lookup is returned as is, so
        // both cases produce a Failure, while a guest in another experiment yields Success(false).
        when (val userResult = sessionRepository.getGuestUser()) {
            is Result.Success -> {
                return Result.Success(userResult.data.onboardingType == ExperimentEntity.REGIONS_WITH_RESTRICTED_PRICE)
            }
            is Result.Failure -> return userResult
        }
    }
}
