/*
 * Decides whether the referral tracker card is shown: a dismissal or a missing user session yields
 * a failure, and otherwise the answer follows the referral_tracker_status parameter.
 */
package com.brarilia.brarilia.domain.referral.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

/**
 * Checks whether the referral tracker card should be shown.
 * */
class GetReferralTrackerAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository,
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // A failed dismissal lookup counts as not dismissed, so only a confirmed dismissal blocks
        // the card.
        val dismissed = (sessionRepository.isReferralTrackerDismissed() as? Result.Success)?.data ?: false
        val userOutcome = sessionRepository.getUser()
        if (dismissed) {
            return Result.Failure(Error.InternalError(message = "User has dismissed referral tracker"))
        }
        if (userOutcome is Result.Failure) {
            return Result.Failure(Error.InternalError(message = "There's no user session"))
        }
        val outcome = parametersRepository.getByCode("referral_tracker_status")
        // A missing parameter or a value that is not true gives Success(false), not a failure,
        // while a repository failure is passed through unchanged.
        return when (outcome) {
            is Result.Failure -> outcome
            is Result.Success -> Result.Success(data = outcome.data?.valueAsBoolean == true)
        }
    }
}
