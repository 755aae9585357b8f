/*
 * Fetches the status update history of one weigh station by passing the id string straight to the
 * repository.
 */
package com.brarilia.brarilia.domain.weighstations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository

class GetWeighStationUpdatesHistoryUseCase(
    private val weighStationsRepository: WeighStationsRepository
) : ComplexUseCase<String, List<WeighStationUpdateEntity>> {

    override suspend fun getResult(params: String): Result<List<WeighStationUpdateEntity>> {
        // The repository Result is returned unchanged, so an empty list or a failure reaches the
        // caller as is.
        return weighStationsRepository.statusHistory(id = params)
    }
}
