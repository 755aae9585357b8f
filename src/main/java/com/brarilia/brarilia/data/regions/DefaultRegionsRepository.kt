/*
 * Sends region reads to either the local or the remote data source, depending on the StorageSource
 * the caller passes. Saves, deletes and searches by code always use the local source only.
 */
package com.brarilia.brarilia.data.regions

import com.brarilia.brarilia.data.regions.datasource.local.RegionsLocalDataSource
import com.brarilia.brarilia.data.regions.datasource.remote.RegionsRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity
import com.brarilia.brarilia.domain.regions.repository.RegionsRepository

class DefaultRegionsRepository(
    private val localDataSource: RegionsLocalDataSource,
    private val remoteDataSource: RegionsRemoteDataSource
): RegionsRepository {
    /**
     * Only StorageSource.LocalStorage reads from the local source; every other StorageSource value
     * falls through the else branch to the remote source.
     */
    override suspend fun getAll(from: StorageSource): Result<List<RegionEntity>> =
        when(from) {
            StorageSource.LocalStorage -> localDataSource.getAll()
            else -> remoteDataSource.getAll()
        }

    override suspend fun saveAll(regions: List<RegionEntity>): Result<Boolean> =
        localDataSource.saveAll(regions)

    override suspend fun deleteAll(): Result<Boolean> =
        localDataSource.deleteAll()

    /**
     * Searching has no remote path, so it only finds regions that were saved locally through
     * saveAll.
     */
    override suspend fun searchByCode(codes: List<RegionTypeEntity>): Result<List<RegionEntity>> =
        localDataSource.searchByCode(codes)
}
