/*
 * Returns the saved place searches minus those whose ids are listed in the params, filtering
 * inline instead of through the shared helper.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository

class GetRecentSearchedPlacesUseCase(
    private val geoServicesRepository: GeoServicesRepository
) : ComplexUseCase<GetRecentSearchedPlacesUseCase.Params, List<PlaceEntity>> {

    override suspend fun getResult(params: Params): Result<List<PlaceEntity>> {
        val placeSearchesResult = geoServicesRepository.getPlaceSearches()
        if (placeSearchesResult is Result.Success) {
            // For example, ids [a, b, c] with excluded [b] give [a, c]. The default empty
            // exclusion list keeps every place, though still in a new list.
            return Result.Success(placeSearchesResult.data.filter { placeSearch ->
                return@filter !params.excludedLocationIds.contains(placeSearch.id)
            })
        }
        // Any non-success result is returned exactly as the repository produced it.
        return placeSearchesResult
    }

    data class Params(
        val excludedLocationIds: List<String> = listOf()
    )
}
