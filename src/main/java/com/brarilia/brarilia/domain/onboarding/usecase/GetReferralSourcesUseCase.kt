/*
 * Use case that fetches referral sources by delegating directly to ReferralSourcesRepository; it
 * takes no parameters and adds no processing of its own.
 */
package com.brarilia.brarilia.domain.onboarding.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.onboarding.entity.ReferralSourcesEntity
import com.brarilia.brarilia.domain.onboarding.repository.ReferralSourcesRepository

class GetReferralSourcesUseCase(
        private val referralSourcesRepository: ReferralSourcesRepository
) : SimpleUseCase<List<ReferralSourcesEntity>> {

    override suspend fun getResult() = referralSourcesRepository.getReferralSources()
}
