/*
 * Looks up the parameter with code proceeding_purchases in ParametersRepository and returns its
 * numeric value as a Double. A lookup failure is passed through unchanged, and a successful lookup
 * without a number becomes a Failure.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetCentsPerGallonsUseCase(
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Double> {

    override suspend fun getResult(): Result<Double> {
        val result = parametersRepository.getByCode(PROCEEDING_PURCHASES)

        return when (result) {
            is Result.Success -> {
                // This is null when data is null or when valueAsDouble gives null, and both cases
                // fall through to the Failure below.
                val value = result.data?.valueAsDouble
                if (value != null) {
                    Result.Success(value)
                } else {
                    // This branch ensures callers never receive a Success without a number. For
                    // example, a found parameter whose value cannot be read as a Double ends here.
                    Result.Failure(Error.InternalError(message = "Value not defined"))
                }
            }
            is Result.Failure -> result
        }
    }

    companion object {
        private const val PROCEEDING_PURCHASES = "proceeding_purchases"
    }
}
