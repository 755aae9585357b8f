/*
 * Looks up the parameter with code "mini_map_button_label" and returns the repository's result
 * unchanged; the Success value may be null, as the result type allows.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetShowTruckStopOptionInfoUseCase(
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<ParameterEntity?> {

    override suspend fun getResult(): Result<ParameterEntity?> {
        return parametersRepository.getByCode("mini_map_button_label")
    }
}
