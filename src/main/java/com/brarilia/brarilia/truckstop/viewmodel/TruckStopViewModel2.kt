/*
 * Backs a truck stop details screen by exposing LiveData for the bound stop: its favorite flag,
 * amenity list, reservations at that stop, main product, rewards, parking, directions and session.
 * bindTruckStop must run first, because applyFavorite and updateReservationState read the stored
 * truckStop and do nothing useful while it is null. loadAmenities fills amenityItems, which
 * showAllAmenities and collapseAmenities reuse to switch between the short and full lists. The
 * suspend loaders are called from the caller's coroutines, and each posts with postValue, so they
 * may run on any thread. Directions and rewards changes are merged into mediatorLiveData1.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.checkout.event.CheckoutCloseEvent
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountState
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsEmpty
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsLoading
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiState
import com.brarilia.brarilia.dashboard.mapper.MonthlyDiscountProgramMapper
import com.brarilia.brarilia.checkout.event.CheckoutClosedEvent
import com.brarilia.brarilia.checkout.viewmodel.state.EmptyState2
import com.brarilia.brarilia.dashboard.viewmodel.delegate.GetUserSessionState
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.fleet.viewmodel.state.FleetEmptyState
import com.brarilia.brarilia.fuelsearch.event.SearchErrorEvent
import com.brarilia.brarilia.fuelsearch.event.TruckStopSelectedEvent
import com.brarilia.brarilia.truckstop.adapter.model.AmenityModel
import com.brarilia.brarilia.truckstop.adapter.model.ToggleModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.dependencies.FavoriteFleetDependencies
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesEmpty
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesLoaded
import com.brarilia.brarilia.parking.state.ParkingDataState
import com.brarilia.brarilia.parking.state.StatusItemState
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.truckstop.model.DetailsViewedModel
import com.brarilia.brarilia.truckstop.model.OutOfFuelState
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.truckstop.viewmodel.state.AuthState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteToggleSuccessState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoadedState
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationsState
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopState
import com.brarilia.brarilia.turnbyturnnavigation.state.TurnByTurnState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Every use case the screen needs comes through dependencies; the view model holds no other source
 * of data.
 */
class TruckStopViewModel2(val dependencies: FavoriteFleetDependencies) : JobsViewModel() {

    val favoriteState = MutableLiveData<AuthState>()
    /**
     * Stays null until bindTruckStop; applyFavorite is then a no-op.
     */
    var truckStop: TruckStopMinimalUiModel? = null
    val truckStopLiveData = MutableLiveData<TruckStopMinimalUiModel>()
    val reservationsState = MutableLiveData<ReservationsState>()
    val visitedState = MutableLiveData<DetailsViewedModel>()
    val amenitiesState = MutableLiveData<TruckStopState>()
    val mainProductState = MutableLiveData<ProductUiModel>()
    val truckStopUiState = MutableLiveData<AuthState>()
    val loadingState = MutableLiveData<LoadedState>()
    val parkingStatusState = MutableLiveData<StatusItemState>()
    val bonusDiscountsState = MutableLiveData<ParkingDataState>()
    val turnByTurnState = MutableLiveData<TurnByTurnState>()
    val zendeskState = MutableLiveData<OutOfFuelState>()
    /** The driver's session, as the fuel-code button checks it (started, or not found). */
    val sessionState = MutableLiveData<AccountSessionState>()
    /** The checkout states that the driver's reservation and transaction events lead to. */
    internal val _visitedState = MutableLiveData<EmptyState2>()
    /**
     * Starts as loading, so observers see that state until loadRewardsProgram posts a result.
     */
    val rewardsState = MutableLiveData<DashboardUiState>(MonthlyDiscountsLoading)
    /**
     * The full mapped amenity list, kept so the list can be expanded and collapsed without mapping
     * the entity again.
     */
    var amenityItems: ArrayList<AmenityModel>? = null
    val directionsState = MutableLiveData<FleetEmptyState?>()

    // merges the directions state and the rewards state
    val mediatorLiveData1 = MediatorLiveData<Any?>()
    /**
     * The directions-copy fetch in flight, kept so that a newer directions state can cancel it.
     */
    private var directionsCopyJob: Job? = null

