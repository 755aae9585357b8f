/*
 * Looks up place details by a string identifier through the repository, passing the identifier on
 * and returning the repository's Result unchanged.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository

class GetPlaceDetailsByIdUseCase(
    private val geoServicesRepository: GeoServicesRepository
) : ComplexUseCase<String, PlaceDetailEntity> {
    override suspend fun getResult(params: String) = geoServicesRepository.getPlaceDetails(params)
}
