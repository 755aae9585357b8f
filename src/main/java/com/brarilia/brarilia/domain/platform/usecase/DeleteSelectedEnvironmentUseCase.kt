/*
 * Removes the stored selected environment through the session repository and returns that call's
 * result.
 */
package com.brarilia.brarilia.domain.platform.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class DeleteSelectedEnvironmentUseCase(private val sessionRepository: SessionRepository) :
    SimpleUseCase<Any> {
    /**
     * Typed as Any, so callers should rely on no particular value inside.
     */
    override suspend fun getResult() = sessionRepository.deleteSelectedEnvironment()
}
