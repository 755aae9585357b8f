/*
 * Hands referral-code deletion straight to the session repository and returns its Result
 * untouched, with no mapping of success or failure.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class DeleteReferralCodeUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Any?> {
    override suspend fun getResult(): Result<Any?> {
        return sessionRepository.deleteReferralCode()
    }
}
