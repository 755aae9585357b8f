/*
 * Returns the nullable referral explainer dismissal date read from SessionRepository, through the
 * SimpleUseCase interface, with no further handling.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetReferralExplainerDismissalDateUseCase(private val sessionRepository: SessionRepository) :
    SimpleUseCase<String?> {

    override suspend fun getResult() = sessionRepository.getReferralExplainerDismissalDate()
}
