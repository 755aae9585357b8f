/*
 * Declares the suspend contract for rewards data: paginated reward search, program and membership
 * lookups, point balances, redemption options, redeeming points, and reading, saving and deleting
 * goals. Every operation returns a Result wrapper, so the caller must check for failure as a
 * value. The use cases in this package hold a RewardsRepository and call it directly.
 */
package com.brarilia.brarilia.domain.rewards.repository

import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity
import com.brarilia.brarilia.domain.rewards.entity.PointsEntity
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.domain.rewards.entity.RewardProgramMembership
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.domain.rewards.usecase.RedeemParams
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams

interface RewardsRepository {

    /**
     * GetAllRewardsUseCase hands its search params to this method unchanged.
     */
    suspend fun getAllRewardsPaginated(
        rewardsSearchParams: RewardsSearchParams
    ): Result<PaginatedResults<RewardEntity>>

    suspend fun getRewardsProgram(): Result<RewardsProgramEntity>

    suspend fun getRewardProgramMemberships(): Result<List<RewardProgramMembership>>

    suspend fun getRewardPoints(id: Int): Result<PointsEntity>

    /**
     * GetRedemptionOptionsUseCase passes its Int parameter straight in as programId.
     */
    suspend fun getRedemptionOptions(programId: Int): Result<List<RedemptionOption>>

    suspend fun redeemPointsRewards(params: RedeemParams): Result<Boolean>

    /**
     * LocalStorage reads the stored goals; any other source fetches them with the access token.
     */
    suspend fun getGoals(from: StorageSource, access: String = ""): Result<List<GoalEntity>>

    /**
     * Like deleteGoals and redeemPointsRewards, this reports a Boolean inside Result, so a caller
     * checks both the Result case and the flag.
     */
    suspend fun saveGoals(goals: List<GoalEntity>): Result<Boolean>

    suspend fun deleteGoals(): Result<Boolean>
}

