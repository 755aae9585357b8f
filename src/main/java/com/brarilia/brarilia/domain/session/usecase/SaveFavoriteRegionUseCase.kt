/*
 * Saves one RegionEntity as the favorite region via saveFavoriteRegion and returns the
 * repository's Boolean Result unchanged; the region is not validated here.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveFavoriteRegionUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<RegionEntity, Boolean> {

    override suspend fun getResult(params: RegionEntity): Result<Boolean> {
        return sessionRepository.saveFavoriteRegion(params)
    }
}
