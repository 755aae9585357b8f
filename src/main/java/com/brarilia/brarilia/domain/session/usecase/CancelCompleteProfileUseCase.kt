/*
 * Marks the complete-profile upsell as dismissed in the session repository, always passing true,
 * and returns that call's result.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class CancelCompleteProfileUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<Boolean> {
    override suspend fun getResult() = sessionRepository.setCompleteProfileUpsellDismissed(true)
}
