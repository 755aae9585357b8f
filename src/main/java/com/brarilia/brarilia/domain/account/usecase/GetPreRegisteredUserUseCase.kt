/*
 * Reads the pre-registered user kept by the session repository and forwards its Result, typed
 * Any?, without inspecting or converting it.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPreRegisteredUserUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Any?> {
    override suspend fun getResult(): Result<Any?> {
        return sessionRepository.getPreRegisteredUser()
    }
}
