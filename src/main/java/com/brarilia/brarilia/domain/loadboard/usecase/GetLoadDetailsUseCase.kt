/*
 * Looks up a single load's details from the load board repository, keyed by the Int passed as
 * params.
 */
package com.brarilia.brarilia.domain.loadboard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository

class GetLoadDetailsUseCase(private val loadBoardRepository: LoadBoardRepository) : ComplexUseCase<Int, LoadEntity> {
    override suspend fun getResult(params: Int): Result<LoadEntity> {
        // No range check is made on the Int, so zero or negative values reach the repository as
        // given.
        return loadBoardRepository.getLoadDetails(params)

    }
}
