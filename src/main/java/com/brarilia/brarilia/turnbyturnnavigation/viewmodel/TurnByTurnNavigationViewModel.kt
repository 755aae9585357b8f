package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import _COROUTINE.K
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.audio.J
import com.amplitude.experiment.storage.m
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationFuelIntegrationEnabledUseCase
import com.brarilia.brarilia.domain.fuelrecommendation.GetFuelRecommendationUseCase
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetTurnByTurnNavigationUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationParams
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import com.brarilia.brarilia.turnbyturnnavigation.state.ReroutingLoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TurnByTurnNavigationViewModel(
    private val getCurrentLocationUseCase: SimpleUseCase<PointEntity?>,
    private val requestRouteUseCase: GetTurnByTurnNavigationUseCase,
    private val getFuelRecommendationUseCase: GetFuelRecommendationUseCase,
    private val getTruckStopMinimalByIdUseCase: GetTruckStopMinimalByIdUseCase,
    private val getTruckStopDynamicDataUseCase: GetTruckStopDynamicDataUseCase,
    private val getNavigationFuelIntegrationEnabledUseCase: GetNavigationFuelIntegrationEnabledUseCase,
    private val analyticsManager: AnalyticsManager,
) : JobsViewModel() {
    val routeLiveData = MutableLiveData<TurnByTurnNavigationUiModel?>()
    val stateLiveData = MutableLiveData<ReroutingLoadingState>()
    val errorLiveData = MutableLiveData<RemoteRequestableError?>()

    var optimizeRoute = true
    var stops: List<RouteStopModel>? = null

    // Dynamic controls for multiple stops
    val hasMultipleStops = MutableLiveData<Boolean>()
    val canAddStop = MutableLiveData<Boolean>()
    var currentLocation: LatLng? = null
    var previousStops: ArrayList<RouteStopModel>? = null

    fun requestDirections(stops: List<RouteStopModel>, optimizeRoute: Boolean) {
        // With fewer than two stops nothing is requested and no loading state is posted.
        if (stops.size < 2) return

        stateLiveData.postValue(ReroutingLoadingState)
        this.optimizeRoute = optimizeRoute

        launchNamedJob("get-directions",
            viewModelScope.launch(Dispatchers.IO) {
                // Only TruckStop entries become route points; MyLocation entries are dropped from
                // the request.
                val params = TurnByTurnNavigationParams(
                    stops.filterIsInstance<RouteStopModel.TruckStop>().map { it.truckStop.latLng.m() },
                    optimizeRoute
                )
                when (val route = requestRouteUseCase.getResult(params)) {
                    is Result.Success -> {
                        val mapped = route.data.J()
                        // Keep existing stops when reloading
                        mapped.stops = this@TurnByTurnNavigationViewModel.stops
                        routeLiveData.postValue(mapped)
                    }
                    is Result.Failure -> deliverError(route.remoteRequestableError)
                }
            })
    }

    fun requestCurrentLocationRoute() {
        launchNamedJob("current-location",
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = getCurrentLocationUseCase.getResult()) {
                    is Result.Success -> {
                        val location = result.data
                        if (location != null) {
                            val startLocation = LocationEntity(location)
                            // Replaces any earlier stops with a single start entry at the current
                            // location.
                            stops = listOf(
                                RouteStopModel.MyLocation(startLocation.id(), "${startLocation.city()}", startLocation)
                            )

                            // Update controls after starting location is set
                            updateStopControls()
                        } else {
                            // A missing location is reported as an error with no detail.
                            deliverError(null)
                        }
                    }
                    is Result.Failure -> deliverError(result.remoteRequestableError)
                }
            })
    }

    fun updateStartLocation(newLocation: LatLng) {
        // Changes the first stop in place, then requests again with the last optimizeRoute value;
        // does nothing when stops is null or empty.
        stops?.firstOrNull()?.let { startingPoint ->
            startingPoint.setLocation(newLocation.m())
            stops?.let { requestDirections(it, optimizeRoute) }
        }
    }

    private suspend fun requestTurnByTurnRoute(locationData: PointEntity, stop: RouteRecommendationUiModel): TurnByTurnNavigationUiModel? {
        // Works on a copy, so the stops property is not changed by this call; with no stops it
        // returns null.
        stops?.toMutableList()?.let { currentStops ->
            try {
                // A missing id or name becomes an empty string.
                val truckStop = RouteStopModel.TruckStop(TruckStopMinimalEntity(
                    id = stop.id ?: "",
                    name = stop.truckStop?.name ?: "",
                    latitude = stop.coordinates.latitude,
                    longitude = stop.coordinates.longitude
                ).K())

                // Inserts the new truck stop before the last entry so the destination stays last,
                // e.g. [start, A, dest] becomes [start, A, T, dest]; with one entry it is
                // appended, giving [start, T].
                val updatedStops = currentStops.toMutableList().apply {
                    if (size > 1) {
                        add(size - 1, truckStop)
                    } else {
                        add(truckStop)
                    }

                    // Update start location
                    val startLocation = LocationEntity(locationData)
                    // Index 0 is always replaced with the given location, so the route starts from
                    // there rather than from the earlier first stop.
                    this[0] = RouteStopModel.MyLocation(startLocation.id(), "${startLocation.city()}", startLocation)
                }

                val updatedParams = TurnByTurnNavigationParams(
                    updatedStops.filterIsInstance<RouteStopModel.TruckStop>().map { it.truckStop.latLng.m() },
                    optimizeRoute
                )

                val result = requestRouteUseCase.getResult(updatedParams)
                if (result is Result.Success) {
                    return result.data.J()
                }
            } catch (_: Exception) { }
        }

        // Null covers no stops, a failed request and any exception thrown while building or
        // requesting the route.
        return null
    }

    fun updateStopControls() {
        // A null stops list counts as zero.
        val count = stops?.size ?: 0

        // True only for three or more stops: 2 stops gives count - 1 == 1, so false; 3 stops gives
        // true.
        hasMultipleStops.postValue(count > 1 && 1 != (count - 1))

        // Always disable add button when 5 or more stops
        canAddStop.postValue(count < 5)
    }

    /**
     * Fills in and returns the same instance, not a copy; minimal data is required, dynamic data
     * is optional.
     */
    private suspend fun loadTruckStopDetails(stop: RouteRecommendationUiModel): RouteRecommendationUiModel {
        // If we already have truck stop data, don't fetch again
        if (stop.truckStop != null) return stop

        val stopId = stop.id
        if (stopId == null) {
            return stop
        }

        // Fetch minimal data
        val minimalResult = getTruckStopMinimalByIdUseCase.getResult(stopId)
        val minimalData = minimalResult.getDataOrNull()

        if (minimalData != null) {
            // Fetch dynamic data
            val dynamicResult = getTruckStopDynamicDataUseCase.getResult(
                GetTruckStopDynamicDataParams(stopId, DataSourceType.Remote)
            )
            val dynamicData = dynamicResult.getDataOrNull()

            if (dynamicData != null) {
                // Dynamic data is only attached when the remote fetch returns it.
                minimalData.setDynamicData(dynamicData)
            }

            // Set the complete truck stop data
            stop.truckStop = minimalData
            return stop
        }

        // Fallback to original stop if fetch fails
        return stop
    }
}
