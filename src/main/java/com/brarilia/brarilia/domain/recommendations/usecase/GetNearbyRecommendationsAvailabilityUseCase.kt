/*
 * Reports whether nearby-stop recommendations are enabled, reading a stored parameter and treating
 * a missing value as off.
 */
package com.brarilia.brarilia.domain.recommendations.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetNearbyRecommendationsAvailabilityUseCase(
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // A Success with null data or a null valueAsBoolean gives false, while a Failure passes
        // through, so callers must handle it apart from the disabled case.
        return when (val radius = parametersRepository.getByCode("android_nearby_stops_category_status")){
            is Result.Success -> Result.Success(data = radius.data?.valueAsBoolean ?: false)
            is Result.Failure -> radius
        }
    }
}
