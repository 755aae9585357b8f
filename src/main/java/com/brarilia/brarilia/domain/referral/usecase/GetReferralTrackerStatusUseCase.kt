/*
 * Reads the referral tracker status from the local source only and returns the repository's result
 * as it is. The sync use case is the one that fetches the remote status and stores it.
 */
package com.brarilia.brarilia.domain.referral.usecase

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerEntity
import com.brarilia.brarilia.domain.referral.repository.ReferralRepository

/**
 * Gets the referral invitation tracker status from the local data source.
 * */
class GetReferralTrackerStatusUseCase(
    private val referralRepository: ReferralRepository,
) : SimpleUseCase<ReferralTrackerEntity> {
    override suspend fun getResult(): Result<ReferralTrackerEntity> = referralRepository.getTrackerStatus(
        DataSourceType.Local
    )
}
