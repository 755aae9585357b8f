/*
 * Finds the first membership flagged as the dollar point program and asks the same repository for
 * that program's point balance.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.rewards.entity.PointsEntity
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository

/**
 * Get the users reward point balance.
 */
class GetRewardPointsUseCase(
    private val rewardsRepository: RewardsRepository
) : SimpleUseCase<PointsEntity> {

    override suspend fun getResult(): Result<PointsEntity> {
        // A null membership list, no dollar point membership, or a null program or id all end at
        // the failure below; a failure from getRewardPoints is returned unchanged.
        return rewardsRepository.getRewardProgramMemberships().dataOrNull
            ?.find { it.isDollarPointProgram }
            ?.rewardProgram
            ?.id
            ?.let {
                rewardsRepository.getRewardPoints(it)
            }
            ?: return Result.Failure(
                Error.InternalError(
                    message ="Dollar Point Reward program Id is unavailable"
                )
            )
    }
}
