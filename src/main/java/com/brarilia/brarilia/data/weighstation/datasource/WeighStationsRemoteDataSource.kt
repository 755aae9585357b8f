/*
 * Declares the remote operations the repository delegates to: reading one station, searching
 * within bounds, posting a status update, subscribing, unsubscribing and reading status history.
 * Each one suspends and reports its outcome as a Result value.
 */
package com.brarilia.brarilia.data.weighstation.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import com.brarilia.brarilia.domain.weighstations.repository.SearchBounds
import com.brarilia.brarilia.domain.weighstations.repository.UpdateParams

interface WeighStationsRemoteDataSource {

    suspend fun get(id: String): Result<WeighStationEntity>

    suspend fun searchInBounds(bounds: SearchBounds): Result<List<WeighStationEntity>>

    suspend fun updateStatus(params: UpdateParams): Result<WeighStationUpdateEntity>

    suspend fun subscribe(id: String): Result<WeighStationEntity>

    suspend fun unsubscribe(id: String): Result<WeighStationEntity>

    /**
     * Unlike the other operations, the id here is nullable.
     */
    suspend fun statusHistory(id: String?): Result<List<WeighStationUpdateEntity>>
}
