/*
 * Returns the stored guest contact string from the session repository; a Success may carry null,
 * which callers must handle.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetGuestContactUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<String?> {

    override suspend fun getResult(): Result<String?> {
        return sessionRepository.getGuestContact()
    }
}
