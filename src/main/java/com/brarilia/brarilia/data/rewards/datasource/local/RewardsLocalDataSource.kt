/*
 * Local storage contract for reward goals: read all, save a list and delete all, each returning a
 * Result.
 */
package com.brarilia.brarilia.data.rewards.datasource.local

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity

interface RewardsLocalDataSource {
    suspend fun getGoals(): Result<List<GoalEntity>>
    suspend fun saveGoals(goals: List<GoalEntity>): Result<Boolean>
    suspend fun deleteGoals(): Result<Boolean>
}
