/*
 * Stores the given string as the referral explainer dismissal date through the session repository
 * and returns that call's result, with no parsing or checks on the string.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveLastReferralSkipUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> {
        return sessionRepository.setReferralExplainerDismissalDate(params)
    }
}
