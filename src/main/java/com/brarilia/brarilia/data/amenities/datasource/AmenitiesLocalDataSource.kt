/*
 * Contract for the local store of amenities offered as filters: delete, read and save, with each
 * outcome wrapped in a Result.
 */
package com.brarilia.brarilia.data.amenities.datasource

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.Result

interface AmenitiesLocalDataSource {

    suspend fun deleteAvailableForFilter(): Result<Boolean>

    suspend fun getAvailableForFilter(): Result<List<AmenityEntity>>

    suspend fun saveAvailableForFilter(filters: List<AmenityEntity>): Result<Boolean>

}
