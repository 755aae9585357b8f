package com.brarilia.brarilia.domain.fuelrecommendation

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.RouteRecommendation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case for retrieving fuel recommendations for a given route.
 *
 * The repository call runs on the IO dispatcher.
 *
 * @property fuelRecommendationRepository The repository responsible for retrieving fuel recommendations.
 */
class GetFuelRecommendationUseCase(
    private val fuelRecommendationRepository: FuelRecommendationRepository
) : ComplexUseCase<FuelRecommendationParams, RouteRecommendation> {
    /**
     * withContext moves only this call to IO and resumes the caller on its own dispatcher
     * afterwards; the repository's Result, success or error, is returned unchanged.
     */
    override suspend fun getResult(params: FuelRecommendationParams): Result<RouteRecommendation> =
        withContext(Dispatchers.IO) {
            fuelRecommendationRepository.getFuelRecommendations(params)
        }
}
