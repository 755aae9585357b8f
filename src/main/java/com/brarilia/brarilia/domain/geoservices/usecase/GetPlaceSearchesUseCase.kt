/*
 * Loads all saved place searches and removes those whose ids appear in the given list, using the
 * filtering helper inherited from PlaceSearchUseCase. Failures pass through untouched.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository

class GetPlaceSearchesUseCase(
    private val geoServicesRepository: GeoServicesRepository
) : PlaceSearchUseCase(), ComplexUseCase<List<String>, List<PlaceEntity>> {
    override suspend fun getResult(params: List<String>) = excludePlaceFromResult(
        result = geoServicesRepository.getPlaceSearches(),
        excludedPlaces = params
    )
}
