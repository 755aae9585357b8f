/*
 * Declares access to the changing data of truck stops. Callers can fetch one stop or several by id
 * from a chosen data source, or observe one stop as a flow.
 */
package com.brarilia.brarilia.domain.truckstops.repository

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import kotlinx.coroutines.flow.Flow

interface TruckStopsDynamicDataRepository {
    suspend fun fetch(
        truckStopId: String,
        source: DataSourceType
    ): Result<TruckStopDynamicDataEntity>

    suspend fun fetch(
        truckStopIds: List<String>,
        source: DataSourceType
    ): Result<List<TruckStopDynamicDataEntity>>

    /**
     * Not a suspend function: the Flow comes wrapped in a Result, so callers unwrap it before
     * collecting any updates.
     */
    fun getFlow(truckStopId: String): Result<Flow<TruckStopDynamicDataEntity>>
}
