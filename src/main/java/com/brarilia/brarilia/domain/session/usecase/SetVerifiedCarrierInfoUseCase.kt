/*
 * Marks carrier info as verified in the session. It takes no input, always writes true and returns
 * the repository's Result.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SetVerifiedCarrierInfoUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.setVerifiedCarrierInfo(true)
    }
}
