/*
 * Submits a status update for a weigh station and returns the resulting WeighStationUpdateEntity,
 * the same type that the history use case lists.
 */
package com.brarilia.brarilia.domain.weighstations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import com.brarilia.brarilia.domain.weighstations.repository.UpdateParams
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository

class UpdateWeighStationStatusUseCase(
    private val weighStationsRepository: WeighStationsRepository,
) : ComplexUseCase<UpdateParams, WeighStationUpdateEntity> {

    /**
     * Nothing is checked here; UpdateParams is forwarded as is, and any failure comes from the
     * repository.
     */
    override suspend fun getResult(params: UpdateParams): Result<WeighStationUpdateEntity> =
        weighStationsRepository.updateStatus(params = params)

}
