/*
 * Declares a suspending lookup of referral source entities, wrapped in the domain Result type.
 */
package com.brarilia.brarilia.domain.onboarding.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.ReferralSourcesEntity

interface ReferralSourcesRepository {
    suspend fun getReferralSources(): Result<List<ReferralSourcesEntity>>
}
