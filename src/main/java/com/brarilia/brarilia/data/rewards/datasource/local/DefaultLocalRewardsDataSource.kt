/*
 * Stores reward goals in the "goals" collection of the Couchbase database manager, with read, bulk
 * insert and delete-all. Each operation turns the manager's successful transaction into a Success
 * and its failure into a DataStorageError that keeps the underlying error as its cause.
 */
package com.brarilia.brarilia.data.rewards.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.brarilia.brarilia.data.rewards.datasource.local.mapper.GoalsEntityToDocument
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity

internal class DefaultLocalRewardsDataSource(
    private val databaseManager: CouchbaseDatabaseManager
) : RewardsLocalDataSource {
    override suspend fun getGoals(): Result<List<GoalEntity>> {

        return when (val result = databaseManager.query(
            params = QueryParams(collection = "goals"),
            modelType = GoalEntity::class.java
        )) {
            is TransactionResult.Successful -> Result.Success(result.data)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    override suspend fun saveGoals(goals: List<GoalEntity>): Result<Boolean> {

        // The mapper's collection name must match the "goals" string used by getGoals and
        // deleteGoals, or saved goals would not be found or cleared.
        val mapper = GoalsEntityToDocument(collectionName = "goals")

        return when (val result = databaseManager.insert(data = mapper
.mapFrom(goals))) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    override suspend fun deleteGoals(): Result<Boolean> {
        // Success always carries true here, so callers learn of problems only through Failure.
        return when (
            val result = databaseManager.deleteAll(
                params = QueryParams(collection = "goals"),
                modelType = GoalEntity::class.java
            )
        ) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }
}
