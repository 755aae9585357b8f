/*
 * Saves a referral code to the session repository and returns the repository's Boolean result.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveReferralCodeUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {

    /**
     * The string is forwarded as given, without trimming or checking.
     */
    override suspend fun getResult(params: String) =
        sessionRepository.setReferralCode(code = params)
}
