/*
 * Contract for fetching per-stop dynamic data from the remote side, for one stop id or a list of
 * ids, with each answer wrapped in Result.
 */
package com.brarilia.brarilia.data.truckstops.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity

interface TruckStopsDynamicDataRemoteDataSource {
    suspend fun fetch(truckStopId: String): Result<TruckStopDynamicDataEntity>
    suspend fun fetch(truckStopIds: List<String>): Result<List<TruckStopDynamicDataEntity>>
}
