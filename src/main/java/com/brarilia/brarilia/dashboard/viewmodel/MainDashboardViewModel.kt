/*
 * Drives the main dashboard's observable state: reservations, account session, truck stop search,
 * payment credentials, truck stop restrictions, save-with-bank availability and updates from
 * reservation push events. Each public method starts a coroutine on Dispatchers.IO, calls one or
 * more use cases from the use case store, maps the results to UI models and posts them to a
 * private MutableLiveData, which is exposed as a read-only LiveData. Most jobs are passed to
 * runJobAndCancelPrevious with a tag from the companion object; the untagged ones run side by
 * side. Three private helpers are shared by the reservation paths: reading active reservations
 * from memory, running the session and promo updates that follow a pay action, and syncing the
 * full reservation list.
 */
package com.brarilia.brarilia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.checkout.event.FuelPurchaseEvent
import com.brarilia.brarilia.checkout.event.FuelPurchaseEventProvider
import com.brarilia.brarilia.checkout.event.PaymentMethodEvent
import com.brarilia.brarilia.checkout.event.PaymentMethodEventProvider
import com.brarilia.brarilia.checkout.mapper.BankAccountToUIModel
import com.brarilia.brarilia.checkout.viewmodel.state.BrariliaPayUpdateEventState
import com.brarilia.brarilia.common.network.NetworkConnectivityChecker
import com.brarilia.brarilia.dashboard.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.dashboard.viewmodel.state.ReservationsState
import com.brarilia.brarilia.dashboard.viewmodel.usecasestore.MainDashboardViewModelUseCaseStore
import com.brarilia.brarilia.domain.account.repository.params.GuestInfoParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.SaveWithBankStateEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.payment.model.PaymentMethodUIModel
import com.brarilia.brarilia.pusher.event.PusherReservationEvent
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.reservation.mapper.ReservationsEntityToModel
import com.brarilia.brarilia.settings.viewmodel.state.PaymentCredentialsState
import com.brarilia.brarilia.stripe.mapper.CreditCardToCreditCardUIModel
import com.brarilia.brarilia.truckstop.mapper.TruckStopEntityToModel
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopSearchState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The store supplies every use case this class calls. The connectivity checker is read only before
 * credentials load, and the error handler only turns a failed credentials result into a message.
 */
