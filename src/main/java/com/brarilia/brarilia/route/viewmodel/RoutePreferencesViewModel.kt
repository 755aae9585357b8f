/*
 * Holds the trip and truck preferences for route planning as one RoutePreferencesEntity, which
 * every setter replaces with an updated copy, and mirrors its values into LiveData fields the
 * screen observes. loadRoutePreferences seeds those fields, then runs a job that fills a missing
 * tank size or mpg from stored params and builds the amenity and truck stop chain options into
 * uiState. ToggleFilterSelection reads that state through getCurrentState and writes an edited
 * copy back to uiState. Each tank, mpg or hours change reruns validation and posts an error or
 * idle state. saveTruckFuelParams stores the truck values in the background and posts a saved
 * event, and refreshRouteInfo combines pendingState with the set stops.
 */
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
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.viewmodel.state.CalculationIdleState
import com.brarilia.brarilia.route.viewmodel.state.InvalidHoursOfService
import com.brarilia.brarilia.route.viewmodel.state.InvalidInput
import com.brarilia.brarilia.route.viewmodel.state.InvalidMpg
import com.brarilia.brarilia.route.viewmodel.state.InvalidTankSize
import com.brarilia.brarilia.route.viewmodel.state.RouteDefaultState
import com.brarilia.brarilia.route.viewmodel.state.RouteEvent
import com.brarilia.brarilia.route.viewmodel.state.RouteSavedState
import com.brarilia.brarilia.route.viewmodel.state.RouteTripDetailsEmpty
import com.brarilia.brarilia.route.viewmodel.state.RouteTripDetailsLoading
import com.brarilia.brarilia.route.viewmodel.state.RouteTruckDetailsState
import com.brarilia.brarilia.route.viewmodel.state.RouteTripState
import com.brarilia.brarilia.route.viewmodel.state.RouteUiState
import com.brarilia.brarilia.route.viewmodel.state.RouteUiStateIdle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class RoutePreferencesViewModel internal constructor(
    private val getAmenitiesFilterUseCase: GetAmenitiesFilterUseCase,
    private val getTruckStopChainsUseCase: GetTruckStopChainsUseCase,
    private val getTruckFuelParamsUseCase: GetTruckFuelParamsUseCase,
    private val saveTruckFuelParamsUseCase: SaveTruckFuelParamsUseCase,
    val analyticsTracker: AnalyticsManager,
) : JobsViewModel() {

    companion object {
        /**
         * ToggleFilterSelection toggles an amenity when given this mode; any other mode value
         * toggles a truck stop chain.
         */
        internal const val MODE_AMENITY_FILTER = 0
    }

    /**
     * Work launched in GlobalScope is not cancelled when the view model is cleared, so the save
     * started in saveTruckFuelParams keeps running after the screen closes.
     */
    private val appCoroutineScope = GlobalScope

    /**
     * fetchTruckFuelParams and evaluateTruckDetailsCompletion read this to see which values are
     * still missing.
     */
    var routePreferences: RoutePreferencesEntity = RoutePreferencesEntity()

    // The preferences the trip details screen settled on; null until then.
    val pendingState = MutableStateFlow<RoutePreferencesEntity?>(value = null)

    /**
     * Field texts are posted only when a value comes from loaded preferences or stored params;
     * setTankSize and setTruckMpg change the preferences but not these texts.
     */
    val tankSizeText = MutableLiveData<String?>()
    val truckMpgText = MutableLiveData<String?>()
    val fuelTankLevel = MutableLiveData<FuelTankLevelEntity?>()
    val hoursOfService = MutableLiveData<Int?>()
    // The hours the driver can pick from.
    val hoursOfServiceOptions = MutableLiveData<List<Int>>(
        (RoutePreferencesEntity.HOURS_OF_SERVICE_MIN_VALUE..RoutePreferencesEntity.HOURS_OF_SERVICE_MAX_VALUE).toList()
    )

    // True clears the hours-of-service field (loaded preferences without hours).
    val routeSearchStatus = MutableLiveData<Boolean?>()

    /**
     * Starts idle; loadRoutePreferences moves it to loading, then to empty or to a RouteTripState.
     */
    val uiState = MutableStateFlow<RouteUiState>(RouteUiStateIdle)
    val saveEvent = MutableLiveData<RouteSavedState?>()
    // Where route settings go next from the stops or the truck details.
    val truckDetailsState = MutableLiveData<RouteEvent>()

    /**
     * Holds InvalidTankSize or InvalidMpg, or CalculationIdleState once both values pass.
     */
    val fuelValidationError = MutableLiveData<InvalidInput?>()
    val hoursOfServiceError = MutableLiveData<InvalidHoursOfService?>()

    /**
     * Only non-null stored values are applied, and only where the preferences lack them. Each
     * setter reruns validation, so stored values outside the allowed range post an error at once.
     */
    suspend fun fetchTruckFuelParams() {
        // A failed or empty result applies nothing and leaves the preferences as they are.
        getTruckFuelParamsUseCase
            .getResult()
            .dataOrNull
            ?.let { params ->
                params.tankSize?.takeIf { routePreferences.tankSize == null }?.let { tankSize ->
                    setTankSize(tankSize = tankSize)
                    // Example: stored tank size 150 with none in the preferences sets tankSize to
                    // 150, reruns validation, and shows "150".
                    tankSizeText.postValue("$tankSize")
                }
                params.truckMpg?.takeIf { routePreferences.truckMpg == null }?.let { mpg ->
                    setTruckMpg(truckMpg = mpg)
                    // A Float prints with its decimal part, so a stored 7 mpg shows as "7.0".
                    truckMpgText.postValue("$mpg")
                }
            }
    }

    /**
     * Starts from [preferences] (the defaults when none were given): their values fill the fields,
     * the stored tank size and mpg fill in what they lack, and the amenities and truck stop brands
     * are offered, those named in the preferences picked.
     */
    fun loadRoutePreferences(preferences: RoutePreferencesEntity = RoutePreferencesEntity()) {
        // Replaces the preferences as a whole, so any earlier edits are dropped.
        routePreferences = preferences
        fuelTankLevel.postValue(preferences.fuelTankLevel)
        hoursOfService.postValue(preferences.hoursOfService)
        routeSearchStatus.postValue(preferences.hoursOfService == null)
        preferences.tankSize?.let { tankSizeText.postValue("$it") }
        preferences.truckMpg?.let { truckMpgText.postValue("$it") }
        // Set before the job starts, so observers see loading until the options arrive.
        uiState.value = RouteTripDetailsLoading
        // The job runs on the IO dispatcher in viewModelScope and is cancelled when the view model
        // is cleared.
        launchJob(
            "loadRoutePreferences",
            viewModelScope.launch(Dispatchers.IO) {
                // Runs only when at least one of the two values is missing; the fetch then fills
                // each missing one separately.
                if (preferences.tankSize == null || preferences.truckMpg == null) fetchTruckFuelParams()
                // A failed result becomes an empty list; an amenity is picked only when its code
                // is in the preferences, and a null list picks none.
                val amenities = getAmenitiesFilterUseCase.getResult().dataOrNull.orEmpty().map {
                    PreferenceOptionItem(it, preferences.amenities?.contains(it.code) == true)
                }
                val chains = getTruckStopChainsUseCase.getResult().dataOrNull.orEmpty().map {
                    // Chains are matched by id, not by code.
                    PreferenceOptionItem(it, preferences.truckStopBrands?.contains(it.id) == true)
                }
                // Example: both lookups fail and the state is empty; one list non-empty gives a
                // RouteTripState with the other list empty.
                uiState.value = if (amenities.isEmpty() && chains.isEmpty()) {
                    RouteTripDetailsEmpty
                } else {
                    RouteTripState(amenities = amenities, truckStopChains = chains)
                }
            },
        )
    }

    /**
     * The route settings once the trip details are settled and at least two stops are set; null
     * before that.
     */
    fun refreshRouteInfo(stops: List<RouteStopModel>): RouteSettings? {
        // Without settled trip details the result is null, whatever the stops are.
        val preferences = pendingState.value ?: return null
        // Example: Place, Blank, TruckStop leaves two set stops, which go into the settings in
        // that order.
        val setStops = stops.filterNot { it is RouteStopModel.Blank }
        return if (setStops.size >= 2) RouteSettings(preferences, setStops) else null
    }

    /**
     * Planning goes on to the trip details when the truck's tank size and mpg are known, else to
     * the truck details first.
     */
    suspend fun evaluateTruckDetailsCompletion() {
        // Reads the stored params on every call instead of relying on what loadRoutePreferences
        // applied.
        val params = getTruckFuelParamsUseCase.getResult().dataOrNull
        // Example: preferences with tank 150 and no mpg, plus a stored mpg of 6.5, count as
        // complete.
        val complete = (routePreferences.tankSize ?: params?.tankSize) != null &&
            (routePreferences.truckMpg ?: params?.truckMpg) != null
        truckDetailsState.postValue(if (complete) RouteTruckDetailsState else RouteDefaultState)
    }

    /**
     * Null while uiState is idle, loading or empty, so ToggleFilterSelection then does nothing.
     */
    fun getCurrentState(): RouteTripState? =
        uiState.value as? RouteTripState

    fun saveTruckFuelParams() {
        // The same two values go to the analytics event and to the stored params.
        val tankSize = routePreferences.getTankSizeOrDefault()
        val truckMpg = routePreferences.getTruckMpgOrDefault()

        analyticsTracker.track(
            SubmitTruckPreferences(
                tankSize = tankSize,
                mpg = truckMpg
            )
        )

        val param = TruckFuelParamsEntity(
            tankSize = tankSize,
            truckMpg = truckMpg
        )
        // The save is launched without waiting, so saveEvent is posted before the save finishes,
        // and whether or not it succeeds.
        appCoroutineScope.launch(Dispatchers.IO) {
            saveTruckFuelParamsUseCase.getResult(param)
        }
        saveEvent.postValue(RouteSavedState)
    }

    fun setFuelTankLevel(level: FuelTankLevelEntity) {
        // Compared against the observed level, not routePreferences; example: choosing the same
        // level twice sets it, then clears it to null.
        val oldLevel = this@RoutePreferencesViewModel.fuelTankLevel.value
        // Selecting the already selected level clears it
        val newLevel = level.takeIf { it != oldLevel }
        routePreferences = routePreferences.copy(fuelTankLevel = newLevel)
        this@RoutePreferencesViewModel.fuelTankLevel.postValue(newLevel)
    }

    fun setHoursOfService(hours: Int?) {
        routePreferences = routePreferences.copy(hoursOfService = hours)
        hoursOfService.postValue(hours)
        // Runs after the copy so validation sees the new hours.
        validateHoursOfService()
    }

    fun setTankSize(tankSize: Int?) {
        routePreferences = routePreferences.copy(tankSize = tankSize)
        // Validation checks tank size and mpg together, so this posts the mpg error too if only
        // the mpg is out of range.
        validateTankAndMpg()
    }

    fun setTruckMpg(truckMpg: Float?) {
        routePreferences = routePreferences.copy(truckMpg = truckMpg)
        validateTankAndMpg()
    }

    private fun validateHoursOfService() {
        val hoursOfService = routePreferences.hoursOfService
        // A missing value is not an error; 1 to 14 hours inclusive pass, so 0 or 15 posts
        // InvalidHoursOfService.
        val result = when {
            hoursOfService == null -> {
                null
            }

            hoursOfService < 1 || hoursOfService > 14 -> {
                InvalidHoursOfService()
            }

            else -> {
                null
            }
        }
        hoursOfServiceError.postValue(result)
    }

    fun validateTankAndMpg() {
        val tankSize = routePreferences.tankSize
        val truckMpg = routePreferences.truckMpg
        val result = when {
            // Tank size is checked first, so with both out of range only InvalidTankSize is
            // posted; null values pass. Example: tank 10 and mpg 50 gives InvalidTankSize; tank
            // 100 and mpg 0.5 gives InvalidMpg.
            tankSize != null && (tankSize < 20 || tankSize > 400) -> {
                InvalidTankSize()
            }

            truckMpg != null && (truckMpg < 1 || truckMpg > 30) -> {
                InvalidMpg()
            }

            else -> {
                CalculationIdleState
            }
        }
        // postValue lets this run from the IO job that calls fetchTruckFuelParams.
        fuelValidationError.postValue(result)
    }
}
