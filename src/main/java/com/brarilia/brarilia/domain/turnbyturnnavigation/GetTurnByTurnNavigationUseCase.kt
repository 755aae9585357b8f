/*
 * Fetches turn-by-turn directions for the given stops and toll preference by delegating to the
 * repository on the IO dispatcher, returning the repository's Result as it comes.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.TurnByTurnNavigationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTurnByTurnNavigationUseCase(
    private val turnByTurnNavigationRepository: TurnByTurnNavigationRepository
) : ComplexUseCase<TurnByTurnNavigationParams, TurnByTurnNavigationEntity> {

    override suspend fun getResult(params: TurnByTurnNavigationParams): Result<TurnByTurnNavigationEntity> =
        withContext(Dispatchers.IO) {
            turnByTurnNavigationRepository.getDirections(params)
        }

}
