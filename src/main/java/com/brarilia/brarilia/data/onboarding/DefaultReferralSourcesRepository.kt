/*
 * Referral sources repository that passes each request straight to its data source and returns
 * that Result unchanged, with no caching or mapping.
 */
package com.brarilia.brarilia.data.onboarding

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.ReferralSourcesEntity
import com.brarilia.brarilia.domain.onboarding.repository.ReferralSourcesRepository

internal class DefaultReferralSourcesRepository(
    private val remoteDataSource: ReferralSourcesDataSource
) : ReferralSourcesRepository {
    override suspend fun getReferralSources(): Result<List<ReferralSourcesEntity>> =
        remoteDataSource.getReferralSources()
}
