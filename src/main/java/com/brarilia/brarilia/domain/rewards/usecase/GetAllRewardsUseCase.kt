/*
 * Adapts RewardsRepository.getAllRewardsPaginated to the ComplexUseCase interface: callers supply
 * RewardsSearchParams and get back one Result holding PaginatedResults of rewards.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams

class GetAllRewardsUseCase(private val rewardsRepository: RewardsRepository): ComplexUseCase<RewardsSearchParams, PaginatedResults<RewardEntity>> {

    override suspend fun getResult(params: RewardsSearchParams): Result<PaginatedResults<RewardEntity>> {
        // There is no mapping or error handling here, so a Failure from the repository reaches the
        // caller as it is.
        return rewardsRepository.getAllRewardsPaginated(params)
    }
}
