/*
 * Declares suspend access to the filter amenity list: read it from a chosen DataSourceType,
 * replace it by saving a list, or delete it, each answer wrapped in Result.
 */
package com.brarilia.brarilia.domain.amenities.repository

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result

interface AmenitiesRepository {
    suspend fun getAvailableForFilter(source: DataSourceType): Result<List<AmenityEntity>>
    suspend fun saveAvailableForFilter(filters: List<AmenityEntity>): Result<Boolean>
    suspend fun deleteAvailableForFilter(): Result<Boolean>
}
