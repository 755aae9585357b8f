/*
 * Hands the rewards program lookup straight to the repository and returns its result as is,
 * failures included.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository

/**
 * Get the users' rewards program information from the repository.
 */
class GetRewardsProgramUseCase(
    private val rewardsRepository: RewardsRepository
) : SimpleUseCase<RewardsProgramEntity> {

    /**
     * The return type is inferred from the repository call.
     */
    override suspend fun getResult() = rewardsRepository.getRewardsProgram()

}
