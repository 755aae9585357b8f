package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.experiment.storage.e
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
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
import com.brarilia.brarilia.fuelsearch.viewmodel.state.CurrentLocationState
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetTurnByTurnNavigationUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationParams
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.mapper.TurnByTurnEntityToUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.LatLngProvider
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.StepInstructionModel
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel
import com.brarilia.brarilia.turnbyturnnavigation.state.ReroutingLoadingState
import com.brarilia.brarilia.turnbyturnnavigation.state.RouteRecommendationState
import com.brarilia.brarilia.turnbyturnnavigation.state.RouteState
import com.brarilia.brarilia.turnbyturnnavigation.state.ActiveNavigationState
import com.brarilia.brarilia.turnbyturnnavigation.state.TurnByTurnState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TurnByTurnNavigationViewModel(
    val currentLocationUseCase: SimpleUseCase<PointEntity?>,
    val requestRouteUseCase: GetTurnByTurnNavigationUseCase,
    val fuelRecommendationUseCase: GetFuelRecommendationUseCase,
    val truckStopMinimalByIdUseCase: GetTruckStopMinimalByIdUseCase,
    val truckStopDynamicDataUseCase: GetTruckStopDynamicDataUseCase,
    val fuelIntegrationUseCase: GetNavigationFuelIntegrationEnabledUseCase,
    private val analyticsManager: AnalyticsManager,
) : JobsViewModel() {
    val routeLiveData = MutableLiveData<TurnByTurnUiModel?>()
    val stateLiveData = MutableLiveData<RouteState>()
    // Failed requests post their Error; the fuel recommendation posts its NavigationState here.
    val errorLiveData = MutableLiveData<Any?>()

    // The device's location, once the preview has asked for it.
    val currentLocationState = MutableLiveData<CurrentLocationState>()

    // The step instructions the banner shows, as last reported.
    var instructionModel: List<StepInstructionModel> = emptyList()

    // The driver's position updates as the tracking service reports them.
    val activeLocation = MutableLiveData<LatLngProvider>()

    // Whether the route avoids tolls.
    var optimizeRoute = true
    var stops: MutableList<RouteStopModel>? = null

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

        // Every stop with a location becomes a route point, in order.
        val params = TurnByTurnNavigationParams(stops.mapNotNull { it.getLocation() }, optimizeRoute)
        launchJob("get-directions",
            viewModelScope.launch(Dispatchers.IO) {
                when (val route = requestRouteUseCase.getResult(params)) {
                    is Result.Success -> {
                        val mapped = TurnByTurnEntityToUiModel.mapFrom(route.data)
                        // Keep existing stops when reloading
                        mapped.stops = this@TurnByTurnNavigationViewModel.stops
                        routeLiveData.postValue(mapped)
                        // The preview shows the route from its state.
                        stateLiveData.postValue(TurnByTurnState(mapped))
                    }
                    is Result.Failure -> {
                        deliverError(route.error)
                        stateLiveData.postValue(ActiveNavigationState())
                    }
                }
            })
    }

    fun requestCurrentLocationRoute() {
        launchJob("current-location",
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = currentLocationUseCase.getResult()) {
                    is Result.Success -> {
                        val location = result.data
                        if (location != null) {
                            currentLocationState.postValue(CurrentLocationState.Successful(LatLng(location.latitude, location.longitude)))
                            val startLocation = LocationEntity(location)
                            // Replaces any earlier stops with a single start entry at the current
                            // location.
                            stops = mutableListOf(
                                RouteStopModel.MyLocation(startLocation.id(), "${startLocation.city()}", startLocation)
                            )

                            // Update controls after starting location is set
                            updateStopControls()
                        } else {
                            // A missing location is reported as an error with no detail.
                            deliverError(null)
                        }
                    }
                    is Result.Failure -> deliverError(result.error)
                }
            })
    }

    private fun deliverError(error: Error?) {
        errorLiveData.postValue(error)
    }

    // The fuel stop recommended near the driver, with the route through it (RecommendationLambda).
    suspend fun loadFuelRecommendation(recommendation: RouteRecommendationUiModel, location: PointEntity) =
        RecommendationLambda(this, recommendation, location).invoke(viewModelScope)

    fun updateStartLocation(newLocation: LatLng) {
        // Replaces the first stop with a My-location start at the driver's position, as
        // requestTurnByTurnRoute builds it, then requests again with the last optimizeRoute value;
        // does nothing when stops is null or empty.
        stops?.firstOrNull()?.let {
            val startLocation = LocationEntity(e.m(newLocation))
            stops?.set(0, RouteStopModel.MyLocation(startLocation.id(), "${startLocation.city()}", startLocation))
            stops?.let { requestDirections(it, optimizeRoute) }
        }
    }

    internal suspend fun requestTurnByTurnRoute(locationData: PointEntity, stop: RouteRecommendationUiModel): TurnByTurnUiModel? {
        // Works on a copy, so the stops property is not changed by this call; with no stops it
        // returns null.
        stops?.toMutableList()?.let { currentStops ->
            try {
                // A missing id or name becomes an empty string.
                val truckStop = RouteStopModel.TruckStop(TruckStopMinimalEntityToUiModel.mapFrom(TruckStopMinimalEntity(
                    id = stop.id ?: "",
                    name = stop.truckStop?.name ?: "",
                    latitude = stop.coordinates.latitude,
                    longitude = stop.coordinates.longitude
                )))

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

                val updatedParams = TurnByTurnNavigationParams(updatedStops.mapNotNull { it.getLocation() }, optimizeRoute)

                val result = requestRouteUseCase.getResult(updatedParams)
                if (result is Result.Success) {
                    return TurnByTurnEntityToUiModel.mapFrom(result.data)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (_: Exception) { }
        }

        // Null covers no stops, a failed request and any other exception thrown while building or
        // requesting the route; cancellation is passed on.
        return null
    }

    /**
     * Puts the recommended stop before the destination and follows the route through it that the
     * recommendation brought (requested again when it brought none).
     */
    fun addRecommendedStop(state: RouteRecommendationState) {
        val recommendation = state.routeRecommendation
        val truckStop = recommendation.truckStop ?: TruckStopMinimalEntity(
            id = recommendation.id ?: "",
            latitude = recommendation.coordinates.latitude,
            longitude = recommendation.coordinates.longitude,
        )
        stops?.apply { if (size > 1) add(size - 1, RouteStopModel.TruckStop(TruckStopMinimalEntityToUiModel.mapFrom(truckStop))) else add(RouteStopModel.TruckStop(TruckStopMinimalEntityToUiModel.mapFrom(truckStop))) }
        updateStopControls()
        val route = state.turnByTurn
        if (route != null) {
            route.stops = stops
            routeLiveData.postValue(route)
        } else {
            stops?.let { requestDirections(it, optimizeRoute) }
        }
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
        val minimalResult = truckStopMinimalByIdUseCase.getResult(stopId)
        val minimalData = minimalResult.getDataOrNull()

        if (minimalData != null) {
            // Fetch dynamic data
            val dynamicResult = truckStopDynamicDataUseCase.getResult(
                GetTruckStopDynamicDataParams(stopId, DataSourceType.Remote)
            )
            val dynamicData = dynamicResult.getDataOrNull()

            if (dynamicData != null) {
                // Dynamic data is only attached when the remote fetch returns it.
                minimalData.dynamicData = dynamicData
            }

            // Set the complete truck stop data
            stop.truckStop = minimalData
            return stop
        }

        // Fallback to original stop if fetch fails
        return stop
    }
}
