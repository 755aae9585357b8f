/*
 * Looks up one weigh station by its id string, handing it straight to the repository and returning
 * its Result unchanged, success or failure alike.
 */
package com.brarilia.brarilia.domain.weighstations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository

class GetWeighStationByIdUseCase(
    private val weighStationsRepository: WeighStationsRepository,
) : ComplexUseCase<String, WeighStationEntity> {

    override suspend fun getResult(params: String): Result<WeighStationEntity> =
        weighStationsRepository.get(params)

}