    init {
        mediatorLiveData1.addSource(directionsState) {
            // Cancelling first keeps an older fetch that finishes late from posting a pair with a
            // stale directions state.
            directionsCopyJob?.cancel()
            directionsCopyJob = viewModelScope.launch {
                val copy = getDirectionsCopy()
                // Throws if the job was cancelled while getDirectionsCopy ran, so a superseded
                // fetch posts nothing.
                ensureActive()
                // The pair holds the new directions state and the copy variant, which is null when
                // the use case returned no data.
                mediatorLiveData1.postValue(Pair(it, copy))
            }
        }
        // A rewards change is paired with the last directions (fleet) state, once there is one.
        mediatorLiveData1.addSource(rewardsState) { StateCombiner(this, 1).invoke(it) }
    }

    suspend fun isTurnByTurnEnabled() = dependencies.getTurnByTurnEnabledUseCase.getResult()
        .isDataTrue()

    suspend fun isZendeskMessagingEnabled() = dependencies.getZendeskMessagingEnabledUseCase.getResult()
        .isDataTrue()

    suspend fun isBonusDiscountsEnabled() = dependencies.getBonusDiscountsEnabledUseCase.getResult().isDataTrue()

    /**
     * Reads the cache only; any result other than Success gives null.
     */
    suspend fun loadCachedReservations() = (dependencies.getActiveBrariliaReservationsUseCase.getResult(DataSourceType.Cache) as? Result.Success)?.data

    /**
     * Cache only; null when the result has no data or mainProduct yields none.
     */
    suspend fun loadMainProduct(truckStopId: String) = dependencies.getTruckStopDynamicDataUseCase
            .getResult(GetTruckStopDynamicDataParams(truckStopId, DataSourceType.Cache))
            .dataOrNull
            ?.mainProduct()

    /**
     * Changes the entity in place, so any holder of the same model object sees the new flag.
     */
    fun applyFavorite(isFavorite: Boolean) {
        truckStop?.let {
            it.entity.isFavorite = isFavorite
            truckStopUiState.postValue(FavoriteToggleSuccessState(it))
            truckStopLiveData.postValue(it)
            // Also sends the changed stop as a TruckStopSelectedEvent through the shared event
            // instance, so its other listeners receive the updated favorite state.
            SearchErrorEvent.INSTANCE.postEvent(TruckStopSelectedEvent(it))
        }
    }

    /**
     * Any result other than Success, failure included, posts the empty state rather than keeping
     * the loading state.
     */
    suspend fun loadRewardsProgram() {
        when (val result = dependencies.getRewardsProgramUseCase.getResult()) {
            is Result.Success -> rewardsState.postValue(MonthlyDiscountState(MonthlyDiscountProgramMapper.mapFrom(result.data)))
            else -> rewardsState.postValue(MonthlyDiscountsEmpty)
        }
    }

    /**
     * The stop is stored before anything else, so later reservation and favorite calls find it;
     * the visit save runs in the background while the amenities are posted at once.
     */
    fun bindTruckStop(truckStop: TruckStopMinimalUiModel) {
        this.truckStop = truckStop
        saveRecentVisited(truckStop.entity)
        loadAmenities(truckStop)
    }

    /**
     * The save runs on Dispatchers.IO inside viewModelScope, and its result is not used.
     */
    private fun saveRecentVisited(truckStop: TruckStopMinimalEntity) = launchJob(
            TruckStopRecentVisitsKey,
            viewModelScope.launch(Dispatchers.IO) {
                dependencies.saveRecentVisitedTruckStopUseCase.getResult(truckStop)
            }
    )

    /**
     * Null amenities post nothing at all; an empty list posts AmenitiesEmpty.
     */
    private fun loadAmenities(truckStop: TruckStopMinimalUiModel) =
            truckStop.entity.amenities?.let {
                when (it.isNotEmpty()) {
                    true -> {
                        val amenities = it.map { amenity ->
                            with(amenity) {
                                // A missing description becomes an empty string.
                                val description = description.orEmpty()
                                AmenityModel(name, icon, description)
                            }
                        }
                        // at most six amenities are shown, followed by a toggle for the rest
                        val viewModels = when {
                            // With 9 amenities, the first 6 and a ToggleModel(true) are posted, 7
                            // items in all; with exactly 6, the list is posted as it is, with no
                            // toggle.
                            amenities.size > 6 -> {
                                mutableListOf<Any>().apply {
                                    addAll(amenities.subList(0, 6))
                                    add(ToggleModel(true))
                                }
                            }
                            else -> amenities
                        }
                        amenitiesState.postValue(AmenitiesLoaded(viewModels))
                        // Keeps all mapped amenities (9 in the example), not the shortened list.
                        amenityItems = ArrayList(amenities)
                    }
                    else -> amenitiesState.postValue(AmenitiesEmpty)
                }
            }

