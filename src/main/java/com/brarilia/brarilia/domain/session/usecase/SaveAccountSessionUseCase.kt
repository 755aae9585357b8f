/*
 * Stores the given UserEntity as the session user through setUser and returns the repository's
 * Boolean Result as is, including any failure.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveAccountSessionUseCase(private val sessionRepository: SessionRepository) :
    ComplexUseCase<UserEntity, Boolean> {
    override suspend fun getResult(params: UserEntity): Result<Boolean> {
        return sessionRepository.setUser(params)
    }
}
