/*
 * Repository for truck-stop dynamic data that picks a source on each call. A Remote fetch writes
 * its result to the local source when it succeeds. Every other DataSourceType reads only local
 * data. getFlow always delegates to the local source.
 */
package com.brarilia.brarilia.data.truckstops

import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsDynamicDataLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsDynamicDataRemoteDataSource
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository
import kotlinx.coroutines.flow.Flow

class DefaultTruckStopsDynamicDataRepository(
    private val localDataSource: TruckStopsDynamicDataLocalDataSource,
    private val remoteDataSource: TruckStopsDynamicDataRemoteDataSource
) : TruckStopsDynamicDataRepository {
    override suspend fun fetch(
        truckStopId: String,
        source: DataSourceType
    ): Result<TruckStopDynamicDataEntity> {
        return when (source) {
            is DataSourceType.Remote -> {
                // A Failure is returned unchanged and nothing is saved. On success, the single
                // entity is wrapped in a one-element list because save takes a list.
                remoteDataSource.fetch(truckStopId).also {
                    if (it is Result.Success) {
                        localDataSource.save(listOf(it.data))
                    }
                }
            }

            else -> localDataSource.fetch(truckStopId)
        }
    }

    override suspend fun fetch(
        truckStopIds: List<String>,
        source: DataSourceType
    ): Result<List<TruckStopDynamicDataEntity>> {
        return when (source) {
            is DataSourceType.Remote -> {
                remoteDataSource.fetch(truckStopIds).also {
                    if (it is Result.Success) {
                        // The remote list is saved exactly as returned. A successful empty list
                        // still calls save, with no items.
                        localDataSource.save(it.data)
                    }
                }
            }
            else -> localDataSource.fetch(truckStopIds)
        }
    }

    override fun getFlow(truckStopId: String): Result<Flow<TruckStopDynamicDataEntity>> {
        return localDataSource.getFlow(truckStopId)
    }
}
