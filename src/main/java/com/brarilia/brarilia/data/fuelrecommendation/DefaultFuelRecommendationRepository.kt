/*
 * Implements the fuel recommendation repository by passing each request unchanged to the injected
 * remote data source. Whatever Result that source returns, success or failure, goes back as is.
 */
package com.brarilia.brarilia.data.fuelrecommendation

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fuelrecommendation.FuelRecommendationParams
import com.brarilia.brarilia.domain.fuelrecommendation.FuelRecommendationRepository
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.RouteRecommendation

class DefaultFuelRecommendationRepository(
    private val fuelRecommendationRemoteDataSource: FuelRecommendationRemoteDataSource
) : FuelRecommendationRepository {

    override suspend fun getFuelRecommendations(params: FuelRecommendationParams): Result<RouteRecommendation> {
        return fuelRecommendationRemoteDataSource.getFuelRecommendations(params)
    }

}
