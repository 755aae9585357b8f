/*
 * Backs a truck stop details screen: it takes the selected stop, fetches data on request through
 * the use cases in useCaseStore, and publishes each result to its own LiveData for the screen to
 * observe. Work runs in viewModelScope coroutines on Dispatchers.IO or Default, so every update
 * goes out through postValue. Call setTruckStop first, because the saving calculation, the amenity
 * and price refetch, the tooltips call and the bank account pair all read the stored truckStop and
 * do nothing while it is null. Reservation data moves from memory or remote storage into
 * notifyReservationsState. Pusher events become BrariliaPayUpdateEventState values, followed by a
 * session refresh and a BrariliaPayAction broadcast.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.checkout.event.FuelPurchaseEvent
import com.brarilia.brarilia.checkout.event.FuelPurchaseEventProvider
import com.brarilia.brarilia.checkout.viewmodel.state.BrariliaPayActionLabelState
import com.brarilia.brarilia.checkout.viewmodel.state.BrariliaPayUpdateEventState
import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.dashboard.viewmodel.delegate.GetUserSessionState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.LastTransactionTimeInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.SaveWithBankStateEntity
import com.brarilia.brarilia.domain.checkout.usecase.params.GetLatestStopTransactionParams
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.promotions.mapper.FirstPurchasePromotionToModel
import com.brarilia.brarilia.pusher.event.PusherReservationEvent
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.truckstop.adapter.model.AmenityListEntryModel
import com.brarilia.brarilia.truckstop.mapper.TruckStopEntityToModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesState
import com.brarilia.brarilia.truckstop.viewmodel.state.CreditsState
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationsState
import com.brarilia.brarilia.truckstop.viewmodel.state.TooltipsState
import com.brarilia.brarilia.truckstop.viewmodel.usecasestore.TruckStopDetailsViewModelUseCaseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * All data access goes through useCaseStore. Each use case's getResult returns a Result, and the
 * methods below split it into Success and Failure before posting a state.
 */
