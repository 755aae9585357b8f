/*
 * Builds the map filter list, but only when the "map_filter_status" parameter is true. It tries
 * the remote source first; a non-empty remote list replaces the stored list and is returned, while
 * a failed or empty remote read falls back to the local copy.
 */
package com.brarilia.brarilia.domain.amenities.usecase

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.amenities.repository.AmenitiesRepository
import com.brarilia.brarilia.domain.base.DataSourceType.Local
import com.brarilia.brarilia.domain.base.DataSourceType.Remote
import com.brarilia.brarilia.domain.base.Error.InternalError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetAmenitiesFilterUseCase(
    private val amenitiesRepository: AmenitiesRepository,
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<List<AmenityEntity>> {

    /**
     * Collapses any non-Success result to null, so remote errors look the same as no data.
     */
    private suspend fun fetchAmenities(): List<AmenityEntity>? {
        val result = amenitiesRepository.getAvailableForFilter(source = Remote)
        return if (result is Success) result.data else null
    }

    override suspend fun getResult(): Result<List<AmenityEntity>> {
        // A Failure, null data or a value not exactly true all count as disabled.
        val isMapFilterEnabled = when (val parameterResult = parametersRepository.getByCode("map_filter_status")) {
            is Success -> parameterResult.data?.valueAsBoolean == true
            is Failure -> false
        }

        if (!isMapFilterEnabled) {
            return Failure(InternalError(message = "Filters not available"))
        }

        val remoteAmenities = fetchAmenities()
        return when {
            // The local Result is passed through unchanged, so it may itself be a Failure or an
            // empty list.
            remoteAmenities.isNullOrEmpty() -> {
                val localResult = amenitiesRepository.getAvailableForFilter(source = Local)
                localResult
            }

            else -> {
                // Delete runs before save so the stored list ends up holding only the remote
                // entries; the Result of each call is not read, and Success with the remote list
                // is returned either way.
                amenitiesRepository.deleteAvailableForFilter()
                amenitiesRepository.saveAvailableForFilter(filters = remoteAmenities)
                Success(data = remoteAmenities)
            }
        }
    }
}
