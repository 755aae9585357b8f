/*
 * Searches for loads by passing the search parameters to the load board repository unchanged.
 */
package com.brarilia.brarilia.domain.loadboard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.repository.FindLoadsParams
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository

class FindLoadsUseCase(private val loadBoardRepository: LoadBoardRepository) : ComplexUseCase<FindLoadsParams, List<LoadEntity>> {

    override suspend fun getResult(params: FindLoadsParams): Result<List<LoadEntity>> {
        // Whatever list the repository yields, empty included, is returned as is, with no
        // filtering or sorting here.
        return loadBoardRepository.findLoads(params)
    }
}
