/*
 * Passes through the session repository's stored referral-explainer dismissal date as a nullable
 * string, with no parsing or checks.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetLastReferralSkipUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<String?> {
    override suspend fun getResult() = sessionRepository.getReferralExplainerDismissalDate()
}
