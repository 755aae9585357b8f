/*
 * Domain use case that fetches the most recent status update of one weigh station by delegating
 * straight to the repository's getLastStatus.
 */
package com.brarilia.brarilia.domain.weighstations

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository

class GetWeighStationLastStatusUpdateUseCase(
    private val weighStationsRepository: WeighStationsRepository
) : ComplexUseCase<String?, WeighStationUpdateEntity> {
    override suspend fun getResult(params: String?): com.brarilia.brarilia.domain.base.Result<WeighStationUpdateEntity> {
        // The nullable id goes through unchanged, and an empty history yields a failure.
        return weighStationsRepository.getLastStatus(params)
    }

}