    /** The whole amenity list, closed by a toggle that collapses it again. */
    fun showAllAmenities() {
        // With 9 stored amenities this posts 10 items, the last one being ToggleModel(false).
        amenityItems?.let { amenitiesState.postValue(AmenitiesLoaded(it + ToggleModel(false))) }
    }

    /** The first six amenities and the toggle that shows the rest, as loadAmenities posts them. */
    fun collapseAmenities() {
        amenityItems?.let { amenitiesState.postValue(AmenitiesLoaded(it.take(6) + ToggleModel(true))) }
    }

    /**
     * The account result and the system identifier are fetched in that order and turned into one
     * session state.
     */
    suspend fun loadSessionState() = sessionState.postValue(
        GetUserSessionState.getState(dependencies.getCurrentAccountUseCase.getResult(), dependencies.getSystemIdentifierUseCase.getResult())
    )

    /**
     * Posts the details view with the stop's main product and whether its content card was shown;
     * nothing when the cache holds no main product for the stop.
     */
    suspend fun logCardEvent(truckStop: TruckStopMinimalUiModel, isBrazeUnitShown: Boolean) {
        // Returns early, posting nothing, when no cached main product exists.
        val mainProduct = loadMainProduct(truckStop.entity.id)?.let(ProductUiModel::create) ?: return
        visitedState.postValue(DetailsViewedModel(truckStop, mainProduct, isBrazeUnitShown))
    }

    /**
     * The parameter selects the data source; a failed result leaves reservationsState unchanged.
     */
    suspend fun loadReservations(forceUpdate: DataSourceType) {
        val result = dependencies.getActiveBrariliaReservationsUseCase.getResult(forceUpdate)
        if (result is Result.Success) {
            updateReservationState(result.data)
        }
    }

    suspend fun updateReservationState(reservationQueues: List<ReservationEntity>) {
        // Only reservations at the bound stop are counted: with 3 reservations, 2 of them at this
        // stop, the count is 2 and Multiple(2) is posted.
        val count = reservationQueues.count { truckStop?.entity?.id == it.truckStopId }
        when (count) {
            0 -> reservationsState.postValue(ReservationsState.Empty)
            1 -> {
                // Picks the one reservation at this stop.
                val reservation = reservationQueues.firstOrNull { truckStop?.entity?.id == it.truckStopId }
                        ?: reservationQueues.first()
                val item = ReservationEntityToModel.mapFrom(reservation)
                // An empty string when the account lookup fails.
                val userId = getUserId()
                reservationsState.postValue(ReservationsState.One(item, userId))
            }
            else -> reservationsState.postValue(ReservationsState.Multiple(count))
        }
    }

    /**
     * The turn-by-turn flag is only fetched when the first flag is true, since && stops early.
     */
    suspend fun shouldShowNavUpsell() = dependencies.getTSDUpdateAndNavUpsellVariantUseCase.getResult()
        .isDataTrue() && isTurnByTurnEnabled()

    suspend fun getDirectionsCopy() = dependencies.getDirectionsCopyVariantUseCase.getResult().dataOrNull

    /**
     * Gives an empty string for a failed lookup and for an account whose id is null.
     */
    suspend fun getUserId() = when (val result = dependencies.getCurrentAccountUseCase.getResult()
    ) {
        is Result.Success -> result.data.id.orEmpty()
        is Result.Failure -> ""
    }

    suspend fun isPriceForecastingEnabled() = dependencies.isPriceForecastingEnabledUseCase.getResult()
        .isDataTrue()

    suspend fun shouldShowHowFuelCodesWork() = dependencies.getHowFuelCodesWorkUseCase.getResult().isDataTrue()

    /**
     * The sync is awaited, and its result ignored, before the close event is posted, so listeners
     * act after the sync attempt.
     */
    suspend fun postCheckoutEvent() {
        dependencies.syncCheckoutPaymentMethodsUseCase.getResult()
        CheckoutCloseEvent.INSTANCE.postEvent(CheckoutClosedEvent)
    }
}

/**
 * The job key under which bindTruckStop launches each recent-visit save.
 */
private const val TruckStopRecentVisitsKey = "saveRecentVisited"
