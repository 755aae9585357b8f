/*
 * Rejects a blank place name with a Failure wrapping an InternalError before the repository is
 * ever called. Otherwise it asks the repository for places matching the name and type. That result
 * is then passed through the inherited excludePlaceFromResult together with the caller's excluded
 * place IDs.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams

/**
 * Search places by name.
 */
class SearchPlacesByNameUseCase(
    private val geoServicesRepository: GeoServicesRepository
) : PlaceSearchUseCase(),
    ComplexUseCase<PlaceSearchParams, List<PlaceEntity>> {

    /**
     * Search places by name.
     */
    override suspend fun getResult(params: PlaceSearchParams): Result<List<PlaceEntity>> {
        // isBlank also treats whitespace-only names such as "   " as empty, so they fail here too.
        if (params.name.isBlank()) {
            val error = Error.InternalError(
                cause = IllegalArgumentException("Place name must not be empty")
            )
            return Result.Failure(error)
        }

        return excludePlaceFromResult(
            geoServicesRepository.searchPlacesByName(params.name, params.type),
            params.excludedPlaceIds
        )
    }
}
