/*
 * Writes a user entity to the session repository and returns the Boolean result it reports.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveUserUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<UserEntity, Boolean> {

    /**
     * This is the same setUser call the login flow makes, but without credentials or any reloads.
     */
    override suspend fun getResult(params: UserEntity) =
        sessionRepository.setUser(user = params)
}
