/*
 * Stores per-stop dynamic data through the dynamic-data DAO of BrariliaCache. save and the
 * single-id fetch catch any exception and turn it into an InternalError Failure, while the list
 * fetch and getFlow wrap the DAO's answer in Success directly.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local

import com.brarilia.brarilia.data.base.database.BrariliaCache
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsDynamicDataLocalDataSource
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class DefaultTruckStopsDynamicDataLocalDataSource(
    private val brariliaCache: BrariliaCache
) : TruckStopsDynamicDataLocalDataSource {

    override suspend fun save(truckStopData: List<TruckStopDynamicDataEntity>): Result<Boolean> {
        return try {
            val response = brariliaCache.truckStopsDynamicDataDao().insert(truckStopData)
            // insert yields one Long per row, and the save counts as done only when their sum is
            // above zero: [0, 3] gives true, while an empty input list sums to 0 and gives false.
            Result.Success(response.sumOf { it } > 0L)
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }
    }

    override suspend fun fetch(truckStopId: String): Result<TruckStopDynamicDataEntity> {
        return try {
            val entity = brariliaCache.truckStopsDynamicDataDao().get(truckStopId)
            // A missing row becomes Failure, so Success never carries null.

            if (entity != null) Result.Success(entity)
            else Result.Failure(Error.InternalError(message = "Data not found!"))
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }
    }

    override suspend fun fetch(truckStopIds: List<String>): Result<List<TruckStopDynamicDataEntity>> {
        return Result.Success(brariliaCache.truckStopsDynamicDataDao().get(truckStopIds))
    }

    override fun getFlow(truckStopId: String): Result<Flow<TruckStopDynamicDataEntity>> {
        // filterNotNull drops null emissions, so collectors only ever receive an existing entity.
        return Result.Success(brariliaCache.truckStopsDynamicDataDao().getFlow(truckStopId).filterNotNull())
    }
}
