/*
 * Contract for storing the referral tracker locally: save one, read one back, or clear all. Each
 * call suspends and returns a Result.
 */
package com.brarilia.brarilia.data.referral.datasource.local

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerEntity

interface ReferralLocalDataSource {
    suspend fun saveTrackerStatus(rewardsStatus: ReferralTrackerEntity): Result<Boolean>
    suspend fun getTrackerStatus(): Result<ReferralTrackerEntity>
    suspend fun deleteAllRewardTracks(): Result<Boolean>
}
