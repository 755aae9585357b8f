/*
 * Replaces the view model's stops with the given list and refreshes the stop controls. It then
 * requests a route through the stops' coordinates and posts the result to stateLiveData: a
 * TurnByTurnState on success, or an ActiveNavigationState on failure.
 */
package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationParams
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.mapper.TurnByTurnEntityToUiModel
import com.brarilia.brarilia.turnbyturnnavigation.state.ActiveNavigationState
import com.brarilia.brarilia.turnbyturnnavigation.state.TurnByTurnState
import kotlinx.coroutines.CoroutineScope

class RouteStopsLambda(
    val viewModel: TurnByTurnNavigationViewModel,
    val routeStops: List<RouteStopModel>,
    val navigationOption: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.stateLiveData
        // A copy is stored, so later edits to stops leave routeStops untouched. Both this step and
        // the control update happen before the request, so they hold even if the request fails.
        viewModel.stops = routeStops.toMutableList()
        viewModel.updateStopControls()
        // Stops whose getLatLng is null are dropped. For example, three stops with one missing
        // coordinate give two points.
        val params =
            TurnByTurnNavigationParams(
                routeStops.mapNotNull(RouteStopModel::getLatLng).map { PointEntity(it.latitude, it.longitude) },
                navigationOption,
            )
        when (val result = viewModel.requestRouteUseCase.getResult(params)) {
            is Result.Success -> {
                liveData.postValue(TurnByTurnState(TurnByTurnEntityToUiModel.mapFrom(result.data)))
            }
            is Result.Failure -> {
                liveData.postValue(ActiveNavigationState())
            }
        }
    }
}
