/*
 * Contract for loading, searching, updating and subscribing to weigh stations, each returning a
 * Result; only getLastStatus has a default body, built on statusHistory.
 */
package com.brarilia.brarilia.domain.weighstations.repository

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity

interface WeighStationsRepository {
    suspend fun searchInBounds(bounds: SearchBounds): Result<List<WeighStationEntity>>

    suspend fun get(id: String): Result<WeighStationEntity>

    suspend fun statusHistory(id: String?): Result<List<WeighStationUpdateEntity>>

    /**
     * Returns the most recent entry of the status history.
     */
    suspend fun getLastStatus(id: String?): Result<WeighStationUpdateEntity> {
        // The final list element is taken as the newest, so implementations must order history
        // oldest first.
        val lastUpdate = statusHistory(id).dataOrNull?.lastOrNull()
        return if (lastUpdate != null) {
            Result.Success(lastUpdate)
        } else {
            // A failed history call and an empty history both end here, and the original error is
            // not passed on.
            Result.Failure(Error.InternalError())
        }
    }

    suspend fun updateStatus(params: UpdateParams): Result<WeighStationUpdateEntity>

    suspend fun subscribe(id: String): Result<WeighStationEntity>

    suspend fun unsubscribe(id: String): Result<WeighStationEntity>
}
