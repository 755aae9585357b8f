/*
 * Implements the domain repository by forwarding each directions request unchanged to the remote
 * data source, so callers get that source's Result, success or failure, exactly as it was
 * produced.
 */
package com.brarilia.brarilia.data.turnbyturnnavigation

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationParams
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationRepository
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.TurnByTurnNavigationEntity

class DefaultTurnByTurnNavigationRepository(
    private val turnNavigationRemoteDataSource: TurnByTurnNavigationRemoteDataSource
) : TurnByTurnNavigationRepository {

    override suspend fun getDirections(params: TurnByTurnNavigationParams): Result<TurnByTurnNavigationEntity> {
        return turnNavigationRemoteDataSource.getDirections(params)
    }
}
