/*
 * Records the referral tracker as dismissed in the session repository. The availability use case
 * reads this flag back and returns a failure once it is true.
 */
package com.brarilia.brarilia.domain.referral.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

/**
 * Sets the referral tracker as dismissed.
 */
class UpdateReferralTrackerVisibilityUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> = sessionRepository.setReferralTrackerDismissed(true)
}
