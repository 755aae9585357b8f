/*
 * Declares the storage contract for the referral tracker: reading its status from a chosen data
 * source, saving a status, and clearing all stored reward tracks.
 */
package com.brarilia.brarilia.domain.referral.repository

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerEntity

interface ReferralRepository {
    suspend fun getTrackerStatus(from: DataSourceType): Result<ReferralTrackerEntity>
    suspend fun saveTrackerStatus(rewardsStatus: ReferralTrackerEntity): Result<Boolean>
    suspend fun deleteAllRewardTracks(): Result<Boolean>
}
