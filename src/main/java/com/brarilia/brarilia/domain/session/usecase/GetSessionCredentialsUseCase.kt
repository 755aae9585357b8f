package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetSessionCredentialsUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<AuthenticationCredentialsEntity> {

    /**
     * Success can carry null credentials, so a successful result alone does not mean credentials
     * exist.
     */
    override suspend fun getResult(): Result<AuthenticationCredentialsEntity> {
        return sessionRepository.getSessionCredentials()
    }
}
