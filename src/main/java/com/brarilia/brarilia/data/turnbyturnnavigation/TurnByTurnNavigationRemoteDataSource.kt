/*
 * The contract the repository calls to fetch directions; it returns a Result so that failures are
 * carried as values.
 */
package com.brarilia.brarilia.data.turnbyturnnavigation

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationParams
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.TurnByTurnNavigationEntity

interface TurnByTurnNavigationRemoteDataSource {
    suspend fun getDirections(params: TurnByTurnNavigationParams): Result<TurnByTurnNavigationEntity>
}
