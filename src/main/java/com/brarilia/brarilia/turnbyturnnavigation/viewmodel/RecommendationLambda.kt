/*
 * Builds a fuel-stop recommendation for a route and publishes it on errorLiveData. It first checks
 * that fuel integration is enabled, then asks fuelRecommendationUseCase for a stop using the
 * model's category, the location and the polyline. On success it adds truck stop details where it
 * can get them, requests a turn-by-turn route to the stop and posts a RouteRecommendationState. On
 * failure it posts IdleNavigationState.
 */
package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fuelrecommendation.FuelRecommendationParams
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import com.brarilia.brarilia.turnbyturnnavigation.state.IdleNavigationState
import com.brarilia.brarilia.turnbyturnnavigation.state.RouteRecommendationState
import kotlinx.coroutines.CoroutineScope

class RecommendationLambda(
    val viewModel: TurnByTurnNavigationViewModel,
    val model: RouteRecommendationUiModel,
    val location: PointEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.errorLiveData
        // When the integration check is not true, nothing is posted, so observers keep whatever
        // state they had.
        if (!viewModel.fuelIntegrationUseCase.getResult().isDataTrue()) {
            return
        }
        // A missing category or polyline is sent as an empty string rather than failing.
        val fuelResult =
            viewModel.fuelRecommendationUseCase.getResult(
                FuelRecommendationParams(model.category ?: "", location, model.encodedPolyline ?: "")
            )
        when (fuelResult) {
            is Result.Success -> {
                val recommendation = fuelResult.data
                var truckStop: TruckStopMinimalEntity? = null
                // Without an id, no truck stop lookup happens and the model is still posted, only
                // without a truckStop.
                recommendation.id?.let { id ->
                    val truckStopResult = viewModel.truckStopMinimalByIdUseCase.getResult(id)
                    when (truckStopResult) {
                        is Result.Success -> {
                            // The fetched entity gets ordinal 1 before it is attached.
                            truckStop = truckStopResult.data.apply { ordinal = 1 }
                            val dataResult =
                                viewModel.truckStopDynamicDataUseCase.getResult(
                                    GetTruckStopDynamicDataParams(id, DataSourceType.Remote)
                                )
                            // If the dynamic-data fetch fails, the truck stop is kept without
                            // dynamicData instead of being dropped.
                            when (dataResult) {
                                is Result.Success -> {
                                    truckStop!!.dynamicData = dataResult.data
                                }
                                is Result.Failure -> {}
                            }
                        }
                        is Result.Failure -> {}
                    }
                }
                // A new model is built from the recommendation instead of changing the incoming
                // one, so the caller's model stays as it was.
                val updatedModel =
                    RouteRecommendationUiModel(
                        recommendation.id,
                        recommendation.category,
                        LatLng(
                            recommendation.coordinates.latitude,
                            recommendation.coordinates.longitude,
                        ),
                        null,
                    )
                truckStop?.let { truckStop -> updatedModel.truckStop = truckStop }
                // The route is requested before anything is posted, so the state carries both the
                // stop and the way to it.
                val turnByTurn =
                    viewModel.requestTurnByTurnRoute(location, updatedModel)
                liveData.postValue(RouteRecommendationState(updatedModel, turnByTurn))
            }
            is Result.Failure -> {
                fuelResult.error.message
                // Any failure of the fuel lookup resets the state to IdleNavigationState.
                liveData.postValue(IdleNavigationState())
            }
        }
    }
}
