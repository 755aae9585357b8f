/*
 * Sends amenity filter operations to a local or a remote data source. Reads pick the source from
 * the requested DataSourceType, while deletes and saves always go to the local source. Each
 * source's Result is returned unchanged.
 */
package com.brarilia.brarilia.data.amenities

import com.brarilia.brarilia.data.amenities.datasource.AmenitiesLocalDataSource
import com.brarilia.brarilia.data.amenities.datasource.AmenitiesRemoteDataSource
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.amenities.repository.AmenitiesRepository
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result

class DefaultAmenitiesRepository(
    private val amenitiesLocalDataSource: AmenitiesLocalDataSource,
    private val amenitiesRemoteDataSource: AmenitiesRemoteDataSource
) : AmenitiesRepository {

    override suspend fun deleteAvailableForFilter(): Result<Boolean> {
        return amenitiesLocalDataSource.deleteAvailableForFilter()
    }

    override suspend fun getAvailableForFilter(source: DataSourceType): Result<List<AmenityEntity>> {
        // Only Remote selects the network source. Every other DataSourceType value falls through
        // to the local store, so a newly added type would read locally.
        return when (source) {
            is DataSourceType.Remote -> amenitiesRemoteDataSource.getAvailableForFilter()
            else -> amenitiesLocalDataSource.getAvailableForFilter()
        }
    }

    override suspend fun saveAvailableForFilter(filters: List<AmenityEntity>): Result<Boolean> {
        return amenitiesLocalDataSource.saveAvailableForFilter(filters)
    }

}
