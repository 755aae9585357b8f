/*
 * Contract for loading every region remotely, reporting failures as a Result instead of throwing.
 */
package com.brarilia.brarilia.data.regions.datasource.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.regions.entity.RegionEntity

interface RegionsRemoteDataSource {
    suspend fun getAll(): Result<List<RegionEntity>>
}