class MainDashboardViewModel(
    private val useCaseStore: MainDashboardViewModelUseCaseStore,
    private val networkConnectivityChecker: NetworkConnectivityChecker,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * Every value is set with postValue from an IO coroutine. If two values are posted before the
     * main thread runs, LiveData delivers only the last, so a Loading post followed quickly by
     * Found may reach observers as Found alone.
     */
    private val _reservationsState = MutableLiveData<ReservationsState>()
    private val _brariliaPayUpdateEventState = MutableLiveData<BrariliaPayUpdateEventState>()
    private val _accountState = MutableLiveData<AccountSessionState>()
    private val _truckStopSearchState = MutableLiveData<TruckStopSearchState>()
    private val _paymentCredentials = MutableLiveData<PaymentCredentialsState>()
    private val _truckStopsRestrictionState = MutableLiveData<Boolean>()
    private val _saveWithBankAccountState = MutableLiveData<SaveWithBankStateEntity>()

    /**
     * Observers get read-only views, so state changes only through the methods below.
     */
    val reservationsState: LiveData<ReservationsState> = _reservationsState
    val brariliaPayUpdateEventState: LiveData<BrariliaPayUpdateEventState> = _brariliaPayUpdateEventState
    val accountSessionState: LiveData<AccountSessionState> = _accountState
    val truckStopSearchState: LiveData<TruckStopSearchState> = _truckStopSearchState
    val paymentCredentialsState: LiveData<PaymentCredentialsState> = _paymentCredentials
    val truckStopsRestrictions: LiveData<Boolean> = _truckStopsRestrictionState
    val saveWithBankAccountState: LiveData<SaveWithBankStateEntity> = _saveWithBankAccountState

    /**
     * This fetches from remote storage and delegates to the private refreshReservations overload,
     * which posts Found or NotFound.
     */
    fun syncAllBrariliaReservations() {
        runJobAndCancelPrevious(TAG_SYNC_RESERVATIONS, viewModelScope.launch(Dispatchers.IO) {
            refreshReservations(StorageSource.RemoteStorage(""))
        })
    }

    /**
     * This branches on the active reservations held in memory. With 0 (or a failed read) it posts
     * NotFound. With 3 it starts the full sync. With exactly 1 it reloads that reservation
     * remotely and posts it as a one-item Found list.
     */
    fun refreshReservations() {
        runJobAndCancelPrevious(TAG_REFRESH_RESERVATIONS, viewModelScope.launch(Dispatchers.IO) {
            val activeReservations = getActiveReservations()
            if (activeReservations.isNullOrEmpty()) {
                _reservationsState.postValue(ReservationsState.NotFound)
                return@launch
            }
            if (activeReservations.size > 1) {
                // This starts a separate job under its own tag, so returning here does not stop
                // the sync.
                syncAllBrariliaReservations()
                return@launch
            }

            // The list holds exactly one item at this point. A failed account read or a null or
            // blank id returns without posting, so observers keep the previous state.
            activeReservations.firstOrNull()?.let { activeReservation ->
                val accountId = when (val accountPlaceResult =
                    useCaseStore.getCurrentAccountUseCase.getResult()
                ) {
                    is Result.Success -> accountPlaceResult.data.id.takeIf { !it.isNullOrBlank() }
                    is Result.Failure -> return@launch
                } ?: return@launch

                // This reads from remote storage rather than memory, so the posted reservation
                // reflects the server's current easy-pay status.
                val reservationResult = useCaseStore.getReservationByIdUseCase.getResult(
                    GetReservationParams(activeReservation.id, StorageSource.RemoteStorage(""))
                )
                // Only success is handled. A failed lookup posts nothing.
                when (reservationResult) {
                    is Result.Success -> {
                        val reservation = reservationResult.data
                        // Any status other than READY_TO_REDEEM refreshes the session and promo
                        // status and posts BrariliaPayAction before the Found state is posted.
                        if (reservation.easyPayStatus != BrariliaPayState.READY_TO_REDEEM) {
                            notifyBrariliaPayAction()
                        }
                        _reservationsState.postValue(
                            ReservationsState.Found(
                                listOf(ReservationEntityToModel.mapFrom(reservation)),
                                accountId
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * This only checks whether a current account can be read; the account data itself is
     * discarded.
     */
    fun loadAccountSession() {
        runJobAndCancelPrevious(TAG_ACCOUNT_SESSION, viewModelScope.launch(Dispatchers.IO) {
            when (useCaseStore.getCurrentAccountUseCase.getResult()) {
                is Result.Success -> _accountState.postValue(AccountSessionState.Found)
                is Result.Failure -> _accountState.postValue(AccountSessionState.NotFound)
            }
        })
    }

    /**
     * A new search under the same tag is handed in while the previous one may still be running, so
     * for rapid searches the last id decides what observers see.
     */
    fun searchTruckStop(id: String) {
        runJobAndCancelPrevious(TAG_SEARCH_TRUCK_STOP, viewModelScope.launch(Dispatchers.IO) {
            _truckStopSearchState.postValue(TruckStopSearchState.Loading)
            when (val truckStopResult =
                useCaseStore.getTruckStopByIdUseCase.getResult(id)
            ) {
                is Result.Success -> {
                    _truckStopSearchState.postValue(
                        TruckStopSearchState.Found(
                            TruckStopEntityToModel.mapFrom(truckStopResult.data)
                        )
                    )
                }
                is Result.Failure -> {
                    _truckStopSearchState.postValue(TruckStopSearchState.NotFound)
                }
            }
        })
    }

    /**
     * No connectivity posts NoConnectivity without a Loading state first. Otherwise the primary
     * payment method decides the path: a mapped bank account ends with PaymentSelectorAvailable,
     * and anything else falls through to the Stripe credentials request.
     */
    fun loadPaymentCredentials() {
        runJobAndCancelPrevious(TAG_CREDENTIALS, viewModelScope.launch(Dispatchers.IO) {
            if (networkConnectivityChecker.currentState != NetworkConnectivityChecker.ConnectionState.Connected) {
                _paymentCredentials.postValue(PaymentCredentialsState.NoConnectivity)
                return@launch
            }
            _paymentCredentials.postValue(PaymentCredentialsState.Loading)

            var paymentSelectorUiModel: PaymentMethodUIModel? = null
            var isBankAccount = false
            when (val paymentMethodsResult =
                useCaseStore.getAllPaymentMethodsUseCase.getResult()) {
                is Result.Success -> {
                    // Every primary method overwrites the earlier values, so if the list marks a
                    // card and then a bank account as primary, the bank account wins. A failed
                    // method list leaves the model null and isBankAccount false, which leads to
                    // the Stripe path.
                    paymentMethodsResult.data.forEach { paymentMethod ->
                        if (paymentMethod.isPrimary) {
                            isBankAccount = paymentMethod is PaymentMethodEntity.BankAccount
                            when (paymentMethod) {
                                is PaymentMethodEntity.CreditCard -> {
                                    paymentSelectorUiModel =
                                        CreditCardToCreditCardUIModel().mapFrom(paymentMethod)
                                }
                                is PaymentMethodEntity.BankAccount -> {
                                    paymentSelectorUiModel =
                                        BankAccountToUIModel.mapFrom(paymentMethod)
                                }
                            }
                        }
                    }
                }
            }

            // The selector state needs a mapped primary method that is a bank account. Otherwise
            // the Stripe credentials flow is used.
            if (isBankAccount && paymentSelectorUiModel != null) {
                // The null check on the line above does not smart-cast a local var that a lambda
                // assigns, so the non-null assertion is needed.
                _paymentCredentials.postValue(
                    PaymentCredentialsState.PaymentSelectorAvailable(
                        paymentSelectorUiModel!!
                    )
                )
                return@launch
            }

            when (val paymentCredentialsResult =
                useCaseStore.getPaymentCredentialsUseCase.getResult()) {
                is Result.Success -> {
                    val credentials = paymentCredentialsResult.data
                    // This is non-null only when the primary method was a credit card. With no
                    // primary method, or a failed method list, the Stripe flow gets a null default
                    // card.
                    val defaultCard: String? =
                            (paymentSelectorUiModel as? PaymentMethodUIModel.CreditCard)
                            ?.entity
                            ?.paymentMethodId
                    _paymentCredentials.postValue(
                        PaymentCredentialsState.StripeFlowAvailable(
                            defaultCard,
                            credentials
                        )
                    )
                }
                is Result.Failure -> {
                    _paymentCredentials.postValue(
                        PaymentCredentialsState.Failure(
                            errorHandler.handle(paymentCredentialsResult.error).message
                        )
                    )
                }
            }
        })
    }

    /**
     * GlobalScope ties this job to no ViewModel lifecycle, so it keeps running after the ViewModel
     * is cleared. DefaultPaymentChanged is posted whatever the sync result is.
     */
    fun syncPaymentMethods() {
        GlobalScope.launch(Dispatchers.IO) {
            useCaseStore.syncPaymentMethodsUseCase.getResult()
            PaymentMethodEventProvider.postEvent(PaymentMethodEvent.DefaultPaymentChanged)
        }
    }

    fun syncInvitations() {
        // This runs untagged, so repeated calls run side by side. The same holds for
        // getEventInformation and syncBrariliaCardRegistration.
        viewModelScope.launch(Dispatchers.IO) {
            useCaseStore.syncInvitationsUseCase.getResult(StorageSource.RemoteStorage(""))
        }
    }

    /**
     * The result is discarded; callers only get the use case's side effects.
     */
    fun loadAllParameters() {
        runJobAndCancelPrevious(TAG_LOAD_ALL_PARAMETERS, viewModelScope.launch(Dispatchers.IO) {
            useCaseStore.loadGlobalParamsUseCase.getResult()
        })
    }

    /**
     * This fills in a driver type only when the guest has none. A failed guest read, or a failed
     * or null initial type, leaves the guest unchanged.
     */
    fun updateGuest() {
        runJobAndCancelPrevious(TAG_UPDATE_GUEST, viewModelScope.launch(Dispatchers.IO) {
            val guestUser = when (val guestUserResult = useCaseStore.getGuestUserUseCase.getResult()) {
                is Result.Success -> guestUserResult.data
                else -> return@launch
            }

            if (guestUser.driverType.isNullOrBlank()) {
                val initialDriverType = when (val initialDriverResult = useCaseStore.getInitialDriverTypeUseCase.getResult()) {
                    is Result.Success -> initialDriverResult.data
                    else -> null
                }

                if (initialDriverType != null) {
                    useCaseStore.updateGuestInfoUseCase.getResult(GuestInfoParams(driverType = initialDriverType))
                }
            }
        })
    }

    /**
     * This turns a push event into a BrariliaPayUpdateEventState. A transaction without a
     * reservation id is ignored.
     */
    fun getEventInformation(event: PusherReservationEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            val reservationId = event.transaction.entity.reservationId ?: return@launch
            val activeReservations = getActiveReservations()
            // With several active reservations only the transaction is applied and the list refreshed
            if (!activeReservations.isNullOrEmpty() && activeReservations.size > 1) {
                useCaseStore.updateReservationFromBrariliaTransactionUseCase.getResult(event.transaction.entity)
                notifyBrariliaPayAction()
                // This resolves to the private suspend overload, so it runs inside this coroutine
                // and is not tagged.
                refreshReservations(StorageSource.MemoryStorage)
                return@launch
            }

            // Both lookups read memory or their own source. Either failure posts Error and skips
            // updating the reservation from the transaction.
            val reservationEntity = when (val reservationResult =
                useCaseStore.getReservationByIdUseCase.getResult(
                    GetReservationParams(reservationId, StorageSource.MemoryStorage)
                )) {
                is Result.Success -> reservationResult.data
                is Result.Failure -> {
                    _brariliaPayUpdateEventState.postValue(BrariliaPayUpdateEventState.Error)
                    return@launch
                }
            }
            // This uses getStopByIdUseCase, a different use case from the one searchTruckStop
            // calls.
            val truckStop = when (val truckStopResult =
                useCaseStore.getStopByIdUseCase.getResult(reservationEntity.truckStopId)) {
                is Result.Success -> TruckStopEntityToModel.mapFrom(truckStopResult.data)
                is Result.Failure -> {
                    _brariliaPayUpdateEventState.postValue(BrariliaPayUpdateEventState.Error)
                    return@launch
                }
            }
            val reservation = ReservationEntityToModel.mapFrom(reservationEntity)
            // The event's icon and transaction are attached to the mapped model because CheckIn
            // carries the reservation, while the other states carry only the transaction.
            reservation.iconUrl = event.transaction.iconUrl
            reservation.transaction = event.transaction
            // The event state is posted before the stored reservation is updated and the pay
            // action runs, so observers may see it first.
            when (event) {
                is PusherReservationEvent.CheckIn -> {
                    _brariliaPayUpdateEventState.postValue(
                        BrariliaPayUpdateEventState.CheckIn(truckStop, reservation)
                    )
                }
                is PusherReservationEvent.CheckOut -> {
                    _brariliaPayUpdateEventState.postValue(
                        BrariliaPayUpdateEventState.CheckOut(truckStop, event.transaction)
                    )
                }
                is PusherReservationEvent.PaymentFailed,
                is PusherReservationEvent.PartialPaymentFailed -> {
                    _brariliaPayUpdateEventState.postValue(
                        BrariliaPayUpdateEventState.PaymentFailed(truckStop, event.transaction)
                    )
                }
            }
            useCaseStore.updateReservationFromBrariliaTransactionUseCase.getResult(event.transaction.entity)
            notifyBrariliaPayAction()
        }
    }

    fun syncBrariliaCardRegistration() {
        viewModelScope.launch(Dispatchers.IO) {
            useCaseStore.syncBrariliaCardRegistrationUseCase.getResult()
        }
    }

    /**
     * Any success posts true whatever its data holds; a failure posts false.
     */
    fun loadTruckStopsRestrictions() {
        runJobAndCancelPrevious(TAG_TRUCK_STOP_RESTRICTION_OPTION, viewModelScope.launch(Dispatchers.IO) {
            when (useCaseStore.getTruckStopsRestrictionAvailabilityUseCase.getResult()) {
                is Result.Success -> _truckStopsRestrictionState.postValue(true)
                is Result.Failure -> _truckStopsRestrictionState.postValue(false)
            }
        })
    }

    /**
     * A failure is shown as NotAvailable rather than an error state.
     */
    fun loadSaveWithBankAccountAvailability() {
        runJobAndCancelPrevious(TAG_SAVE_WITH_BANK_STATE, viewModelScope.launch(Dispatchers.IO) {
            val state = when (val result =
                useCaseStore.getSaveWithBankAvailabilityUseCase.getResult()) {
                is Result.Success -> result.data
                is Result.Failure -> SaveWithBankStateEntity.NotAvailable
            }
            _saveWithBankAccountState.postValue(state)
        })
    }

    /**
     * Failure becomes null. The cast checks only the Success class at runtime, not the list's
     * element type. Callers treat null like an empty list.
     */
    private suspend fun getActiveReservations(): List<ReservationEntity>? =
    (useCaseStore.getActiveBrariliaReservationsUseCase
        .getResult(StorageSource.MemoryStorage) as? Result.Success<List<ReservationEntity>>)
        ?.data

    /**
     * The two use cases run in order with their results ignored, and BrariliaPayAction is posted
     * even if both fail.
     */
    private suspend fun notifyBrariliaPayAction() {
        useCaseStore.updateUserSessionUseCase.getResult()
        useCaseStore.changeFirstDiscountPromoStatusUseCase.getResult()
        FuelPurchaseEventProvider.postEvent(FuelPurchaseEvent.BrariliaPayAction)
    }

    /**
     * A failed account read or a null id returns before syncing, so nothing is posted. A failed
     * sync also posts nothing.
     */
    private suspend fun refreshReservations(from: StorageSource) {
        val accountId = when (val accountPlaceResult =
            useCaseStore.getCurrentAccountUseCase.getResult()) {
            is Result.Success -> accountPlaceResult.data.id ?: return
            else -> return
        }

        when (val reservationsResult =
            useCaseStore.synchronizeBrariliaReservationsUseCase.getResult(from)) {
            is Result.Success -> {
                // Newest first: items created at times 5, 9 and 7 are posted in the order 9, 7, 5.
                val reservationsUiModels =
                    ReservationsEntityToModel.mapFrom(reservationsResult.data)
                        .sortedByDescending { it.createdAt }
                if (reservationsUiModels.isNotEmpty()) {
                    _reservationsState.postValue(
                        ReservationsState.Found(
                            reservationsUiModels,
                            accountId
                        )
                    )
                } else {
                    _reservationsState.postValue(ReservationsState.NotFound)
                }
            }
        }
    }

    /**
     * Each tag keys one method's job in runJobAndCancelPrevious. The strings serve only as keys.
     */
    companion object {
        private const val TAG_SYNC_RESERVATIONS = "syncAllBrariliaReservations"
        private const val TAG_REFRESH_RESERVATIONS = "refreshReservations"
        private const val TAG_ACCOUNT_SESSION = "loadAccountSession"
        private const val TAG_SEARCH_TRUCK_STOP = "searchTruckStop"
        private const val TAG_CREDENTIALS = "loadPaymentCredentials"
        private const val TAG_LOAD_ALL_PARAMETERS = "load-all-parameters"
        private const val TAG_UPDATE_GUEST = "update-guest"
        private const val TAG_TRUCK_STOP_RESTRICTION_OPTION = "loadOptionRestriction"
        private const val TAG_SAVE_WITH_BANK_STATE = "loadSaveWithBankAccountAvailability"
    }
}
