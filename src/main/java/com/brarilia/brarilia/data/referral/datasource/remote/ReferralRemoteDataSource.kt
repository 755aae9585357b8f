/*
 * Contract for fetching the user's referral tracker status from a remote source, wrapped in a
 * Result.
 */
package com.brarilia.brarilia.data.referral.datasource.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerEntity

interface ReferralRemoteDataSource {

    suspend fun getTrackerStatus()
            : Result<ReferralTrackerEntity>

}
