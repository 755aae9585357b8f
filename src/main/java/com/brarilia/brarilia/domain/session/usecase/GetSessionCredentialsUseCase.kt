/*
 * Fetches the authentication credentials kept for the current session, as a thin pass-through to
 * the session repository.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetSessionCredentialsUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<AuthenticationCredentialsEntity> {

    /**
     * Without stored credentials this fails with SessionExpiredError, so a Success always carries
     * credentials.
     */
    override suspend fun getResult(): Result<AuthenticationCredentialsEntity> {
        // No retry or refresh happens here; any failure reaches the caller exactly as the
        // repository returned it.
        return sessionRepository.getSessionCredentials()
    }
}
