/*
 * Exposes the repository's current-location coordinates as a use case with no parameters and
 * returns the repository's Result unchanged, including any failure.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository

class GetCurrentLocationCoordinatesUseCase(
    private val geoServicesRepository: GeoServicesRepository
) : SimpleUseCase<PointEntity> {
    override suspend fun getResult() = geoServicesRepository.getCurrentLocationCoordinates()
}
