/*
 * Saves the given environment as the selected one via the session repository.
 */
package com.brarilia.brarilia.domain.platform.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveSelectedEnvironmentUseCase(private val sessionRepository: SessionRepository) :
    ComplexUseCase<EnvironmentEntity, Boolean> {
    override suspend fun getResult(params: EnvironmentEntity): Result<Boolean> {
        // The repository's Result is returned unwrapped, so its Boolean or failure reaches callers
        // unchanged.
        return sessionRepository.setSelectedEnvironment(params)
    }
}
