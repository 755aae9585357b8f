/*
 * Contract for the on-device store of per-stop dynamic data: saving a batch, reading one stop or
 * several by id, and observing one stop over time. Every call wraps its answer in Result.
 */
package com.brarilia.brarilia.data.truckstops.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import kotlinx.coroutines.flow.Flow

interface TruckStopsDynamicDataLocalDataSource {
    suspend fun save(truckStopData: List<TruckStopDynamicDataEntity>): Result<Boolean>
    suspend fun fetch(truckStopId: String): Result<TruckStopDynamicDataEntity>
    suspend fun fetch(truckStopIds: List<String>): Result<List<TruckStopDynamicDataEntity>>
    fun getFlow(truckStopId: String): Result<Flow<TruckStopDynamicDataEntity>>
}
