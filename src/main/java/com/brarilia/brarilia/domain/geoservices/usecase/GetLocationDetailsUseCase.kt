/*
 * Resolves details for a given point by delegating directly to the repository, taking the point as
 * its parameter and returning the repository's Result unchanged.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.entity.LocationDetailsEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository

class GetLocationDetailsUseCase(
    private val geoServicesRepository: GeoServicesRepository
) : ComplexUseCase<PointEntity, LocationDetailsEntity> {
    override suspend fun getResult(params: PointEntity) = geoServicesRepository.getLocationDetails(params)
}
