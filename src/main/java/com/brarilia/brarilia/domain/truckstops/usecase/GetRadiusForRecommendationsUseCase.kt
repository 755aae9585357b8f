/*
 * Reads the "radius_for_recommended" parameter and returns it as a whole number. Repository
 * failures pass through unchanged, while a successful lookup with no entity or no numeric value
 * becomes an InternalError.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetRadiusForRecommendationsUseCase(
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Int> {

    override suspend fun getResult(): Result<Int> {

        val parameterResult = parametersRepository
            .getByCode("radius_for_recommended")

        return when (parameterResult) {
            is Result.Success -> {
                // Both the entity and its double value may be null; toInt truncates toward zero,
                // so 12.9 becomes 12.
                val radius = parameterResult.data?.valueAsDouble?.toInt()

                if (radius != null) {
                    Result.Success(radius)
                } else {
                    Result.Failure(
                        Error.InternalError(
                            message = "Parameter not found"
                        )
                    )
                }
            }

            is Result.Failure -> parameterResult
        }
    }
}
