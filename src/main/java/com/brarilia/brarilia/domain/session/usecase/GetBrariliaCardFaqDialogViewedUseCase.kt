/*
 * Reports whether the card FAQ dialog has been viewed by passing the session repository's stored
 * flag, including any Failure, through unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetBrariliaCardFaqDialogViewedUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.isBrariliaCardFaqDialogViewed()
    }
}