class TruckStopDetailsViewModel(
    private val useCaseStore: TruckStopDetailsViewModelUseCaseStore,
    private val userEventsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Each state is held in a private MutableLiveData and exposed below only as read-only
     * LiveData, so only this view model writes it. Writers use postValue because they run off the
     * main thread. If several values are posted before the main thread runs, observers see only
     * the last one.
     */
    private val latestTransactionInfo = MutableLiveData<LastTransactionTimeInfoEntity>()
    private val accountSessionState = MutableLiveData<AccountSessionState>()
    private val tooltipsState = MutableLiveData<TooltipsState>()
    private val brariliaPayActionLabel = MutableLiveData<BrariliaPayActionLabelState>()
    private val updatedTruckStopState = MutableLiveData<TruckStopUIModel>()
    private val creditsState = MutableLiveData<CreditsState>()
    private val paymentTypeExplainerState = MutableLiveData<Boolean>()
    private val savingPerGallonState = MutableLiveData<String>()
    private val reservationsState = MutableLiveData<ReservationsState>()
    private val brariliaPayUpdateEventState = MutableLiveData<BrariliaPayUpdateEventState>()
    private val fuelCodeExplainerAvailabilityState = MutableLiveData<Boolean>()
    private val faqOptionAvailability = MutableLiveData<Boolean>()
    private val amenitiesState = MutableLiveData<AmenitiesState>()
    /**
     * Pairs the current stop with whether the default payment method is a bank account, as posted
     * by loadLinkedBankAccountState.
     */
    private val selectedBankAccountState = MutableLiveData<Pair<TruckStopUIModel, Boolean>>()
    private val linkBankAccountUpsellState = MutableLiveData<Boolean>()
    private val saveWithBankAccountState = MutableLiveData<SaveWithBankStateEntity>()

    fun getLatestTransaction(): LiveData<LastTransactionTimeInfoEntity> = latestTransactionInfo
    fun getAccountSessionState(): LiveData<AccountSessionState> = accountSessionState
    fun getTooltipsState(): LiveData<TooltipsState> = tooltipsState
    fun getCreditsState(): LiveData<CreditsState> = creditsState
    fun getBrariliaPayActionLabelState(): LiveData<BrariliaPayActionLabelState> = brariliaPayActionLabel
    fun getUpdatedTruckStopState(): LiveData<TruckStopUIModel> = updatedTruckStopState
    fun getPaymentTypeExplainerState(): LiveData<Boolean> = paymentTypeExplainerState
    fun getSavingPerGallonState(): LiveData<String> = savingPerGallonState
    fun getReservationsState(): LiveData<ReservationsState> = reservationsState
    fun getBrariliaPayUpdateEventState(): LiveData<BrariliaPayUpdateEventState> = brariliaPayUpdateEventState
    fun getFuelCodeExplainerAvailabilityObservable(): LiveData<Boolean> = fuelCodeExplainerAvailabilityState
    fun getFAQOptionAvailabilityObservable(): LiveData<Boolean> = faqOptionAvailability
    fun getAmenitiesObservable(): LiveData<AmenitiesState> = amenitiesState
    fun getSelectedBankAccountState(): LiveData<Pair<TruckStopUIModel, Boolean>> = selectedBankAccountState
    fun getLinkBankAccountUpsellState(): LiveData<Boolean> = linkBankAccountUpsellState
    fun getSaveWithBankAccountState(): LiveData<SaveWithBankStateEntity> = saveWithBankAccountState

    /**
     * The stop shown on the screen. setTruckStop sets it, and updateTruckStop replaces it when
     * prices or flags change. It is null until the first setTruckStop.
     */
    private var truckStop: TruckStopUIModel? = null

    /**
     * Full amenity list from the last refetch that returned a non-empty list. showAllAmenities and
     * collapseAmenities rebuild the shown list from it without fetching again.
     */
    private var amenityModels: List<AmenityListEntryModel>? = null

    fun getTruckStop() = truckStop

    /**
     * Stores the stop, then starts two background jobs: the latest transaction lookup for its id
     * and the saving-per-gallon calculation. The calculation reads the stored stop, so the
     * assignment has to come first.
     */
    fun setTruckStop(truckStop: TruckStopUIModel) {
        this.truckStop = truckStop
        loadLatestTransactionInfo(truckStop.id)
        calculateSavingPerGallon()
    }

    fun updateTruckStop() {
        // Refetches the current stop with the device location so that amenities and prices are
        // fresh. Nothing is launched into work if no stop is set when the coroutine runs.
        viewModelScope.launch(Dispatchers.IO) {
            truckStop?.let { truckStopModel ->
                val locationResult = useCaseStore.getCurrentLocationUseCase.getResult()

                // A failed location lookup still lets the refetch go ahead, with a null point.
                val point = when(locationResult) {
                    is Result.Success -> {
                        locationResult.data
                    }
                    is Result.Failure -> {
                        null
                    }
                }

                val updatedTruckStopResult = useCaseStore.updateTruckStopUseCase
                    .getResult(GetStopByIdParams(truckStopModel.id, point))

                // A failed refetch posts nothing and leaves the current stop as it is.
                when (updatedTruckStopResult) {
                    is Result.Success -> {
                        // A null amenities list posts nothing. An empty list posts NotFound and
                        // leaves amenityModels holding whatever it had before.
                        updatedTruckStopResult.data.amenities?.let { amenities ->
                            if (amenities.isEmpty()) {
                                amenitiesState.postValue(AmenitiesState.NotFound)
                            } else {
                                // A missing description becomes an empty string so each item
                                // always has text.
                                val models = amenities.map { amenity ->
                                     AmenityListEntryModel.AmenityItem(
                                         amenity.name,
                                         amenity.icon,
                                         amenity.description ?: ""
                                     )
                                }

                                // Long lists are collapsed to the first six items plus
                                // MoreItem(true). With nine amenities the screen gets seven
                                // entries, while amenityModels below keeps all nine.
                                if (models.size > 6) {
                                    val amenitiesList = mutableListOf<AmenityListEntryModel>()
                                    amenitiesList.addAll(models.subList(0,6))
                                    amenitiesList.add(AmenityListEntryModel.MoreItem(true))
                                    amenitiesState.postValue(AmenitiesState.Found(amenitiesList))
                                } else {
                                    amenitiesState.postValue(AmenitiesState.Found(models))
                                }

                                amenityModels = models
                            }
                        }

                        // The stop is republished only when a price or the isBrarilia/easyPayable
                        // flags differ. Other field changes from the refetch are dropped.
                        if (updatedTruckStopResult.data.brariliaPrice != truckStopModel.entity.brariliaPrice ||
                            updatedTruckStopResult.data.retailPrice != truckStopModel.entity.retailPrice ||
                            updatedTruckStopResult.data.brariliaCardPrice != truckStopModel.entity.brariliaCardPrice ||
                            updatedTruckStopResult.data.isBrarilia != truckStopModel.entity.isBrarilia ||
                            updatedTruckStopResult.data.easyPayable != truckStopModel.entity.easyPayable) {

                            // The fetched entity's isBrarilia is replaced with the current model's
                            // value before mapping, so the published model keeps the flag already
                            // shown.
                            updatedTruckStopResult.data.isBrarilia = truckStopModel.isBrarilia
                            // Going through setTruckStop reruns the transaction lookup and the
                            // saving calculation for the new prices before the new model is
                            // published to observers.
                            val updatedUIEntity = TruckStopEntityToModel.mapFrom(updatedTruckStopResult.data)
                            setTruckStop(updatedUIEntity)
                            updatedTruckStopState.postValue(updatedUIEntity)
                        }
                    }
                }
            }
        }
    }

    /**
     * The stop is captured at call time, so the coroutine marks tooltips for that stop even if
     * another is set later. With no stop set, nothing is launched.
     */
    fun setTruckStopTooltipsAsSeen() {
        truckStop?.let { truckStop ->
            viewModelScope.launch(Dispatchers.IO) {
                markTooltipsAsSeen(truckStop, this@TruckStopDetailsViewModel)
            }
        }
    }

    fun requestAccountSessionState() {
        // The job is launched at once and handed to runJobAndCancelPrevious under the key
        // get-session-state. The other public loaders follow the same pattern, each with its own
        // key.
        runJobAndCancelPrevious(
            "get-session-state",
            viewModelScope.launch(Dispatchers.IO) {
                // The session state is built from the current account and the system identifier.
                // It is posted before the session update runs, so observers get a value without
                // waiting for that update.
                accountSessionState.postValue(
                    GetUserSessionState.getState(
                        account = useCaseStore.getCurrentAccountUseCase.getResult(),
                        systemIdentifier = useCaseStore.getSystemIdentifierUseCase.getResult()
                    )
                )

                // The result of the session update is not read here.
                useCaseStore.updateUserSessionUseCase.getResult()
            }
        )
    }

    fun loadBrariliaPayActionLabel() {
        runJobAndCancelPrevious(
            "load-brarilia-pay-label",
            viewModelScope.launch(Dispatchers.IO) {
                // A failed lookup posts NotFound, so observers always receive an answer.
                when(val brariliaPayActionLabelResult = useCaseStore.getBrariliaPlayActionLabelUseCase.getResult()) {
                    is Result.Success ->
                        brariliaPayActionLabel.postValue(
                            BrariliaPayActionLabelState.Success(brariliaPayActionLabelResult.data)
                        )
                    is Result.Failure ->
                        brariliaPayActionLabel.postValue(BrariliaPayActionLabelState.NotFound)
                }

            }
        )
    }

    fun updateParameters() {
        runJobAndCancelPrevious(
            "refresh-global-parameters",
            viewModelScope.launch(Dispatchers.IO) {

                // Global parameters are loaded first because the credits state is computed after
                // them. Their result is not checked.
                useCaseStore.loadGlobalParamsUseCase.getResult()

                // loadCreditsState launches its own job, so this job ends once that job is
                // launched, not when the credits are posted.
                loadCreditsState()
            }
        )
    }

    fun loadCreditsState() {
        runJobAndCancelPrevious(
            "load-credits-state",
            viewModelScope.launch(Dispatchers.IO) {

                // The referral value from the account is held in zipcode and decides whether
                // referral credits are offered.
                var zipcode: String? = null
                var hasPurchased: Boolean = false
                var hasReferralCode = false

                val accountResult = useCaseStore.getCurrentAccountUseCase.getResult()

                // If the account cannot be read, the defaults leave hasReferralCode false, so a
                // successful credits lookup falls to the plain CreditsAvailable case.
                if (accountResult is Result.Success) {
                    zipcode = accountResult.data.referral
                    hasReferralCode = !zipcode.isNullOrBlank()
                    hasPurchased = accountResult.data.hasPurchased

                }

                when (val creditsResult =
                    useCaseStore.getUserCreditsUseCase.getResult()) {
                    is Result.Success -> {
                        // Referral credits are shown only to an account with a non-blank referral
                        // that has not purchased yet.
                        if (hasReferralCode && !hasPurchased && !zipcode.isNullOrBlank()) {
                            creditsState.postValue(
                                CreditsState.ReferralCreditsAvailable(
                                    credits = CurrencyUtils.toCurrency(creditsResult.data),
                                    referralCode = zipcode
                                )
                            )
                        } else {
                            creditsState.postValue(CreditsState.CreditsAvailable(CurrencyUtils.toCurrency(creditsResult.data)))
                        }
                    }
                    is Result.Failure -> {
                        // Without credits, a first purchase promotion is tried instead. Any
                        // failure on this path posts NotFound.
                        val promoResult = useCaseStore.getFirstPurchasePromotionUseCase.getResult()
                        when(promoResult) {
                            is Result.Success -> {
                                // A promotion with no expiration date counts as time 0 and is
                                // therefore treated as expired, which posts NotFound.
                                if ((FirstPurchasePromotionToModel
                                        .mapFrom(promoResult.data).expirationDate?.time ?: 0) > Date().time) {

                                    val promoViewModel = FirstPurchasePromotionToModel.mapFrom(promoResult.data)

                                    // Here savingPerGallon is the gallon price minus the discount:
                                    // a price of 3.10 with a discount of 0.25 gives 2.85. The
                                    // price is not rounded first, and a null price is passed on
                                    // with an empty fallback.
                                    creditsState.postValue(
                                        CreditsState.FirstPromoAvailable(
                                            promotion = promoViewModel,
                                            savingPerGallon = CurrencyUtils.toCurrencyOr(getGallonPrice()?.subtract(
                                                BigDecimal(promoResult.data.discount.toString())), ""
                                            )
                                        )
                                    )
                                } else {
                                    creditsState.postValue(CreditsState.NotFound)
                                }
                            }
                            is Result.Failure -> creditsState.postValue(CreditsState.NotFound)
                        }
                    }
                }
            }
        )
    }

    fun loadReservations() {
        runJobAndCancelPrevious(
            "load-reservations",
            viewModelScope.launch(Dispatchers.IO) {
                // Reads active reservations from memory only, without a remote sync.
                val activeReservations =
                    useCaseStore.getActiveBrariliaReservationsUseCase
                        .getResult(StorageSource.MemoryStorage)

                // A failed read is shown as Empty.
                when(activeReservations) {
                    is Result.Success -> notifyReservationsState(activeReservations.data)
                    is Result.Failure -> reservationsState.postValue(ReservationsState.Empty)
                }
            }
        )
    }

    /**
     * Refreshes the reservations block. With none in memory it posts Empty, with one it refetches
     * that reservation remotely, and with more than one it hands off to a full remote sync.
     */
    fun refreshReservations() {
        runJobAndCancelPrevious(
            "refresh-reservations",
            viewModelScope.launch(Dispatchers.IO) {

                val reservations = getActiveReservations()

                if (reservations.isNullOrEmpty()) {
                    reservationsState.postValue(ReservationsState.Empty)
                    return@launch
                }

                if (reservations.size == 1) {
                    reservations.firstOrNull()?.let { reservation ->

                        val accountResult = useCaseStore.getCurrentAccountUseCase.getResult()

                        val accountId = when (accountResult) {
                            is Result.Success -> accountResult.data.id
                            is Result.Failure -> null
                        }

                        // Without an account id, nothing is posted and the current reservations
                        // state stays.
                        if (accountId.isNullOrBlank()) return@launch

                        // Fetches the single reservation from remote storage to get its current
                        // pay status.
                        val currentReservationEntity = useCaseStore.getReservationByIdUseCase.getResult(
                            GetReservationParams(reservation.id, StorageSource.RemoteStorage("")))

                        // A failed fetch posts nothing.
                        when (currentReservationEntity) {

                            is Result.Success -> {

                                // Any status other than READY_TO_REDEEM triggers the session
                                // refresh, the promo update and the BrariliaPayAction broadcast
                                // before the reservation is posted.
                                if (currentReservationEntity.data.easyPayStatus != BrariliaPayState.READY_TO_REDEEM) {
                                    notifyBrariliaPayAction()
                                }

                                val currentReservation = ReservationEntityToModel.mapFrom(currentReservationEntity.data)
                                reservationsState.postValue(ReservationsState.One(currentReservation, getUserId()))
                            }
                        }
                    }
                } else {
                    // The sync runs in a separate job under its own key. This job ends after
                    // launching it.
                    syncAllBrariliaReservations()
                }
            }
        )
    }

    /**
     * Pulls all reservations from remote storage and posts the count-based state. A failed sync
     * posts nothing.
     */
    fun syncAllBrariliaReservations() {
        runJobAndCancelPrevious(
            "sync-reservations",
            viewModelScope.launch(Dispatchers.IO) {
                refreshReservations(StorageSource.RemoteStorage(""))
            }
        )
    }

    /**
     * Turns a pusher reservation event into a BrariliaPayUpdateEventState and updates the stored
     * reservation from the event's transaction. It is not registered with runJobAndCancelPrevious,
     * so each event runs in its own coroutine.
     */
    fun getEventInformation(event: PusherReservationEvent) {

        viewModelScope.launch(Dispatchers.IO) {

            // Events without a reservation id are ignored.
            val eventTransactionId = event.transaction.entity.reservationId ?: return@launch

            val reservations = getActiveReservations()

            // With several active reservations no per-event state is posted. The reservation is
            // updated, BrariliaPayAction is sent, and the list state is reposted from memory.
            if (!reservations.isNullOrEmpty() && reservations.size > 1) {
                useCaseStore.updateReservationFromBrariliaTransactionUseCase
                    .getResult(event.transaction.entity)

                notifyBrariliaPayAction()

                refreshReservations(StorageSource.MemoryStorage)
                return@launch
            }

            // Otherwise the reservation is read from memory by the event's id, and its stop is
            // then fetched by the reservation's truckStopId.
            val reservationEntity =
                useCaseStore.getReservationByIdUseCase
                    .getResult(GetReservationParams(eventTransactionId, StorageSource.MemoryStorage))

            when (reservationEntity) {
                is Result.Success -> {
                    val truckStopResult =
                        useCaseStore.getStopByIdUseCase.getResult(reservationEntity.data.truckStopId)

                    when(truckStopResult) {
                        is Result.Success -> {
                            val truckStopModel = TruckStopEntityToModel.mapFrom(truckStopResult.data)
                            val currentReservation = ReservationEntityToModel.mapFrom(reservationEntity.data)
                            // The posted reservation model carries the icon and the transaction
                            // taken from the event.
                            currentReservation.iconUrl = event.transaction.iconUrl
                            currentReservation.transaction = event.transaction

                            when (event) {
                                is PusherReservationEvent.CheckIn -> {
                                    brariliaPayUpdateEventState.postValue(BrariliaPayUpdateEventState.CheckIn(truckStopModel, currentReservation))
                                }
                                is PusherReservationEvent.CheckOut -> {
                                    brariliaPayUpdateEventState.postValue(BrariliaPayUpdateEventState.CheckOut(truckStopModel, event.transaction))
                                }
                                is PusherReservationEvent.PaymentFailed, is PusherReservationEvent.PartialPaymentFailed -> {
                                    brariliaPayUpdateEventState.postValue(BrariliaPayUpdateEventState.PaymentFailed(truckStopModel, event.transaction))
                                }
                            }
                        }
                        is Result.Failure -> {
                            // A failed stop lookup posts Error and returns before the reservation
                            // update and the broadcast below.
                            brariliaPayUpdateEventState.postValue(BrariliaPayUpdateEventState.Error)
                            return@launch
                        }
                    }
                }
                is Result.Failure -> {
                    // A reservation missing from memory posts Error and likewise skips the update
                    // and the broadcast.
                    brariliaPayUpdateEventState.postValue(BrariliaPayUpdateEventState.Error)
                    return@launch
                }
            }

            // Reached only after both lookups succeed. The reservation is then updated from the
            // transaction, and the action is broadcast afterwards.
            useCaseStore.updateReservationFromBrariliaTransactionUseCase
                .getResult(event.transaction.entity)

            notifyBrariliaPayAction()
        }
    }

    fun loadFuelCodeExplainerAvailability() {
        runJobAndCancelPrevious(
            "fuel-code-availability",
            viewModelScope.launch(Dispatchers.IO) {
                // Only a successful lookup posts. On failure, observers keep their previous value,
                // or none.
                when(val availabilityResult = useCaseStore.getFuelCodeExplainerAvailabilityUseCase.getResult()) {
                    is Result.Success -> {
                        fuelCodeExplainerAvailabilityState.postValue(
                            availabilityResult.data
                        )
                    }
                }
            }
        )
    }

    fun loadFAQOptionAvailability() {
        runJobAndCancelPrevious(
            "load-faq-availability",
            viewModelScope.launch(Dispatchers.IO) {
                when(val availabilityResult = useCaseStore.getFAQOptionAvailabilityUseCase.getResult()) {
                    is Result.Success -> {
                        faqOptionAvailability.postValue(
                            availabilityResult.data
                        )
                    }
                    is Result.Failure -> {
                        // A failed lookup is treated as the option being unavailable.
                        faqOptionAvailability.postValue(false)
                    }
                }
            }
        )
    }

    /**
     * Runs getFuelCode in a background job under its own key.
     */
    fun registerGetFuelCode() {
        runJobAndCancelPrevious(
            "register-get-fuel-code",
            viewModelScope.launch(Dispatchers.IO) {

                getFuelCode()
            }
        )
    }

    /**
     * Synchronizes reservations from the given source and posts the count-based state. A failure
     * posts nothing.
     */
    private suspend fun refreshReservations(from: StorageSource) {
        when (val reservations =
            useCaseStore.synchronizeBrariliaReservationsUseCase.getResult(from)) {
            is Result.Success -> notifyReservationsState(reservations.data)
        }
    }

    /**
     * In order: refresh the user session, change the first-discount promo status, then broadcast
     * BrariliaPayAction.
     */
    private suspend fun notifyBrariliaPayAction() {
        useCaseStore.updateUserSessionUseCase.getResult()
        useCaseStore.changeFirstDiscountPromoStatusUseCase.getResult()
        FuelPurchaseEventProvider.postEvent(FuelPurchaseEvent.BrariliaPayAction)
    }

    /**
     * Memory-only read of active reservations. A failure comes back as null, and callers treat
     * that like an empty list.
     */
    private suspend fun getActiveReservations(): List<ReservationEntity>? {
        return when (val activeReservations = useCaseStore.getActiveBrariliaReservationsUseCase
            .getResult(StorageSource.MemoryStorage)) {
            is Result.Success -> activeReservations.data
            is Result.Failure -> null
        }
    }

    /**
     * A failed lookup or a null id yields an empty string, so ReservationsState.One always gets a
     * non-null user id.
     */
    private suspend fun getUserId(): String {
        return when (val accountResult = useCaseStore.getCurrentAccountUseCase.getResult()) {
            is Result.Success -> accountResult.data.id ?: ""
            is Result.Failure -> ""
        }
    }

    /**
     * Maps the count to a state. Zero gives Empty, and one gives One with the mapped reservation
     * and the user id. A count such as three gives Multiple(3) without mapping any reservation.
     */
    private suspend fun notifyReservationsState(reservations: List<ReservationEntity>) {

        val reservationsCount = reservations.size

        if (reservationsCount == 0) {
            reservationsState.postValue(ReservationsState.Empty)
        } else if (reservationsCount == 1) {
            val reservation = ReservationEntityToModel.mapFrom(reservations[0])
            reservationsState.postValue(ReservationsState.One(reservation, getUserId()))
        } else {
            reservationsState.postValue(ReservationsState.Multiple(reservationsCount))
        }
    }

    /**
     * Saving per gallon is the retail price minus the gallon price, both rounded to cents, plus
     * any first purchase discount. For example, a retail price of 3.459 becomes 3.46, a gallon
     * price of 3.10 stays 3.10, the difference is 0.36, and a 0.10 discount makes 0.46 before
     * formatting.
     */
    fun calculateSavingPerGallon() {
        viewModelScope.launch(Dispatchers.IO) {
            truckStop?.let { truckStopModel ->

                val gallonPrice = getGallonPrice()?.setScale(2, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO

                // Building the BigDecimal from toString() takes the printed digits. A missing
                // retail price counts as zero.
                val retailPrice = truckStopModel.entity.retailPrice?.let {
                    BigDecimal(it.toString())
                        .setScale(2, RoundingMode.HALF_EVEN)
                } ?: BigDecimal.ZERO

                var discountedGPG: BigDecimal? = retailPrice.subtract(gallonPrice)

                // Add the first purchase discount to the saving per gallon
                val result = useCaseStore.getFirstPurchasePromotionUseCase.getResult()
                // A failed promotion lookup leaves the saving without a discount.
                if (result is Result.Success && discountedGPG != null) {
                    discountedGPG = discountedGPG.add(BigDecimal(result.data.discount.toString()))
                }

                savingPerGallonState.postValue(
                    CurrencyUtils.toCurrencyOr(discountedGPG, "")
                )
            }
        }
    }

    /**
     * When the default payment method is a bank account, brariliaCardPrice is used; otherwise,
     * including when the lookup fails, brariliaPrice is used.
     */
    private suspend fun getGallonPrice(): BigDecimal? {
        // The default payment method use case is asked on every call, so the price choice follows
        // the current default.
        val brariliaPrice = if (!isBankAccountSelectedPaymentMethod()) {
            truckStop?.entity?.brariliaPrice
        } else truckStop?.entity?.brariliaCardPrice

        return brariliaPrice?.let { BigDecimal(it.toString()) }
    }

    /**
     * Posts the latest transaction info for the stop as of the current time. A failure posts
     * nothing.
     */
    private fun loadLatestTransactionInfo(truckStopId: String) {
        runJobAndCancelPrevious(
            "get-latest-transaction",
            viewModelScope.launch(Dispatchers.IO) {
                when (val latestTransactionInfoResult = useCaseStore.getLatestTransactionDateByStopUseCase
                    .getResult(GetLatestStopTransactionParams(truckStopId, DateUtils.getCurrentTimeInMillis()))) {
                    is Result.Success -> {
                        latestTransactionInfo.postValue(latestTransactionInfoResult.data)
                    }
                }
            }
        )
    }

    /**
     * True only when the default payment method is a BankAccount. A failed lookup counts as not a
     * bank account.
     */
    private suspend fun isBankAccountSelectedPaymentMethod(): Boolean {
        return when (val result = useCaseStore.getDefaultPaymentMethodUseCase.getResult()) {
            is Result.Success -> result.data is PaymentMethodEntity.BankAccount
            is Result.Failure -> false
        }
    }

    /**
     * Posts the stored stop together with the bank account flag, so the observer gets both in one
     * value. Nothing is posted while no stop is set.
     */
    fun loadLinkedBankAccountState() {
        runJobAndCancelPrevious(
            "loadLinkedBankAccountState",
            viewModelScope.launch(Dispatchers.IO) {
                val truckStop = truckStop?: return@launch

                selectedBankAccountState.postValue(
                    Pair(truckStop, isBankAccountSelectedPaymentMethod())
                )
            }
        )
    }

    fun loadLinkBankAccountUpsellState() {
        runJobAndCancelPrevious(
            "load-link-bank-account-state",
            viewModelScope.launch(Dispatchers.IO) {
                // A failed lookup is treated as the upsell being unavailable.
                when(val linkBankAccountUpsellAvailability =
                    useCaseStore.getLinkBankAccountTruckStopUpsellAvailabilityUseCase.getResult()
                ) {
                    is Result.Success -> {
                        linkBankAccountUpsellState.postValue(linkBankAccountUpsellAvailability.data)
                    }
                    is Result.Failure -> {
                        linkBankAccountUpsellState.postValue(false)
                    }
                }
            }
        )
    }

    /**
     * Expands to the full stored list plus MoreItem(false), so nine stored amenities give ten
     * entries. It runs on Dispatchers.Default because it only builds lists. Nothing is posted
     * until a non-empty refetch has filled amenityModels.
     */
    fun showAllAmenities() {
        runJobAndCancelPrevious(
            "show-all-amenities",
            viewModelScope.launch(Dispatchers.Default) {
                amenityModels?.let {
                    val fullAmenitiesList = mutableListOf<AmenityListEntryModel>()
                    fullAmenitiesList.addAll(it)
                    fullAmenitiesList.add(AmenityListEntryModel.MoreItem(false))
                    amenitiesState.postValue(AmenitiesState.Found(fullAmenitiesList))
                }
            }
        )
    }

    /**
     * Restores the collapsed form built by updateTruckStop: the first six amenities plus
     * MoreItem(true). subList(0,6) needs at least six stored amenities, which holds when the
     * collapse control came from the more-than-six case.
     */
    fun collapseAmenities() {
        runJobAndCancelPrevious(
            "collapse-amenities",
            viewModelScope.launch(Dispatchers.Default) {
                amenityModels?.let {
                    val allAmenitiesList = mutableListOf<AmenityListEntryModel>()
                    allAmenitiesList.addAll(it.subList(0,6))
                    allAmenitiesList.add(AmenityListEntryModel.MoreItem(true))
                    amenitiesState.postValue(AmenitiesState.Found(allAmenitiesList))
                }
            }
        )
    }

    /**
     * Syncs payment methods in the background. The result is not read here, and nothing is posted.
     */
    fun syncDefaultPaymentMethods() {
        runJobAndCancelPrevious(
            "sync-default-payment-method",
            viewModelScope.launch(Dispatchers.IO) {
                useCaseStore.syncPaymentMethodsUseCase.getResult()
            }
        )
    }

    /**
     * A failed lookup is published as NotAvailable, so observers always get a state.
     */
    fun loadSaveWithBankAccountAvailability() {
        runJobAndCancelPrevious(
            "loadSaveWithBankAccountAvailability",
            viewModelScope.launch(Dispatchers.IO) {
                val result = useCaseStore.getSaveWithBankAvailabilityUseCase.getResult()

                val saveWithBankAvailability = when (result) {
                    is Result.Success -> result.data
                    is Result.Failure -> SaveWithBankStateEntity.NotAvailable
                }

                saveWithBankAccountState.postValue(saveWithBankAvailability)
            }
        )
    }
}
