/*
 * Implements the weigh station repository by passing every call and its argument straight to one
 * remote data source and returning that source's Result unchanged, success or failure alike. It
 * keeps no state of its own besides that data source, so there is no cache, retry or call order to
 * respect here.
 */
package com.brarilia.brarilia.data.weighstation

import com.brarilia.brarilia.data.weighstation.datasource.WeighStationsRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import com.brarilia.brarilia.domain.weighstations.repository.SearchBounds
import com.brarilia.brarilia.domain.weighstations.repository.UpdateParams
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository

class DefaultWeighStationsRepository(
    private val remoteDataSource: WeighStationsRemoteDataSource,
) : WeighStationsRepository {

    override suspend fun get(id: String): Result<WeighStationEntity> {
        return remoteDataSource.get(id)
    }

    override suspend fun searchInBounds(bounds: SearchBounds): Result<List<WeighStationEntity>> {
        return remoteDataSource.searchInBounds(bounds)
    }

    override suspend fun updateStatus(params: UpdateParams): Result<WeighStationUpdateEntity> {
        return remoteDataSource.updateStatus(params)
    }

    override suspend fun subscribe(id: String): Result<WeighStationEntity> {
        return remoteDataSource.subscribe(id)
    }

    override suspend fun unsubscribe(id: String): Result<WeighStationEntity> {
        return remoteDataSource.unsubscribe(id)
    }

    /**
     * The id may be null and is passed on as is; what a null id selects is left to the data
     * source.
     */
    override suspend fun statusHistory(id: String?): Result<List<WeighStationUpdateEntity>> {
        return remoteDataSource.statusHistory(id)
    }
}
