/*
 * Contract for fetching fuel recommendations from a remote source, returning a Result that the
 * repository passes on without change.
 */
package com.brarilia.brarilia.data.fuelrecommendation

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fuelrecommendation.FuelRecommendationParams
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.RouteRecommendation

interface FuelRecommendationRemoteDataSource {
    suspend fun getFuelRecommendations(params: FuelRecommendationParams): Result<RouteRecommendation>
}
