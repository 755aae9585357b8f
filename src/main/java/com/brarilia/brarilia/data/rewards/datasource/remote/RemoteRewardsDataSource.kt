/*
 * Declares the remote rewards operations that the data layer can call, each a suspend function
 * that returns a Result instead of throwing.
 */
package com.brarilia.brarilia.data.rewards.datasource.remote

import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity
import com.brarilia.brarilia.domain.rewards.entity.PointsEntity
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.domain.rewards.entity.RewardProgramMembership
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.domain.rewards.usecase.RedeemParams
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams

interface RemoteRewardsDataSource {

    /**
     * Returns one page of rewards chosen by the search params.
     */
    suspend fun getAllRewards(rewardsSearchParams: RewardsSearchParams): Result<PaginatedResults<RewardEntity>>

    suspend fun getRedemptionOptions(programId: Int): Result<List<RedemptionOption>>

    /**
     * Returns the points data for the program with the given id.
     */
    suspend fun getRewardPoints(id: Int): Result<PointsEntity>

    suspend fun getRewardProgramMemberships(): Result<List<RewardProgramMembership>>

    suspend fun getRewards(): Result<RewardsProgramEntity>

    /**
     * Redeems points as described by the params and returns a success flag.
     */
    suspend fun redeemPointsRewards(params: RedeemParams): Result<Boolean>

    /**
     * Returns goals for the given access value.
     */
    suspend fun getGoals(access: String): Result<List<GoalEntity>>

}
