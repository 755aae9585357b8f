/*
 * Fetches the single saved favorite region from the session repository and returns the
 * repository's Result as is, whether it carries a RegionEntity or a failure.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetFavoriteRegionUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<RegionEntity> {

    override suspend fun getResult(): Result<RegionEntity> {
        return sessionRepository.getFavoriteRegion()
    }
}
