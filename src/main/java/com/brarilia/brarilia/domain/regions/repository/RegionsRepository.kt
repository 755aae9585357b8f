/*
 * Suspending data-access contract for regions: reading from a chosen storage source, bulk saving,
 * bulk deleting and lookup by region type, each answering with a Result.
 */
package com.brarilia.brarilia.domain.regions.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity

interface RegionsRepository {

    suspend fun getAll(from: StorageSource): Result<List<RegionEntity>>
    suspend fun saveAll(regions: List<RegionEntity>): Result<Boolean>
    suspend fun deleteAll(): Result<Boolean>
    suspend fun searchByCode(codes: List<RegionTypeEntity>): Result<List<RegionEntity>>
}
