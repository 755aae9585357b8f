package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetOnBoardingStateUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    /**
     * No mapping happens here; the stored state reaches the caller unchanged.
     */
    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.isOnboardingCompleted()
    }
}
