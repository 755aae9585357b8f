package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetOldPayExplainerAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Result<String?>> {

    /**
     * Returns the repository Result directly; a null inside Success is passed on as is.
     */
    override suspend fun getResult(): Result<String?> {
        return sessionRepository.getOldPayExplainerAvailabilityState()
    }
}
