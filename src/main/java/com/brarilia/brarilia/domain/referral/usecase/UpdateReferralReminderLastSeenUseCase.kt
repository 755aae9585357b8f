/*
 * Stores a referral-reminder last-seen string through the session repository and returns its
 * Boolean result unchanged.
 */
package com.brarilia.brarilia.domain.referral.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateReferralReminderLastSeenUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean>{
    /**
     * The caller decides the value's format, and nothing here checks or converts it.
     */
    override suspend fun getResult(params: String): com.brarilia.brarilia.domain.base.Result<Boolean> =
        sessionRepository.updateReferralReminderLastSeen(params)
}
