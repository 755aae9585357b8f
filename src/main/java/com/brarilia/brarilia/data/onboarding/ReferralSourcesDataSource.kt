/*
 * Contract for loading referral sources, with the outcome wrapped in a domain Result.
 */
package com.brarilia.brarilia.data.onboarding

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.ReferralSourcesEntity

internal interface ReferralSourcesDataSource {
    suspend fun getReferralSources(): Result<List<ReferralSourcesEntity>>
}
