package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.checkout.event.CheckoutCloseEvent
import com.brarilia.brarilia.checkout.event.CheckoutEvent
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountState
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsEmpty
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsLoading
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsState
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.domain.truckstops.usecase.TruckStopRecentParams
import com.brarilia.brarilia.fuelsearch.event.FuelSearchEventBus
import com.brarilia.brarilia.fuelsearch.event.TruckStopSelectedEvent
import com.brarilia.brarilia.truckstop.adapter.model.AmenityModel
import com.brarilia.brarilia.truckstop.adapter.model.ToggleModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.dependencies.FavoriteFleetDependencies
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesEmpty
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesLoaded
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesState
import com.brarilia.brarilia.truckstop.viewmodel.state.BonusDiscountState
import com.brarilia.brarilia.truckstop.viewmodel.state.DirectionsState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteToggleSuccessState
import com.brarilia.brarilia.truckstop.viewmodel.state.MainProductState
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationsState
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopDetailState
import com.brarilia.brarilia.truckstop.viewmodel.state.TurnByTurnState
import com.brarilia.brarilia.truckstop.viewmodel.state.VisitedState
import com.brarilia.brarilia.truckstop.viewmodel.state.ZendeskState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TruckStopViewModel2(private val dependencies: FavoriteFleetDependencies) : JobsViewModel() {

    val favoriteState = MutableLiveData<FavoriteState>()
    private var truckStop: TruckStopMinimalUiModel? = null
    val truckStopLiveData = MutableLiveData<TruckStopMinimalUiModel>()
    val reservationsState = MutableLiveData<ReservationsState>()
    val visitedState = MutableLiveData<VisitedState>()
    val amenitiesState = MutableLiveData<AmenitiesState>()
    val mainProductState = MutableLiveData<MainProductState>()
    val truckStopUiState = MutableLiveData<TruckStopDetailState>()
    val bonusDiscountsState = MutableLiveData<BonusDiscountState>()
    val turnByTurnState = MutableLiveData<TurnByTurnState>()
    val zendeskState = MutableLiveData<ZendeskState>()
    /**
     * Starts as MonthlyDiscountsLoading until loadRewardsProgram posts a result.
     */
    private val rewardsState = MutableLiveData<MonthlyDiscountsState>(MonthlyDiscountsLoading)
    private var amenityItems: ArrayList<AmenityModel>? = null
    private val directionsState = MutableLiveData<DirectionsState?>()

    // merges the directions state and the rewards state
    val mediatorLiveData1 = MediatorLiveData<Any?>()

    init {
        // Each directions change fetches the directions copy in a coroutine and posts a Pair of
        // the new directions state and that copy; the copy is null when the use case returns no
        // data.
        mediatorLiveData1.addSource(directionsState) {
            coroutine {
                val copy = getDirectionsCopy()
                mediatorLiveData1.postValue(Pair(it, copy))
            }
        }
        mediatorLiveData1.addSource(rewardsState) {

        }
    }

    private suspend fun isTurnByTurnEnabled() = dependencies.turnByTurnUseCase.getResult()
        .isDataTrue()

    private suspend fun isZendeskMessagingEnabled() = dependencies.zendeskUseCase.getResult()
        .isDataTrue()

    private suspend fun isBonusDiscountsEnabled() = dependencies.bonusDiscountsEnabledUseCase.getResult().isDataTrue()

    /**
     * Reads from the cache only, and yields null for any non-success result.
     */
    private suspend fun loadCachedReservations() = (dependencies.cachedReservationsUseCase.getResult(DataSourceType.Cache) as? Result.Success)?.data

    /**
     * Null when the cache has no dynamic data for this stop.
     */
    suspend fun loadMainProduct(truckStopId: String) = dependencies.truckStopDynamicDataUseCase
            .getResult(GetTruckStopDynamicDataParams(truckStopId, DataSourceType.Cache))
            .dataOrNull
            ?.mainProduct()

    /**
     * Does nothing until a stop is bound. The entity is changed in place, then the same object
     * goes to the UI state, the live data and the fuel search event bus.
     */
    fun applyFavorite(isFavorite: Boolean) {
        truckStop?.let {
            it.entity.favorite = isFavorite
            truckStopUiState.postValue(FavoriteToggleSuccessState(it))
            truckStopLiveData.postValue(it)
            FuelSearchEventBus.postEvent(TruckStopSelectedEvent(it))
        }
    }

    /**
     * Any result other than Success posts MonthlyDiscountsEmpty.
     */
    private suspend fun loadRewardsProgram() {
        when (val result = dependencies.getRewardsProgramUseCase.getResult()) {
            is Result.Success -> rewardsState.postValue(MonthlyDiscountState(com.facebook.appevents.ml.f.j0(result.data)))
            else -> rewardsState.postValue(MonthlyDiscountsEmpty)
        }
    }

    /**
     * The stop is stored first because favorite toggles and reservation counts read it from this
     * field.
     */
    fun bindTruckStop(truckStop: TruckStopMinimalUiModel) {
        this.truckStop = truckStop
        saveRecentVisited(truckStop.entity)
        loadAmenities(truckStop)
    }

    /**
     * Saving the visit runs on the IO dispatcher under the TruckStopRecentVisitsKey job key.
     */
    private fun saveRecentVisited(truckStop: TruckStopMinimalEntity) = launchJob(
            TruckStopRecentVisitsKey,
            viewModelScope.launch(Dispatchers.IO) {
                dependencies.recentVisitedTruckStopUseCase.getResult(TruckStopRecentParams(truckStop))
            }
    )

    /**
     * A null amenities list posts nothing, while an empty one posts AmenitiesEmpty.
     */
    private fun loadAmenities(truckStop: TruckStopMinimalUiModel) =
            truckStop.entity.amenities?.let {
                when (it.isNotEmpty()) {
                    true -> {
                        val amenities = it.map { amenity ->
                            with(amenity) {
                                // A null description becomes an empty string for the model.
                                val description = description.orEmpty()
                                AmenityModel(name, icon, description)
                            }
                        }
                        // at most six amenities are shown, followed by a toggle for the rest
                        val viewModels = when {
                            // With nine amenities the list becomes the first six plus
                            // ToggleModel(true), seven items in all; six or fewer are posted
                            // unchanged.
                            amenities.size > 6 -> {
                                mutableListOf<Any>().apply {
                                    addAll(amenities.subList(0, 6))
                                    add(ToggleModel(true))
                                }
                            }
                            else -> amenities
                        }
                        amenitiesState.postValue(AmenitiesLoaded(viewModels))
                        // The full list is kept after the trimmed one is posted, so all nine in
                        // that example stay available.
                        amenityItems = ArrayList(amenities)
                    }
                    else -> amenitiesState.postValue(AmenitiesEmpty)
                }
            }

    /**
     * A non-success result leaves reservationsState at its last value.
     */
    private suspend fun loadReservations(forceUpdate: DataSourceType) {
        val result = dependencies.reservationsUseCase.getResult(forceUpdate)
        if (result is Result.Success) {
            updateReservationState(result.data)
        }
    }

    private suspend fun updateReservationState(reservationQueues: List<ReservationEntity>) {
        // Only reservations whose truckStopId matches the bound stop are counted.
        val count = reservationQueues.count { truckStop?.entity?.id == it.truckStopId }
        when (count) {
            0 -> reservationsState.postValue(ReservationsState.Empty)
            1 -> {
                val reservation = reservationQueues.firstOrNull { truckStop?.entity?.id == it.truckStopId }
                        ?: reservationQueues.first()
                val item = com.facebook.appevents.iap.u.W(reservation)
                // Resolves to an empty string when the user lookup fails or the user has no id.
                val userId = getUserId()
                reservationsState.postValue(ReservationsState.One(item, userId))
            }
            else -> reservationsState.postValue(ReservationsState.Multiple(count))
        }
    }

    /**
     * Both flags must be true; the turn-by-turn flag is fetched only when the first one is true.
     */
    private suspend fun shouldShowNavUpsell() = dependencies.tsdUpdateAndNavUpsellUseCase.getResult()
        .isDataTrue() && isTurnByTurnEnabled()

    private suspend fun getDirectionsCopy() = dependencies.directionsCopyUseCase.getResult().dataOrNull

    private suspend fun getUserId() = when (val result = dependencies.userUseCase.getResult()
    ) {
        is Result.Success -> result.data.id.orEmpty()
        is Result.Failure -> ""
    }

    private suspend fun isPriceForecastingEnabled() = dependencies.priceForecastingUseCase.getResult()
        .isDataTrue()

    private suspend fun shouldShowHowFuelCodesWork() = dependencies.howFuelCodesUseCase.getResult().isDataTrue()

    /**
     * The close event is posted only after the checkout use case returns.
     */
    private suspend fun postCheckoutEvent() {
        dependencies.checkoutUseCase.getResult()
        CheckoutCloseEvent.postEvent(CheckoutEvent)
    }
}

private const val TruckStopRecentVisitsKey = "saveRecentVisited"
