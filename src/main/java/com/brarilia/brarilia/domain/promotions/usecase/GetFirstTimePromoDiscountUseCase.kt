/*
 * Reads the first-purchase discount parameter as a Double. A repository failure is passed back
 * unchanged, and a missing parameter or a null valueAsDouble becomes an InternalError.
 */
package com.brarilia.brarilia.domain.promotions.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetFirstTimePromoDiscountUseCase(
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Double> {

    override suspend fun getResult(): Result<Double> {
        return when (val result = parametersRepository.getByCode("first_purchase_discount")) {
            is Result.Success -> {
                val valueAsDouble = result.data?.valueAsDouble
                if (valueAsDouble == null) Result.Failure(Error.InternalError(message = "Value is null!"))
                else Result.Success(valueAsDouble)
            }
            is Result.Failure -> result
        }
    }
}
