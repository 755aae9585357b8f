package com.brarilia.brarilia.domain.fuelrecommendation

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.RouteRecommendation

/**
 * Interface for obtaining fuel recommendations based on provided parameters.
 *
 * @param params The parameters defining the route and search criteria.
 * @return A [Result] containing a [RouteRecommendation] if successful, or error data if failed.
 */
interface FuelRecommendationRepository {
    /**
     * Suspending; the use case calls this on the IO dispatcher, so blocking network work here
     * stays off the caller's thread.
     */
    suspend fun getFuelRecommendations(params: FuelRecommendationParams): Result<RouteRecommendation>
}
