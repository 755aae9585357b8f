package com.brarilia.brarilia.route.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.SubmitTruckPreferences
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase
import com.brarilia.brarilia.domain.session.entity.TruckFuelParamsEntity
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.truckstops.entity.FuelTankLevelEntity
import com.brarilia.brarilia.domain.truckstops.entity.RoutePreferencesEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopChainsUseCase
import com.brarilia.brarilia.referral.ReferralProviderFactory
import com.brarilia.brarilia.route.viewmodel.state.CalculationIdleState
import com.brarilia.brarilia.route.viewmodel.state.InvalidHoursOfService
import com.brarilia.brarilia.route.viewmodel.state.InvalidInput
import com.brarilia.brarilia.route.viewmodel.state.InvalidMpg
import com.brarilia.brarilia.route.viewmodel.state.InvalidTankSize
import com.brarilia.brarilia.route.viewmodel.state.RouteSavedState
import com.brarilia.brarilia.route.viewmodel.state.RouteTripState
import com.brarilia.brarilia.route.viewmodel.state.RouteUiState
import com.brarilia.brarilia.route.viewmodel.state.RouteUiStateIdle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RoutePreferencesViewModel(
    private val getAmenitiesFilterUseCase: GetAmenitiesFilterUseCase,
    private val getTruckStopChainsUseCase: GetTruckStopChainsUseCase,
    private val getTruckFuelParamsUseCase: GetTruckFuelParamsUseCase,
    private val saveTruckFuelParamsUseCase: SaveTruckFuelParamsUseCase,
    private val analyticsManager: AnalyticsManager,
) : JobsViewModel() {

    companion object {
        /**
         * Any other mode passed to ToggleFilterSelection is handled as a truck stop chain toggle.
         */
        internal const val MODE_AMENITY_FILTER = 0
    }

    private val appCoroutineScope = GlobalScope

    private var routePreferences: RoutePreferencesEntity = RoutePreferencesEntity()

    private val pendingState = MutableStateFlow(value = null)

    val tankSizeText = MutableLiveData<String?>()
    val truckMpgText = MutableLiveData<String?>()
    private val fuelTankLevel = MutableLiveData<FuelTankLevelEntity?>()
    val hoursOfService = MutableLiveData<Int?>()

    val routeSearchStatus = MutableLiveData<RouteSearchStatus?>()

    val uiState = MutableStateFlow<RouteUiState>(RouteUiStateIdle)
    val saveEvent = MutableLiveData<RouteSavedState?>()

    val fuelValidationError = MutableLiveData<InvalidInput?>()
    val hoursOfServiceError = MutableLiveData<InvalidHoursOfService?>()

    /**
     * The factory is built on first access, not with the view model.
     */
    val referralLazy = lazy { ReferralProviderFactory() }

    /**
     * Only non-null stored values are applied. Each setter reruns validation, so stored values
     * outside the allowed range post an error at once.
     */
    suspend fun fetchTruckFuelParams() {
        getTruckFuelParamsUseCase
            .getResult()
            .dataOrNull
            ?.let { params ->
                params.tankSize?.let { tankSize ->
                    setTankSize(tankSize = tankSize)
                    // Updates the text field too, unlike setTankSize, which only updates the
                    // preferences.
                    tankSizeText.postValue("$tankSize")
                }
                params.truckMpg?.let { mpg ->
                    setTruckMpg(truckMpg = mpg)
                    truckMpgText.postValue("$mpg")
                }
            }
    }

    /**
     * Returns null whenever the UI is not in a trip state.
     */
    fun getCurrentState(): RouteTripState? =
        uiState.value as? RouteTripState

    fun saveTruckFuelParams() {
        // Unset values fall back to the defaults, so analytics and storage get the same numbers.
        val tankSize = routePreferences.tankSizeOrDefault
        val truckMpg = routePreferences.truckMpgOrDefault

        analyticsManager.track(
            SubmitTruckPreferences(
                tankSize = tankSize,
                truckMpg = truckMpg
            )
        )

        val param = TruckFuelParamsEntity(
            tankSize = tankSize,
            truckMpg = truckMpg
        )
        // Runs on GlobalScope, so the save outlives this view model. It is not awaited, so
        // saveEvent is posted before the write finishes, whatever its result.
        appCoroutineScope.launch(Dispatchers.IO) {
            saveTruckFuelParamsUseCase.getResult(param)
        }
        saveEvent.postValue(RouteSavedState)
    }

    fun setFuelTankLevel(level: FuelTankLevelEntity) {
        val oldLevel = this@RoutePreferencesViewModel.fuelTankLevel.value
        // Selecting the already selected level clears it
        val newLevel = level.takeIf { it != oldLevel }
        routePreferences = routePreferences.copy(fuelTankLevel = newLevel)
        this@RoutePreferencesViewModel.fuelTankLevel.postValue(newLevel)
    }

    fun setHoursOfService(hours: Int?) {
        routePreferences = routePreferences.copy(hoursOfService = hours)
        hoursOfService.postValue(hours)
        // Validation reads routePreferences, so it must run after the copy above.
        validateHoursOfService()
    }

    fun setTankSize(tankSize: Int?) {
        routePreferences = routePreferences.copy(tankSize = tankSize)
        // Both fields are checked together, so changing one can clear or raise an error caused by
        // the other.
        validateTankAndMpg()
    }

    fun setTruckMpg(truckMpg: Float?) {
        routePreferences = routePreferences.copy(truckMpg = truckMpg)
        validateTankAndMpg()
    }

    private fun validateHoursOfService() {
        val hoursOfService = routePreferences.hoursOfService
        val result = when {
            hoursOfService == null -> {
                null
            }

            // Valid range is 1 to 14 inclusive. Null means not entered and posts no error.
            hoursOfService < 1 || hoursOfService > 14 -> {
                InvalidHoursOfService()
            }

            else -> {
                null
            }
        }
        hoursOfServiceError.postValue(result)
    }

    private fun validateTankAndMpg() {
        val tankSize = routePreferences.tankSize
        val truckMpg = routePreferences.truckMpg
        val result = when {
            // Tank size must be 20 to 400 and mpg 1 to 30, inclusive; null values are skipped.
            // Tank size is checked first, so when both are invalid only InvalidTankSize is posted.
            tankSize != null && (tankSize < 20 || tankSize > 400) -> {
                InvalidTankSize()
            }

            truckMpg != null && (truckMpg < 1 || truckMpg > 30) -> {
                InvalidMpg()
            }

            else -> {
                // Posting this idle state clears any earlier fuel error.
                CalculationIdleState
            }
        }
        fuelValidationError.postValue(result)
    }
}
