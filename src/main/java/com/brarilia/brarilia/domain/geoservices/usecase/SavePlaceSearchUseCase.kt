/*
 * Stores a single place as a saved place search through the repository and hands back the
 * repository's Boolean Result without inspecting or altering it.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository

class SavePlaceSearchUseCase(
    private val geoServicesRepository: GeoServicesRepository
) : ComplexUseCase<PlaceEntity, Boolean> {
    override suspend fun getResult(params: PlaceEntity): Result<Boolean> {
        return geoServicesRepository.savePlaceSearch(params)
    }
}
