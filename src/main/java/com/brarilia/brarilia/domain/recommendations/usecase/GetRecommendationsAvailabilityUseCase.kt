/*
 * Reports whether recommended stops are enabled by looking up one parameter by its code and
 * turning it into a boolean result, passing repository failures through unchanged.
 */
package com.brarilia.brarilia.domain.recommendations.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetRecommendationsAvailabilityUseCase(private val parametersRepository: ParametersRepository) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> =
        when (val result = parametersRepository.getByCode(RECOMMENDED_STOPS_PARAMETER_CODE)) {
            is Result.Success -> Result.Success(result.data?.valueAsBoolean == true)
            is Result.Failure -> result
        }

    companion object {
        private const val RECOMMENDED_STOPS_PARAMETER_CODE = "android_recommended_stops_category_status"
    }
}
