/*
 * Reads the credit card surcharge percentage parameter and always returns it wrapped in a success.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetCreditCardFeeUseCase(
    private val parametersRepository: ParametersRepository,
) : SimpleUseCase<Double> {

    override suspend fun getResult(): Result<Double> {
        val result = parametersRepository.getByCode("credit_card_payment_surcharge_percentage")

        // If the lookup yields no data or no numeric value, the fee falls back to 0.0, so this use
        // case never returns a failure.
        val feePercentage = result.getDataOrNull()?.valueAsDouble ?: 0.0

        return Result.Success(feePercentage)
    }

}
