package com.brarilia.brarilia.domain.referral.usecase

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.referral.repository.ReferralRepository

/**
 * Gets the invitation's referral tracker remotely and updates it locally.
 * */
class SyncReferralTrackerStatusUseCase(
    private val referralRepository: ReferralRepository,
) : SimpleUseCase<Boolean> {
    /**
     * The result of deleteAllRewardTracks is ignored; only the save outcome is returned.
     */
    override suspend fun getResult(): Result<Boolean> {
        // A remote failure returns before the delete, so the local status is kept when no new data
        // arrived.
        val status = when (val outcome = referralRepository.getTrackerStatus(DataSourceType.Remote)) {
            is Result.Failure -> return outcome
            is Result.Success -> outcome
        }

        // First, we have to delete the existing referral tracker status to ensure we won't keep old data.
        referralRepository.deleteAllRewardTracks()

        // Now, save the new status.
        return referralRepository.saveTrackerStatus(status.data)
    }
}
