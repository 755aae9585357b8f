/*
 * Exposes the session repository's verified-carrier flag as a use case and returns its Result as
 * is, adding no caching, default or extra check.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetVerifiedCarrierInfoUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    /**
     * Failures pass through unchanged.
     */
    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.getVerifiedCarrierInfo()
    }

}
