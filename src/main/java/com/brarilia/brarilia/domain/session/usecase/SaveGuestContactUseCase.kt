/*
 * Saves the given guest contact string via the session repository and passes the Boolean Result
 * through; no format or blank check happens here.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveGuestContactUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> {
        return sessionRepository.saveGuestContact(params)
    }
}
