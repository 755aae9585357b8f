/*
 * Reads the stored pre-buy onboarding flag through getPreBuyOnBoardingState and returns the
 * repository's Result unchanged, with no default applied on failure.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPreyBuyOnBoardingStateUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.getPreBuyOnBoardingState()
    }
}
