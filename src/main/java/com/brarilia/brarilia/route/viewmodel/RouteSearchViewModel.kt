package com.brarilia.brarilia.route.viewmodel

import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.geoservices.usecase.GetLocationDetailsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetTurnByTurnEnabledUseCase
import com.brarilia.brarilia.domain.routes.entity.RouteSearchEntity
import com.brarilia.brarilia.domain.routes.entity.RouteStopEntity
import com.brarilia.brarilia.domain.routes.usecase.GetRecentRouteSearchesUseCase
import com.brarilia.brarilia.domain.routes.usecase.SaveRouteSearchUseCase
import com.brarilia.brarilia.route.model.RecentRouteItem
import com.brarilia.brarilia.route.model.RouteSearchItem
import com.brarilia.brarilia.route.model.RouteSearchUiModel
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsEmptyState
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsLoadedState
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsState

/**
 * The routes planned before (newest first, as the repository keeps them), and saving a planned
 * route among them (RouteSearchSaveRoutine).
 */
class RouteSearchViewModel(
    private val getRecentRouteSearchesUseCase: GetRecentRouteSearchesUseCase,
    val saveRouteSearchUseCase: SaveRouteSearchUseCase,
    val getLocationDetailsUseCase: GetLocationDetailsUseCase,
    private val getTurnByTurnEnabledUseCase: GetTurnByTurnEnabledUseCase,
) : JobsViewModel() {

    val recentRouteSearches = MutableLiveData<RouteStopsState>()

    /** Whether the route can be previewed and driven with turn-by-turn navigation. */
    val turnByTurnEnabled = MutableLiveData<Boolean>()

    suspend fun loadRecentRouteSearches() {
        turnByTurnEnabled.postValue(getTurnByTurnEnabledUseCase.getResult().isDataTrue())
        val searches = getRecentRouteSearchesUseCase.getResult().dataOrNull.orEmpty()
        recentRouteSearches.postValue(
            if (searches.isEmpty()) {
                RouteStopsEmptyState
            } else {
                RouteStopsLoadedState(listOf(RecentRouteItem) + searches.map { RouteSearchItem(it.toUiModel()) })
            }
        )
    }

    private fun RouteSearchEntity.toUiModel(): RouteSearchUiModel {
        val routeStops = stops.mapTo(ArrayList<RouteStopModel>()) { stop ->
            when (stop) {
                is RouteStopEntity.Place -> RouteStopModel.Place(stop.place)
                is RouteStopEntity.TruckStop -> RouteStopModel.TruckStop(TruckStopMinimalEntityToUiModel.mapFrom(stop.truckStop))
            }
        }
        return RouteSearchUiModel(
            description = stops.joinToString(" - ") { it.name },
            stops = routeStops,
            stopsCount = stopsCount,
            entity = this,
        )
    }
}
