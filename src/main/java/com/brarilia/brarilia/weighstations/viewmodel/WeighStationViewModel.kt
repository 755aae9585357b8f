/*
 * Drives a weigh station detail screen: it loads one station, submits a status change for it, and
 * flips its push-notification subscription, reporting each step as state objects posted to three
 * LiveData streams. Loading and toggling both pass the returned entity through mapWeighStation,
 * which adds the distance from the current location when one is known and caches the result in
 * currentWeighStation. Status updates and toggles act on that cached station, so they go no
 * further than a first state until a load or toggle has succeeded. Both first require the
 * current-user-session lookup to succeed.
 */
package com.brarilia.brarilia.weighstations.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.data.geoservices.datasource.local.mapper.PointEntityToLatLng
import com.brarilia.brarilia.data.geoservices.utils.GeoUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.domain.weighstations.repository.UpdateParams
import com.brarilia.brarilia.domain.weighstations.usecase.UpdateSubscriptionParams
import com.brarilia.brarilia.weighstations.mapper.WeighStationUiMapper
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import com.brarilia.brarilia.weighstations.viewmodel.dependencies.WeighStationMiniDetailsDependencies
import com.brarilia.brarilia.weighstations.viewmodel.state.CannotSubmitState
import com.brarilia.brarilia.weighstations.viewmodel.state.LoadFailedState
import com.brarilia.brarilia.weighstations.viewmodel.state.LoadingState
import com.brarilia.brarilia.weighstations.viewmodel.state.LocationAvailableState
import com.brarilia.brarilia.weighstations.viewmodel.state.LocationUnavailableState
import com.brarilia.brarilia.weighstations.viewmodel.state.SubmitFailedState
import com.brarilia.brarilia.weighstations.viewmodel.state.SubmittingState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationLoadSuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSubmitDone
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSubmitFailure
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class WeighStationViewModel(private val dependencies: WeighStationMiniDetailsDependencies) : JobsViewModel() {

    /**
     * Gets LoadingState, then WeighStationSuccess or LoadFailedState; typed Any, so observers must
     * check the class of each value.
     */
    val weighStationState: MutableLiveData<Any> = MutableLiveData()

    /**
     * Gets CannotSubmitState, or SubmittingState followed by WeighStationSubmitDone or
     * WeighStationSubmitFailure.
     */
    val statusUpdateState: MutableLiveData<Any> = MutableLiveData()

    /**
     * Gets LocationUnavailableState, or LocationAvailableState followed by WeighStationLoadSuccess
     * or SubmitFailedState.
     */
    val pushNotifState: MutableLiveData<Any> = MutableLiveData()

    /**
     * Written only by mapWeighStation and null until a load or toggle succeeds.
     */
    var currentWeighStation: WeighStationUiModel? = null

    /**
     * Any Failure from the session use case counts as unavailable; no coordinates are read here.
     */
    private suspend fun isLocationAvailable(): Boolean {
        return dependencies.getCurrentUserSessionUseCase.getResult() is Result.Success
    }

    /**
     * Overwrites currentWeighStation, so a later updateStatus targets whichever station was mapped
     * last.
     */
    private suspend fun mapWeighStation(weighStation: WeighStationEntity): WeighStationUiModel {
        val weighStationWithDistance = weighStation.withDistance()
        val weighStationMapped = WeighStationUiMapper.mapFrom(weighStationWithDistance)
        currentWeighStation = weighStationMapped
        return weighStationMapped
    }

    // Fills in the distance from the current location when that location is known.
    private suspend fun WeighStationEntity.withDistance(): WeighStationEntity {
        // When the location lookup fails, dataOrNull is null and the entity comes back unchanged
        // with whatever distance it already had.
        return dependencies.getCurrentLocationCoordinatesUseCase
            .getResult().dataOrNull?.let {
                val from = PointEntityToLatLng.mapFrom(it)
                val to = PointEntityToLatLng.mapFrom(location())
                val distance = GeoUtils.calculateDistanceMiles(from, to)
                // Building from the double's text keeps its decimal digits, which
                // BigDecimal(Double) would not. HALF_EVEN sends 12.25 to 12.2 and 12.35 to 12.4.
                copy(distance = BigDecimal(distance.toString()).setScale(1, RoundingMode.HALF_EVEN))
            } ?: this
    }

    fun updateStatus(status: WeighStationStatus) {
        launchJob(jobName = "updateWeighStationState",
                  job = viewModelScope.launch(Dispatchers.IO) {
                      if (isLocationAvailable()) {
                          // With no cached station, nothing is posted and the job just ends.
                          currentWeighStation?.let { weighStation ->
                              statusUpdateState.postValue(SubmittingState)

                              val params = UpdateParams(weighStation.entity.id, status)

                              when (val result = dependencies.updateWeighStationStatusUseCase.getResult(params)) {
                                  is Result.Success -> {
                                      statusUpdateState.postValue(WeighStationSubmitDone(weighStation, status))
                                  }
                                  is Result.Failure -> {
                                      // The error goes through errorManager.report, and only the
                                      // message of what it returns reaches the UI.
                                      statusUpdateState.postValue(WeighStationSubmitFailure(dependencies.errorManager.report(result.error).message))
                                  }
                              }
                          }
                      } else {
                          statusUpdateState.postValue(CannotSubmitState)
                      }
                  })
    }

    /**
     * Runs in the caller's coroutine rather than launching its own job, so the caller picks the
     * scope and dispatcher.
     */
    suspend fun loadWeighStation(weighStation: WeighStationUiModel) = LoadWeighStationLambda(this, weighStation)()

    suspend fun togglePushNotifSubscription() = TogglePushNotifSubscriptionLambda(this)()

    /**
     * Being nested, it can reach the view model's private members through with(viewModel), which
     * the load steps need for mapWeighStation.
     */
    class LoadWeighStationLambda(val viewModel: WeighStationViewModel,
                                 val weighStation: WeighStationUiModel) {
        suspend operator fun invoke() {
            with(viewModel) {
                weighStationState.postValue(LoadingState)

                when (val result = dependencies.getWeighStationByIdUseCase.getResult(weighStation.entity.id)) {
                    is Result.Success -> {
                        // Mapping here also refreshes currentWeighStation for later status updates
                        // and toggles.
                        val weighStationWithDistance = mapWeighStation(result.data)
                        weighStationState.postValue(WeighStationSuccess(weighStationWithDistance))
                    }
                    is Result.Failure -> {
                        weighStationState.postValue(LoadFailedState)
                    }
                }
            }
        }
    }

    class TogglePushNotifSubscriptionLambda(val viewModel: WeighStationViewModel) {
        suspend operator fun invoke() {
            with(viewModel) {
                pushNotifState.let { state ->
                    if (isLocationAvailable()) {
                        state.postValue(LocationAvailableState)

                        currentWeighStation?.let { weighStation ->
                            val isOpen = weighStation.entity.lastUpdate.isOpened()
                            // Asks for the opposite of the cached flag, e.g. a subscribed station
                            // sends false.
                            val params = UpdateSubscriptionParams(weighStation.entity.id, !weighStation.subscribed)

                            when (val result =
                                dependencies.updatePushNotifSubscriptionStatusUseCase.getResult(params)) {
                                is Result.Success -> {
                                    // The station returned by the use case is remapped, which
                                    // recomputes its distance and replaces the cached copy with
                                    // the new subscription flag.
                                    val weighStationUpdated = result.data
                                    val updatedWeighStation = weighStationUpdated.let {
                                        mapWeighStation(it)
                                    }

                                    state.postValue(WeighStationLoadSuccess(updatedWeighStation, isOpen))
                                }
                                is Result.Failure -> {
                                    state.postValue(SubmitFailedState)
                                }
                            }
                        }
                    } else {
                        // No request is made; the cached station and its subscription stay as they
                        // were.
                        state.postValue(LocationUnavailableState)
                    }
                }
            }
        }
    }
}
