/*
 * Reads the Brarilia Pay button label from a parameter looked up by code. It fails when that
 * lookup fails or when the value is blank.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetBrariliaPayActionLabelUseCase(private val parametersRepository: ParametersRepository) : SimpleUseCase<String> {

    override suspend fun getResult(): Result<String> {
        return when (val result = parametersRepository.getByCode("ez_pay_button_label")) {
            is Result.Success -> {
                // The as? cast gives null when the data is of another type. That case then returns
                // the same Empty value error as a blank or whitespace-only string.
                val value = (result.data as? ParameterEntity)?.valueAsString
                if(value.isNullOrBlank()) {
                    Result.Failure(Error.InternalError(message = "Empty value"))
                } else {
                    Result.Success(value)
                }

            }
            is Result.Failure -> result
        }
    }
}
