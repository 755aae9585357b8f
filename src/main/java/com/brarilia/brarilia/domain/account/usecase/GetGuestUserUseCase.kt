/*
 * Returns the guest user stored in the session unchanged. Unlike the create use case, it never
 * creates a guest when none is stored.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetGuestUserUseCase(
    private val sessionRepository: SessionRepository
): SimpleUseCase<GuestUserEntity> {
    override suspend fun getResult(): Result<GuestUserEntity> {
        return sessionRepository.getGuestUser()
    }
}
