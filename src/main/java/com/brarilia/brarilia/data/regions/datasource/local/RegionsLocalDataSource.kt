/*
 * Contract for the on-device store of region entities, covering bulk reads, writes and deletes
 * plus lookup by region type, with every outcome wrapped in a Result.
 */
package com.brarilia.brarilia.data.regions.datasource.local

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity

interface RegionsLocalDataSource {

    suspend fun getAll(): Result<List<RegionEntity>>

    suspend fun saveAll(regions: List<RegionEntity>): Result<Boolean>

    suspend fun deleteAll(): Result<Boolean>

    suspend fun searchByCode(codes: List<RegionTypeEntity>): Result<List<RegionEntity>>
}
