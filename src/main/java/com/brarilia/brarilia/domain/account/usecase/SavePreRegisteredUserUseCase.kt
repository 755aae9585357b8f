/*
 * Stores a pre-registered user through the session repository and returns its Boolean outcome.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.PreregisteredUserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SavePreRegisteredUserUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<PreregisteredUserEntity, Boolean> {

    /**
     * The entity is passed unchanged, and no validation happens here.
     */
    override suspend fun getResult(params: PreregisteredUserEntity) =
        sessionRepository.setPreRegisteredUser(user = params)
}
