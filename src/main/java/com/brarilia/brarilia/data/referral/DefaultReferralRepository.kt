/*
 * Routes referral tracker calls to one of two data sources. Saving and deleting always go to the
 * local source, while reading lets the caller choose remote or local through DataSourceType, so a
 * remote read is not written to the local store here.
 */
package com.brarilia.brarilia.data.referral

import com.brarilia.brarilia.data.referral.datasource.local.ReferralLocalDataSource
import com.brarilia.brarilia.data.referral.datasource.remote.ReferralRemoteDataSource
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerEntity
import com.brarilia.brarilia.domain.referral.repository.ReferralRepository

class DefaultReferralRepository(
    private val referralLocalDataSource: ReferralLocalDataSource,
    private val referralRemoteDataSource: ReferralRemoteDataSource
) : ReferralRepository {

    override suspend fun saveTrackerStatus(rewardsStatus: ReferralTrackerEntity): Result<Boolean> {
        return referralLocalDataSource.saveTrackerStatus(rewardsStatus)
    }

    override suspend fun getTrackerStatus(from: DataSourceType): Result<ReferralTrackerEntity> {
        // Only DataSourceType.Remote reaches the network source; every other DataSourceType value
        // falls through to the local store.
        return when (from) {
            is DataSourceType.Remote -> {
                referralRemoteDataSource.getTrackerStatus()
            }
            else -> {
                referralLocalDataSource.getTrackerStatus()
            }
        }
    }

    override suspend fun deleteAllRewardTracks(): Result<Boolean> {
        return referralLocalDataSource.deleteAllRewardTracks()
    }
}
