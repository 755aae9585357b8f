package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetInitialDriverTypeUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Result<String?>> {

    /**
     * The repository Result is returned unchanged; a Success may hold a null driver type.
     */
    override suspend fun getResult(): Result<String?> {
        return sessionRepository.getInitialDriverType()
    }
}
