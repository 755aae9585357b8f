/*
 * Records in the session that the BrariliaCard FAQ dialog was viewed. It takes no input and always
 * writes true, so this use case cannot clear the flag.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

internal class SetBrariliaCardFaqDialogViewedUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.setBrariliaCardFaqDialogViewed(true)
    }
}
