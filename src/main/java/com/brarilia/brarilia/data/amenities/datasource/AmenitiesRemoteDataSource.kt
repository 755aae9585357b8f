/*
 * Read-only contract for fetching the amenities available as filters from the remote side, wrapped
 * in a Result.
 */
package com.brarilia.brarilia.data.amenities.datasource

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.Result

interface AmenitiesRemoteDataSource {
    suspend fun getAvailableForFilter(): Result<List<AmenityEntity>>
}
