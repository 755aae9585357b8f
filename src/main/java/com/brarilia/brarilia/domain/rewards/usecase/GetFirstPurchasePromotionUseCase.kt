/*
 * Pulls the expiring first-purchase promotion out of the rewards program that the repository
 * returns, and reports an internal error when there is none.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.rewards.entity.ExpiringFirstPurchaseEntity
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository

class GetFirstPurchasePromotionUseCase(
    private val rewardsRepository: RewardsRepository
) : SimpleUseCase<ExpiringFirstPurchaseEntity> {
    override suspend fun getResult(): Result<ExpiringFirstPurchaseEntity> {
        return when (val result = rewardsRepository.getRewardsProgram()) {
            is Result.Success -> {
                // A successful fetch with a null expiringFirstPurchase gives the same "Empty
                // value" error as a failed fetch, and the repository's own error is dropped, so
                // callers cannot tell the two cases apart.
                result.data.expiringFirstPurchase?.let { Result.Success(it) }
                    ?: Result.Failure(Error.InternalError(message = "Empty value"))
            }
            else -> Result.Failure(Error.InternalError(message = "Empty value"))
        }
    }
}
