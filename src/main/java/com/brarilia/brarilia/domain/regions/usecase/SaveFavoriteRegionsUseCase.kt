/*
 * Use case that stores the given regions as the session's favourites by passing the whole list to
 * SessionRepository and returning its Result unchanged; no filtering or checking happens here.
 */
package com.brarilia.brarilia.domain.regions.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveFavoriteRegionsUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<List<RegionEntity>, Boolean> {

    override suspend fun getResult(params: List<RegionEntity>): Result<Boolean> =
        sessionRepository.saveFavoriteRegions(params)
}
