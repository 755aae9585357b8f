/*
 * Reads the recommendation radius from a stored parameter and falls back to a fixed default when
 * the parameter has no value.
 */
package com.brarilia.brarilia.domain.recommendations.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetNearbyRadiusForRecommendationsUseCase(
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Double> {
    override suspend fun getResult(): Result<Double> {
        // A Success with null data or a null valueAsDouble gives 200.0, while a Failure is
        // returned as is and is not replaced by the default.
        return when (val radius = parametersRepository.getByCode("radius_for_recommended")){
            is Result.Success -> Result.Success(data = radius.data?.valueAsDouble ?: 200.0)
            is Result.Failure -> radius
        }
    }
}
