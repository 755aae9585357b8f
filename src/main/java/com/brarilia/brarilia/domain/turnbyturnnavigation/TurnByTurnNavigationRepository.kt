/*
 * Declares the directions source that the use case calls; implementations turn the stops and toll
 * preference into a navigation entity wrapped in a Result.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.TurnByTurnNavigationEntity

interface TurnByTurnNavigationRepository {

    suspend fun getDirections(params: TurnByTurnNavigationParams): Result<TurnByTurnNavigationEntity>

}
