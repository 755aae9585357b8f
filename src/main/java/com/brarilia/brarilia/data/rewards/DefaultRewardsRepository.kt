/*
 * Implements the rewards repository by passing each call to one of two data sources and returning
 * that source's Result unchanged. The rewards catalogue, redemption options, points, memberships,
 * program details and redemption go only to the remote source. Saving and deleting goals go only
 * to the local source, and reading goals picks between the two. No state is kept beyond the two
 * injected sources, and no method needs another to be called first.
 */
package com.brarilia.brarilia.data.rewards

import com.brarilia.brarilia.data.rewards.datasource.local.RewardsLocalDataSource
import com.brarilia.brarilia.data.rewards.datasource.remote.RemoteRewardsDataSource
import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity
import com.brarilia.brarilia.domain.rewards.entity.PointsEntity
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.domain.rewards.entity.RewardProgramMembership
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.rewards.usecase.RedeemParams
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams

/**
 * Both sources come in through the constructor, and the class keeps no cache, so every call goes
 * straight to a source.
 */
class DefaultRewardsRepository(
    private val rewardsLocalDataSource: RewardsLocalDataSource,
    private val rewardsRemoteRewardsDataSource: RemoteRewardsDataSource
) : RewardsRepository {
    override suspend fun getAllRewardsPaginated(rewardsSearchParams: RewardsSearchParams): Result<PaginatedResults<RewardEntity>> {
        return rewardsRemoteRewardsDataSource.getAllRewards(rewardsSearchParams)
    }

    override suspend fun getRedemptionOptions(programId: Int): Result<List<RedemptionOption>> {
        return rewardsRemoteRewardsDataSource.getRedemptionOptions(programId)
    }

    override suspend fun getRewardPoints(id: Int): Result<PointsEntity> {
        return rewardsRemoteRewardsDataSource.getRewardPoints(id)
    }

    override suspend fun getRewardProgramMemberships(): Result<List<RewardProgramMembership>> {
        return rewardsRemoteRewardsDataSource.getRewardProgramMemberships()
    }

    override suspend fun getRewardsProgram(): Result<RewardsProgramEntity> {
        return rewardsRemoteRewardsDataSource.getRewards()
    }

    /**
     * The Boolean Result comes straight from the remote source, and no locally stored goals are
     * touched by a redemption.
     */
    override suspend fun redeemPointsRewards(params: RedeemParams): Result<Boolean> {
        return rewardsRemoteRewardsDataSource.redeemPointsRewards(params)
    }

    /**
     * LocalStorage reads the goals kept on the device; any other source fetches them.
     */
    override suspend fun getGoals(from: StorageSource, access: String): Result<List<GoalEntity>> {
        return if (from is StorageSource.LocalStorage) {
            rewardsLocalDataSource.getGoals()
        } else {
            // The access string is used only on this remote branch, and a local read ignores it.
            rewardsRemoteRewardsDataSource.getGoals(access)
        }
    }

    /**
     * Goals are written only to the device store, and nothing here sends them to the remote
     * source.
     */
    override suspend fun saveGoals(goals: List<GoalEntity>): Result<Boolean> {
        return rewardsLocalDataSource.saveGoals(goals)
    }

    /**
     * Only the locally stored goals are cleared, and no remote call is made.
     */
    override suspend fun deleteGoals(): Result<Boolean> {
        return rewardsLocalDataSource.deleteGoals()
    }

}
