/*
 * Drives the fuel checkout sheet. It loads a truck stop, the driver's payment methods, prices and
 * any existing reservation, and turns each result into what the sheet renders. Work runs in
 * viewModelScope coroutines, mostly on Dispatchers.IO, and results go out on shared flows. The
 * init block collects several of those flows and passes each value to present, which maps it onto
 * viewState and the sheet's state flows. selectedQuoteState holds the current selection, and
 * selectedTruckStop and selectedTruckStopId hold the stop and the reservation, so loadCheckout has
 * to run first: many later calls return early while selectedTruckStop is null. Clicks that only
 * the fragment can carry out go out as numeric ids on navigationFlow.
 */
package com.brarilia.brarilia.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorManager
import com.brarilia.brarilia.checkout.adapter.model.AddBankAccountItem
import com.brarilia.brarilia.checkout.adapter.model.AddDebitCardItem
import com.brarilia.brarilia.checkout.adapter.model.AddPayment
import com.brarilia.brarilia.checkout.adapter.model.GooglePayItem
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodItem
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodItemFactory
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.event.CheckoutReady
import com.brarilia.brarilia.checkout.fragment.AuthenticationDestination
import com.brarilia.brarilia.checkout.fragment.BuyFuelEvent
import com.brarilia.brarilia.checkout.fragment.CheckoutFragmentStub
import com.brarilia.brarilia.checkout.fragment.EmptyPaymentMethod
import com.brarilia.brarilia.checkout.fragment.ReservationDestination
import com.brarilia.brarilia.checkout.fragment.ReserveEvent
import com.brarilia.brarilia.checkout.fragment.RetryPaymentEvent
import com.brarilia.brarilia.checkout.fragment.TransactionDestination
import com.brarilia.brarilia.checkout.fragment.TransactionPaymentMethod
import com.brarilia.brarilia.checkout.fragment.ViewState
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.checkout.viewmodel.dependencies.CheckoutViewModelDependencies
import com.brarilia.brarilia.checkout.viewmodel.state.AttachPaymentMethodFailed
import com.brarilia.brarilia.checkout.viewmodel.state.AuthenticationRequired
import com.brarilia.brarilia.checkout.viewmodel.state.CheckoutStateBase
import com.brarilia.brarilia.checkout.viewmodel.state.DiscountState
import com.brarilia.brarilia.checkout.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.checkout.viewmodel.state.GPayVerificationFailedEvent
import com.brarilia.brarilia.checkout.viewmodel.state.MessageState
import com.brarilia.brarilia.checkout.viewmodel.state.NoPaymentMethodSelected
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodNotEligible
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodSelected
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodsEmptyState
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodsLoaded
import com.brarilia.brarilia.checkout.viewmodel.state.ProductsEmptyState
import com.brarilia.brarilia.checkout.viewmodel.state.ProductsLoaded
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationConfirmed
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationUpdated
import com.brarilia.brarilia.checkout.viewmodel.state.SurchargeCleared
import com.brarilia.brarilia.checkout.viewmodel.state.SurchargeSelected
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservation
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservationCreated
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservationId
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionCompleted
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionPending
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionStarted
import com.brarilia.brarilia.checkout.viewmodel.state.VerifyPaymentMethodFailed
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitViewModel
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.model.PaymentMethodUiModelMapper
import com.brarilia.brarilia.pusher.event.ReservationIdentifiable
import com.brarilia.brarilia.pusher.event.TransactionCompletedEvent
import com.brarilia.brarilia.pusher.event.TransactionCreatedEvent
import com.brarilia.brarilia.pusher.event.TransactionFailedEvent
import com.brarilia.brarilia.pusher.event.TransactionUpdatedEvent
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.stripe.extension.toCardUiModel
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.stripe.android.model.PaymentMethod
import com.stripe.android.payments.paymentlauncher.PaymentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Builds on DirectDebitViewModel with the bank-link dependencies. handleSavedPaymentMethod
 * overrides that parent's method, and errorMessage is where a failed bank-account update is
 * reported.
 */
class CheckoutViewModel(
    internal val dependencies: CheckoutViewModelDependencies,
    internal val networkMonitor: NetworkMonitor2,
    environmentManager: EnvironmentManager,
    internal val errorReporter: ErrorManager,
    linkBankAccountDependencies: LinkBankAccountDependencies
) : DirectDebitViewModel(
    linkBankAccountDependencies,
    environmentManager,
    errorReporter,
) {

    var isFirstLoad = true
    /**
     * Set to the account name at the start of each bank-account update, before the update's result
     * is known.
     */
    var pendingCardName: String? = null

    /**
     * None of these shared flows replays or buffers. A value emitted while nobody collects is
     * dropped, and when collectors exist the emit suspends until each has taken it. The ones init
     * doesn't collect reach only subscribers outside this class.
     */
    val userCreditsFlow = MutableSharedFlow<Any?>()
    /**
     * Every selection change passes through here via updateSelectedQuote, and init forwards each
     * state to present.
     */
    val quoteFlow = MutableSharedFlow<CheckoutStateBase>()
    val fuelCodeFlow = MutableSharedFlow<Any?>()
    val reservationFlow = MutableSharedFlow<Any?>()
    val surchargeFlow = MutableSharedFlow<Any?>()
    val bankAccountFlow = MutableSharedFlow<Any?>()
    val postMatchFlow = MutableSharedFlow<Any?>()
    val forceLocationFlow = MutableSharedFlow<Any?>()
    val googlePayFlow = MutableSharedFlow<Any?>()
    val itemsFlow = MutableSharedFlow<Any?>()
    val listFlow = MutableSharedFlow<Any?>()
    /**
     * Receives PaymentMethodsLoaded or PaymentMethodsEmptyState from buildPaymentMethodList;
     * present turns them into the carousel and selector lists.
     */
    val paymentMethodsFlow = MutableSharedFlow<Any>()
    val uiStateFlow = MutableSharedFlow<Any?>()
    /**
     * True only when buildPaymentMethodList inserted the add-bank option; init copies each value
     * into achUpsellVisible.
     */
    val bankAccountAvailableFlow = MutableSharedFlow<Boolean>()
    val loadingFlow = MutableSharedFlow<Any?>()
    val successFlow = MutableSharedFlow<Any?>()
    val dismissFlow = MutableSharedFlow<Any?>()
    val refreshFlow = MutableSharedFlow<Any?>()
    val eventFlow = MutableSharedFlow<Any?>()
    /** The fragment's click actions that only the fragment can carry out (CheckoutFragmentActions' ids). */
    val navigationFlow = MutableSharedFlow<Int>()
    /** The reservation attempt's outcomes (ReservationFlowLambda), handled by PaymentStateCollector. */
    val mutableStateFlowWrapper = MutableSharedFlow<com.brarilia.brarilia.checkout.viewmodel.state.ViewState>()
    /** Progress and outcome of a cancellation and of the products' load (CheckoutStateCollector, products). */
    val stateFlow = MutableSharedFlow<Any>()
    /**
     * init formats each value into creditsText, and a null or non-positive balance gives an empty
     * text.
     */
    val mutableCreditBalance = MutableSharedFlow<Double?>()

    //region properties
    var selectedTruckStop: TruckStopMinimalUiModel? = null
    /** The current reservation's id (the V1 code stores the reservation here). */
    var selectedTruckStopId: String? = null
    /**
     * getSelectedPaymentMethod reads a method from here only when this is PaymentMethodSelected;
     * any other state counts as no selection.
     */
    var selectedQuoteState: CheckoutStateBase? = null
    /**
     * Set by loadCheckout once the stop is found; onConnectivityChanged reloads the methods only
     * after that.
     */
    var isInitialized = false
    /**
     * Holds the card Google Pay returned; resetPayment clears it.
     */
    var pendingCard: PaymentMethodUiModel.Card? = null
    var isSaving = false
    var isReceiptScanRequired = false
    var creditsApplied = false
    //endregion

    internal suspend fun getAuthenticationContent() =
        dependencies.authenticationSectionMapper.mapFrom(
            dependencies.getAuthenticationContentVariantUseCase.getResult()
        )

    /**
     * Reads the stop's dynamic data from the cache only, and gives null rather than a product when
     * no data comes back.
     */
    internal suspend fun loadTruckStopDynamicData(truckStopId: String) =
        dependencies.getTruckStopDynamicData.getResult(
            GetTruckStopDynamicDataParams(truckStopId, DataSourceType.Cache)
        ).dataOrNull?.mainProduct()

    /**
     * The credits go onto userCreditsFlow, which init doesn't collect; the sheet's creditsText
     * comes from mutableCreditBalance instead.
     */
    fun loadUserCredits() {
        launchJob("loadUserCredits", viewModelScope.launch(Dispatchers.IO) {
            userCreditsFlow.emit(getUserCredits())
        })
    }

    /**
     * The user sync is awaited before CheckoutReady is posted. Its result isn't checked, so the
     * event is posted whether or not the sync succeeded.
     */
    internal suspend fun postCheckoutReadyEvent() {
        dependencies.syncUserUseCase.getResult()
        CheckoutEventBus.postEvent(CheckoutReady)
    }

    /**
     * The state is stored before it is emitted, so present and anything it triggers already see
     * the new selection through getSelectedPaymentMethod. The fuel-code variant then loads in its
     * own IO job, so this call doesn't wait for it.
     */
    suspend fun updateSelectedQuote(state: CheckoutStateBase) {
        selectedQuoteState = state

        quoteFlow.emit(state)

        launchJob("fetchSelectedQuote", viewModelScope.launch(Dispatchers.IO) {
            fuelCodeFlow.emit(getFuelCodeButtonVariant())
        })
    }

    suspend fun isCheckoutForceLocation(): Boolean =
        dependencies.getCheckoutForceLocationUseCase.getResult().isDataTrue()

    suspend fun isSurchargeEnabled(): Boolean =
        dependencies.getSurchargeEnabledUseCase.getResult().isDataTrue()

    /**
     * Callers treat a null list as having no stored methods, for example
     * refreshSelectedPaymentMethod then selects NoPaymentMethodSelected.
     */
    suspend fun fetchPaymentMethods(): List<PaymentMethodEntity>? =
        dependencies.getAllPaymentMethodsUseCase.getResult().dataOrNull

    suspend fun isPostMatchNavIntegrationEnabled(): Boolean =
        dependencies.getPostMatchNavIntegrationUseCase.getResult().isDataTrue()

    suspend fun getFuelCodeButtonVariant() =
        dependencies.getFuelCodeButtonVariantUseCase.getResult().dataOrNull

    /** The driver's credits, as the user holds them. */
    suspend fun getUserCredits() = getCurrentUser()?.credits

    /**
     * Null unless the current selection is PaymentMethodSelected, for example after
     * NoPaymentMethodSelected or before any selection.
     */
    fun getSelectedPaymentMethod(): PaymentMethodUiModel? =
        (selectedQuoteState as? PaymentMethodSelected)?.method

    fun loadDefaultPaymentMethod() {
        launchJob("loadDefaultPaymentMethod", viewModelScope.launch(Dispatchers.IO) {
            refreshSelectedPaymentMethod()
        })
    }

    /**
     * Does nothing before loadCheckout has set the stop. The stop is emitted on reservationFlow
     * first; ReservationFlowLambda then carries out the attempt.
     */
    fun reserveFuel() {
        val item = selectedTruckStop ?: return

        launchJob("reserveFuel", viewModelScope.launch(Dispatchers.IO) {
            reservationFlow.emit(item)
            ReservationFlowLambda(this@CheckoutViewModel, item).invoke()
        })
    }

    /**
     * Only changes the selection. Nothing is saved as primary here; updatePaymentMethod is what
     * calls the save use case.
     */
    fun savePrimaryPaymentMethod(paymentMethod: PaymentMethodUiModel) {
        launchJob("savePrimaryPaymentMethod", viewModelScope.launch(Dispatchers.IO) {
            updateSelectedQuote(PaymentMethodSelected(paymentMethod))
        })
    }

    fun onPaymentMethodChosen(paymentMethod: PaymentMethodEntity) {
        // On IO as the view model's other loads: the stored methods are read from the database.
        viewModelScope.launch(Dispatchers.IO) {
            handleSavedPaymentMethod(paymentMethod)
        }
    }

    /**
     * Without a loaded stop nothing is emitted. Otherwise the reservation goes onto successFlow,
     * which init passes to present.
     */
    fun confirmReservation(reservation: ReservationUiModel) {
        val item = selectedTruckStop ?: return
        viewModelScope.launch(Dispatchers.IO) {
            reservationFlow.emit(item)
            successFlow.emit(reservation)
        }
    }

    /**
     * An empty id is reported as not linked. The bank item is updated with the sign-in's status first, as the payment
     * manager's reconnect does after the bank's sign-in; then the bank as listed again is the selection, and the sheet
     * lists the methods again.
     */
    fun updateLinkedBankAccount(id: String, accountName: String?) {
        launchJob("updateLinkedBankAccount", viewModelScope.launch(Dispatchers.IO) {
            pendingCardName = accountName
            // The account name may be null; the use case receives it as given.
            when (val result = dependencies.updateBankAccountItemUseCase.getResult(UpdateBankAccountItemParams(id, accountName))) {
                is Result.Success -> {
                    // An empty id counts as not linked. Both syncs finish before the lookup below,
                    // so the re-read list has the updated bank item.
                    refreshAfterBankAccountUpdate(id.isNotEmpty())
                    // If no stored method carries this bank id, the previous selection stays.
                    fetchPaymentMethods()?.find { it.bankAccountId == id }
                        ?.let { updateSelectedQuote(PaymentMethodSelected(PaymentMethodUiModelMapper.toUiModel(it))) }
                    // true keeps the selection just made in the rebuilt list.
                    buildPaymentMethodList(true)
                }
                is Result.Failure -> errorMessage.emit(errorReporter.report(result.error, AppLogger.Level.WARNING).message)
            }
        })
    }

    /**
     * Used by the parent's flow after a method is saved. It syncs the stored methods and rebuilds
     * the list, keeping the current selection only while the new method isn't ready to use.
     */
    override suspend fun handleSavedPaymentMethod(
        data: PaymentMethodEntity,
    ) {
        val paymentMethod = data
        dependencies.syncCheckoutPaymentMethods.getResult()
        buildPaymentMethodList(!paymentMethod.isReadyToUse)

        // Only the first bank account listed is checked. If it is missing or not ready, the list
        // is rebuilt but nothing new is selected.
        val bankAccount = dependencies.getAllPaymentMethodsUseCase.getResult()
            .dataOrNull
            ?.firstOrNull { it.isBankAccount }
        if (bankAccount == null || !bankAccount.isReadyToUse) {
            return
        }

        // The method passed in is selected, not the bank account that was checked.
        updateSelectedQuote(PaymentMethodSelected(PaymentMethodUiModelMapper.toUiModel(paymentMethod)))
    }

    /**
     * A missing user counts as not pro.
     */
    suspend fun isUserPro(): Boolean = getCurrentUser()?.isPro == true

    /**
     * Builds the carousel: each stored method is mapped to an item, add options are inserted,
     * AddPayment is appended, and the result is posted on paymentMethodsFlow with or without the
     * current selection.
     */
    suspend fun buildPaymentMethodList(
        keepSelectedPaymentMethod: Boolean,
    ) {
        val state = paymentMethodsFlow

        val res = dependencies.getAllPaymentMethodsUseCase.getResult()

        // A failed load and an empty list both end in PaymentMethodsEmptyState, which present
        // shows as a lone AddPayment item.
        val all = when (res) {
            is Result.Success -> res.data
            is Result.Failure -> {
                state.emit(PaymentMethodsEmptyState)
                return
            }
        }

        if (all.isEmpty()) {
            state.emit(PaymentMethodsEmptyState)
            return
        }

        // A method flagged as a bank account counts only as a bank because of the else-if, even if
        // it is also a debit card.
        var hasBanks = false
        var hasCards = false
        // Read once per build and applied to each entity and each item.
        val surchargeEnabled = isSurchargeEnabled()

        // Map each payment method
        val allPaymentMethods = all.map { pm ->
            pm.isSurchargeEnabled = surchargeEnabled
            // The entity's surcharge flag is set just before the factory maps it.
            val uiItem = PaymentMethodItemFactory.fromEntity(pm)

            if (pm.isBankAccount) {
                hasBanks = true
            } else if (pm.isDebitCard) {
                hasCards = true
            }

            // Each item's enabled flag follows the surcharge setting, not the method's own state.
            uiItem.enabled = surchargeEnabled
            uiItem
        }.toMutableList()

        // Holds -1 when no item's method is primary.
        val primaryIndex = allPaymentMethods.indexOfFirst { it.paymentMethod?.isPrimary == true }

        // With a bank already stored, no add option is inserted and the ACH upsell is hidden.
        if (hasBanks) {
            bankAccountAvailableFlow.emit(false)
        } else {
            // The add option goes right after the primary method, shifted by the Google Pay entry's
            // position when Google Pay is offered for a first payment
            val googlePay = dependencies.getGooglePayAvailabilityUseCase.getResult().dataOrNull
            // For example, a primary at 0 and a Google Pay item at 2 give 2 + 0 + 1 = 3. No
            // primary and no Google Pay item give 0 + -1 + 1 = 0, the list's start. Without the
            // first-payment offer, a primary at 1 gives 2.
            val insertIndex = if (googlePay != null && googlePay.isFirstPaymentForExistingPurchasers()) {
                val googlePayIndex = allPaymentMethods.indexOfFirst { it is GooglePayItem }.takeIf { it >= 0 }
                (googlePayIndex ?: 0) + primaryIndex + 1
            } else {
                primaryIndex + 1
            }

            // The add-bank option is chosen when the synced user may pay by bank; otherwise an
            // add-card option is inserted only when no debit card is stored. With cards stored and
            // no bank option, nothing is inserted and bankAccountAvailableFlow gets no value, so
            // achUpsellVisible keeps its last value.
            if (isBankAccountUsableAtCheckout()) {
                // enabled is set on the single AddBankAccountItem object, and each list built here
                // shares that object.
                allPaymentMethods.add(insertIndex, AddBankAccountItem.apply { enabled = surchargeEnabled })
                bankAccountAvailableFlow.emit(true)
            } else if (!hasCards) {
                allPaymentMethods.add(insertIndex, AddDebitCardItem.apply { enabled = surchargeEnabled })
                bankAccountAvailableFlow.emit(false)
            }
        }

        // Append “Add Payment Method” at end
        allPaymentMethods.add(AddPayment(false))

        // Post loaded methods
        val selected = (selectedQuoteState as? PaymentMethodSelected)?.method
        // The selection is passed only when the caller asks to keep it and one exists. For
        // example, onPaymentMethodAdded passes false, so its list is posted with no selection.
        if (!keepSelectedPaymentMethod || selected == null) {
            state.emit(PaymentMethodsLoaded(allPaymentMethods, null))
        } else {
            state.emit(PaymentMethodsLoaded(allPaymentMethods, selected))
        }
    }

    /**
     * Needs the stop. It selects the first stored method, which need not be the primary one. With
     * no stored method it selects NoPaymentMethodSelected, which present turns into BuyFuelEvent
     * for a pro driver and EmptyPaymentMethod otherwise.
     */
    internal suspend fun refreshSelectedPaymentMethod() {
        val truckStop = selectedTruckStop ?: return
        val paymentMethod = fetchPaymentMethods()?.firstOrNull()
        if (paymentMethod != null) {
            updateSelectedQuote(PaymentMethodSelected(PaymentMethodUiModelMapper.toUiModel(paymentMethod)))
            return
        }
        updateSelectedQuote(NoPaymentMethodSelected(truckStop, isUserPro()))
    }

    /**
     * The methods and then the user are synced, and the link state is posted only after both calls
     * return.
     */
    private suspend fun refreshAfterBankAccountUpdate(isLinked: Boolean) {
        dependencies.syncCheckoutPaymentMethods.getResult()
        dependencies.syncUserUseCase.getResult()
        state.emit(DirectDebitEnabledState(isLinked))
    }

    suspend fun getCurrentUser(): UserEntity? = dependencies.getUserUseCase.getResult().dataOrNull

    /**
     * Uses the result of syncing the user rather than getUserUseCase; a missing user gives false.
     */
    suspend fun isBankAccountUsableAtCheckout(): Boolean {
        val user: UserEntity? = dependencies.syncUserUseCase.getResult().dataOrNull
        return user != null && user.canUseBankAccountAtCheckout()
    }

    /**
     * Attaches the method, then verifies it. A null result means the method may be used. A failed
     * attach stops before verifying and returns AttachPaymentMethodFailed. An incompatible method
     * gives PaymentMethodNotEligible with the check's error, and a failed check gives
     * VerifyPaymentMethodFailed. Each failure is logged.
     */
    internal suspend fun attachAndVerifyPaymentMethod(paymentMethodId: String): DiscountState? {
        when (val attachResult = dependencies.attachStripePaymentMethodUseCase.getResult(paymentMethodId)) {
            is Result.Success -> Unit
            is Result.Failure -> {
                dependencies.logger.error(
                    attachResult.error,
                    "An error occurred while attaching payment method"
                )
                return AttachPaymentMethodFailed
            }
        }

        return when (val compatResult =
            dependencies.verifyPaymentMethodCompatibilityForReservationUseCase.getResult(paymentMethodId)) {
            is Result.Success -> {
                if (!compatResult.data.isCompatible) {
                    val data = compatResult.data
                    val params = linkedMapOf<String, Any?>()
                    params["isCompatible"] = data.isCompatible
                    // A null error is logged as "N/D", while the returned state still carries the
                    // null.
                    params["error"] = data.error ?: "N/D"
                    dependencies.logger.debug("Payment method is not eligible for purchases", params)
                    PaymentMethodNotEligible(compatResult.data.error)
                } else {
                    null
                }
            }
            is Result.Failure -> {
                dependencies.logger.error(
                    compatResult.error,
                    "An error occurred while verifying payment method"
                )
                VerifyPaymentMethodFailed
            }
        }
    }

    //region the checkout sheet (PaymentFlowFragment) and its activity

    /** The sheet's screen: the destination it renders (see checkout.fragment.ViewState). */
    val viewState = MutableSharedFlow<ViewState>(replay = 1)
    /** True while a reservation, charge or authentication runs; the sheet can't be closed meanwhile. */
    val isProcessing = MutableStateFlow(false)
    /**
     * True from the start of loadCheckout until it ends or the stop isn't found; stopUpdating also
     * clears it.
     */
    val isLoading = MutableStateFlow(false)
    /**
     * Replays the last method, so a screen that subscribes later still gets the current selection.
     */
    val selectedPaymentMethodFlow = MutableSharedFlow<PaymentMethodUiModel>(replay = 1)
    /** The reservation screen's carousel of payment methods (and add options). */
    val carouselPaymentMethods = MutableStateFlow<List<PaymentMethodItem>>(emptyList())
    /** The payment-method selector's list. */
    val paymentMethodList = MutableStateFlow<List<PaymentMethodItem>>(emptyList())
    /**
     * Receives the verification state of each GPayVerificationFailedEvent.
     */
    val cardEligibility = MutableSharedFlow<DiscountState>()
    /**
     * Carries the error reporter's message when a bank-account update fails.
     */
    val errorMessage = MutableSharedFlow<String?>()
    /**
     * A null message is what loadCheckout sends when the stop can't be loaded.
     */
    val generalError = MutableSharedFlow<String?>()
    val bankAccountWarning = MutableSharedFlow<com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog.WarningType>()
    val googlePayRequested = MutableSharedFlow<Unit>()
    val truckStopProducts = MutableStateFlow<List<ProductUiModel>>(emptyList())
    /**
     * A custom getter, so each read asks the use case again instead of a flow being held here.
     */
    val twoFactorBannerVisible: StateFlow<Boolean>
        get() = dependencies.authRequirementsUseCase.shouldShowReservationTwoFaBanner()
    val contactSupportBannerVisible: StateFlow<Boolean>
        get() = dependencies.authRequirementsUseCase.shouldShowReservationContactSupportBanner()
    /**
     * Empty when credits are absent or not positive; otherwise a US-dollar amount.
     */
    val creditsText = MutableStateFlow("")
    val scrollPaymentsToStart = MutableSharedFlow<Unit>()
    val dismissEvent = MutableSharedFlow<Unit>()
    /**
     * Shows "--" until a SurchargeSelected or SurchargeCleared state sets the price.
     */
    val pricePerGallon = MutableStateFlow("--")
    /**
     * Holds the fee percentage while a surcharge is selected and is blank after it is cleared.
     */
    val creditCardFee = MutableStateFlow("")
    val achUpsellVisible = MutableStateFlow(false)
    /**
     * True only after SurchargeCleared with a surcharge present; SurchargeSelected sets it back to
     * false.
     */
    val feeWaivedVisible = MutableStateFlow(false)
    /** Whether the reservation screen offers pay-at-the-pump (a usable method is selected) or a fuel code. */
    val brariliaPayEnabled = MutableStateFlow(false)

    /** The stop the sheet shows, once loaded. */
    val truckStop: TruckStopMinimalUiModel? get() = selectedTruckStop
    /** The reservation the sheet follows, if any. */
    val reservationId: String? get() = selectedTruckStopId
    /** Skips the sheet's next reload on resume (set when it returns from a screen of its own). */
    var skipReservationReload = false
    private var googlePayReady = false

    /**
     * These collectors start at construction and run in viewModelScope, so present runs on the
     * main dispatcher even when the value was emitted from an IO job.
     */
    init {
        // The reservation flow's own streams become the sheet's state.
        viewModelScope.launch { fuelCodeFlow.collect { present(it) } }
        viewModelScope.launch { bankAccountFlow.collect { present(it) } }
        viewModelScope.launch { successFlow.collect { present(it) } }
        viewModelScope.launch { stateFlow.collect { present(it) } }
        viewModelScope.launch { quoteFlow.collect { present(it) } }
        viewModelScope.launch { paymentMethodsFlow.collect { present(it) } }
        viewModelScope.launch { bankAccountAvailableFlow.collect { achUpsellVisible.value = it } }
        viewModelScope.launch { mutableCreditBalance.collect { creditsText.value = formatCredits(it) } }
        viewModelScope.launch {
            // For example, LoadingState2 sets isProcessing to true, and the next confirmation or
            // error sets it back to false. A GPay verification failure also forwards its state to
            // cardEligibility.
            mutableStateFlowWrapper.collect {
                if (it is GPayVerificationFailedEvent) cardEligibility.emit(it.verificationState)
                // Every outcome but the loading state ends the attempt.
                    isProcessing.value = it is com.brarilia.brarilia.checkout.viewmodel.state.LoadingState2
            }
        }
    }

    /** Turns a state of the reservation flow into what the sheet shows. */
    private suspend fun present(state: Any?) {
        // A value whose type isn't listed here is ignored.
        when (state) {
            is ReservationUpdated -> showReservation(state.truckStop, state.reservation, state.isActive)
            is AuthenticationRequired -> viewState.emit(AuthenticationDestination(state.content))
            is TruckStopReservation -> viewState.emit(ReservationDestination(state.truckStop, state.reservation))
            is TruckStopReservationId -> viewState.emit(TransactionPaymentMethod(null, false))
            is ReservationConfirmed -> viewState.emit(ReserveEvent(state.truckStop, state.reservation))
            is TruckStopReservationCreated -> viewState.emit(ReserveEvent(state.truckStop, state.reservation))
            is TruckStopTransactionStarted -> viewState.emit(TransactionDestination(state.transaction))
            is TruckStopTransactionCompleted -> viewState.emit(TransactionDestination(state.transaction))
            is TruckStopTransactionPending -> viewState.emit(TransactionPaymentMethod(state.transaction, state.isPending))
            is SurchargeSelected -> {
                pricePerGallon.value = state.price
                creditCardFee.value = state.surcharge?.feePercentage.orEmpty()
                feeWaivedVisible.value = false
            }
            is SurchargeCleared -> {
                pricePerGallon.value = state.price
                creditCardFee.value = ""
                feeWaivedVisible.value = state.surcharge != null
            }
            is ProductsLoaded -> truckStopProducts.value = state.products
            is ProductsEmptyState -> truckStopProducts.value = emptyList()
            is PaymentMethodSelected -> {
                // Besides updating the flows, a selection made while a stop is loaded and no
                // reservation exists shows the buy-fuel screen for that method.
                selectedPaymentMethodFlow.emit(state.method)
                brariliaPayEnabled.value = state.method.isUsable()
                selectedTruckStop?.let { if (selectedTruckStopId == null) viewState.emit(BuyFuelEvent(it, state.method)) }
            }
            is NoPaymentMethodSelected -> {
                brariliaPayEnabled.value = false
                // A pro driver may reserve without a method and gets BuyFuelEvent with null; other
                // drivers get the empty-method screen.
                if (state.isPro) viewState.emit(BuyFuelEvent(state.truckStop, null)) else viewState.emit(EmptyPaymentMethod.INSTANCE)
            }
            is PaymentMethodsLoaded -> {
                carouselPaymentMethods.value = state.paymentMethods
                // The selector lists only real methods, so the add options and AddPayment, which
                // carry no paymentMethod, are dropped.
                paymentMethodList.value = state.paymentMethods.filter { it.paymentMethod != null }
            }
            is PaymentMethodsEmptyState -> {
                carouselPaymentMethods.value = listOf(AddPayment(false))
                paymentMethodList.value = emptyList()
            }
            is ErrorMessageState -> isProcessing.value = false
        }
    }

    /** The screen for a reservation in the status it has reached. */
    private suspend fun showReservation(truckStop: TruckStopMinimalUiModel, reservation: ReservationUiModel, isActive: Boolean) {
        val transaction = reservation.transaction
        // For example, PAID with a transaction shows TransactionDestination, and PAID without one
        // shows ReserveEvent. READY_TO_PAY with a transaction offers a retry. Any status not
        // listed shows the reservation screen.
        val screen: ViewState = when (reservation.entity.easyPayStatus) {
            BrariliaPayState.REDEEMING -> ReserveEvent(truckStop, reservation)
            BrariliaPayState.REDEEMED, BrariliaPayState.PAID ->
                if (transaction != null) TransactionDestination(transaction) else ReserveEvent(truckStop, reservation)
            BrariliaPayState.PAYMENT_FAILED, BrariliaPayState.PARTIAL_PAYMENT_FAILED, BrariliaPayState.FAILED ->
                TransactionPaymentMethod(transaction, isActive)
            BrariliaPayState.READY_TO_PAY ->
                if (transaction != null) RetryPaymentEvent(transaction) else ReservationDestination(truckStop, reservation)
            else -> ReservationDestination(truckStop, reservation)
        }
        viewState.emit(screen)
    }

    /**
     * For example, 12.5 gives "$12.50", while null, 0.0 and -3.0 all give an empty string.
     */
    private fun formatCredits(credits: Double?): String =
        credits?.takeIf { it > 0.0 }?.let { java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(it) }.orEmpty()

    /**
     * Opens the checkout for the stop: the stop, the driver's methods and prices, and, with a
     * reservation id, that reservation's current state.
     */
    fun loadCheckout(truckStopId: String, reservationId: String?) {
        // Set before the job starts, so the sheet shows loading at once.
        isLoading.value = true
        launchJob("loadCheckout", viewModelScope.launch(Dispatchers.IO) {
            val truckStop = dependencies.getTruckStopMinimalByIdUseCase.getResult(truckStopId).dataOrNull
            // A missing stop ends the load with a null generalError; the selection and the flags
            // set below stay unchanged.
            if (truckStop == null) {
                isLoading.value = false
                generalError.emit(null)
                return@launch
            }
            selectedTruckStop = TruckStopMinimalEntityToUiModel.mapFrom(truckStop)
            // A null id is stored too, and later calls read that as having no reservation yet.
            selectedTruckStopId = reservationId
            isInitialized = true
            // A new checkout selects a method, builds the list, prices and credits. An existing
            // reservation is instead loaded from the cache through loadCheckoutState.
            if (reservationId.isNullOrBlank()) {
                // The default method is selected whatever its kind (the bank-link hook selects only with a ready bank).
                refreshSelectedPaymentMethod()
                buildPaymentMethodList(true)
                PriceDisplayLambda(this@CheckoutViewModel).invoke()
                refreshCredits()
            } else {
                loadCheckoutState(reservationId, DataSourceType.Cache, null)
            }
            // Products load from the cache in both cases, and isLoading is cleared only after they
            // do.
            LoadDataSuspendLambda(this@CheckoutViewModel).loadTruckStopProducts(DataSourceType.Cache)
            isLoading.value = false
        })
    }

    /** Reloads the reservation (on resume, from the backend). */
    fun loadReservation(reservationId: String, dataSourceType: DataSourceType) {
        launchJob("loadReservation", viewModelScope.launch(Dispatchers.IO) {
            loadCheckoutState(reservationId, dataSourceType, null)
        })
    }

    /** Loads the stop and the checkout again (after an error, or when the add-payment screen closes). */
    suspend fun reinitialize() {
        // Does nothing before loadCheckout has set a stop. Unlike loadCheckout, it re-syncs the
        // methods first and reads the reservation and products from Remote.
        selectedTruckStop ?: return
        dependencies.syncCheckoutPaymentMethods.getResult()
        buildPaymentMethodList(true)
        val reservationId = selectedTruckStopId
        if (reservationId.isNullOrBlank()) {
            refreshSelectedPaymentMethod()
            PriceDisplayLambda(this).invoke()
        } else {
            loadCheckoutState(reservationId, DataSourceType.Remote, null)
        }
        LoadDataSuspendLambda(this).loadTruckStopProducts(DataSourceType.Remote)
    }

    /** A pro driver may reserve without a payment method; the reservation screen follows that. */
    suspend fun loadProDriverState() {
        val truckStop = selectedTruckStop ?: return
        // Applies only to a pro driver with no selection and no reservation; present emits the
        // same screen for NoPaymentMethodSelected.
        if (isUserPro() && getSelectedPaymentMethod() == null && selectedTruckStopId == null) {
            viewState.emit(BuyFuelEvent(truckStop, null))
        }
    }

    /** A new quote stops the loading shown while the sheet waited for it. */
    fun stopUpdating() {
        isLoading.value = false
    }

    fun selectedPaymentMethod(): PaymentMethodUiModel? = getSelectedPaymentMethod()

    fun selectPaymentMethod(paymentMethod: PaymentMethodUiModel) {
        launchJob("selectPaymentMethod", viewModelScope.launch(Dispatchers.IO) {
            if (paymentMethod is PaymentMethodUiModel.BankAccount) {
                // A bank account that can't pay yet explains why instead of being selected.
                val entity = paymentMethod.entity
                // Checked in order, so an inactive account reports an expired session even if its
                // verification is also pending. Only one warning is sent, and the previous
                // selection stays.
                val warning = when {
                    !entity.active -> com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog.WarningType.ExpiredSession(entity.bankAccountId)
                    entity.isVerificationPending -> com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog.WarningType.PendingVerification
                    entity.isVerificationFailed -> com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog.WarningType.FailedVerification
                    else -> null
                }
                if (warning != null) {
                    bankAccountWarning.emit(warning)
                    return@launch
                }
            }
            // After selecting, prices are recomputed for the new method, and without a reservation
            // the buy-fuel screen is shown.
            updateSelectedQuote(PaymentMethodSelected(paymentMethod))
            PriceDisplayLambda(this@CheckoutViewModel).invoke()
            selectedTruckStop?.let { truckStop ->
                if (selectedTruckStopId == null) viewState.emit(BuyFuelEvent(truckStop, paymentMethod))
            }
        })
    }

    /** Makes the method the driver's primary one, then shows the list again. */
    fun updatePaymentMethod(paymentMethod: PaymentMethodEntity?) {
        // A null method does nothing. The save result isn't checked before the list is rebuilt.
        paymentMethod ?: return
        launchJob("updatePaymentMethod", viewModelScope.launch(Dispatchers.IO) {
            dependencies.savePrimaryPaymentMethodUseCase.getResult(paymentMethod)
            dependencies.syncCheckoutPaymentMethods.getResult()
            buildPaymentMethodList(true)
        })
    }

    fun refreshPrimaryPaymentMethod() {
        launchJob("refreshPrimaryPaymentMethod", viewModelScope.launch(Dispatchers.IO) { loadDefaultPayment() })
    }

    fun loadPaymentMethodList() {
        launchJob("loadPaymentMethodList", viewModelScope.launch(Dispatchers.IO) { buildPaymentMethodList(true) })
    }

    /** With none selected (a checkout reopened on its reservation), the driver's default method is selected. */
    fun loadAvailablePaymentMethods() {
        launchJob("loadAvailablePaymentMethods", viewModelScope.launch(Dispatchers.IO) {
            dependencies.syncCheckoutPaymentMethods.getResult()
            buildPaymentMethodList(true)
            // A default is picked only when nothing is selected, so an earlier choice survives a
            // reconnect.
            if (getSelectedPaymentMethod() == null) {
                // The driver's default (primary) method, else the first listed, as the checkout's first state selects.
                val default = dependencies.getDefaultPaymentMethodUseCase.getResult().dataOrNull
                // When the default lookup gives nothing, refreshSelectedPaymentMethod picks the
                // first stored method or no method.
                if (default != null) updateSelectedQuote(PaymentMethodSelected(PaymentMethodUiModelMapper.toUiModel(default))) else refreshSelectedPaymentMethod()
            }
        })
    }

    /**
     * Only stored here; nothing in this class reads it.
     */
    fun setUseCredits(useCredits: Boolean) {
        creditsApplied = useCredits
    }

    /** Pays at the pump with the method chosen in the carousel: reserves fuel with it. */
    fun payWith(paymentMethod: PaymentMethodUiModel) {
        launchJob("payWith", viewModelScope.launch(Dispatchers.IO) {
            // Google Pay isn't selected here; only a request goes out on googlePayRequested.
            if (paymentMethod is PaymentMethodUiModel.GooglePay) {
                googlePayRequested.emit(Unit)
                return@launch
            }
            // The method is selected before the location check or the reservation.
            updateSelectedQuote(PaymentMethodSelected(paymentMethod))
            // Reserving needs location on; the fragment asks for it first (action 18).
            if (isCheckoutForceLocation()) navigationFlow.emit(18) else reserveFuel()
        })
    }

    fun onGooglePayReady(isReady: Boolean) {
        googlePayReady = isReady
    }

    /** The card Google Pay returned is what the reservation charges. */
    fun onGooglePayPaymentMethod(paymentMethod: PaymentMethod) {
        // With no reservation yet, a new one is made; with one, confirmPayment charges it.
        pendingCard = paymentMethod.toCardUiModel()
        if (selectedTruckStopId.isNullOrBlank()) reserveFuel() else confirmPayment()
    }

    /** The 3DS challenge's outcome: the reservation is reloaded to see where the payment stands. */
    fun onPaymentResult(result: PaymentResult) {
        // Cleared first, so the sheet unlocks for every outcome, even when there is no reservation
        // id.
        isProcessing.value = false
        val reservationId = selectedTruckStopId ?: return
        // Completed and Canceled both reload the reservation from Remote; Failed only shows the
        // throwable's message.
        when (result) {
            is PaymentResult.Completed -> loadReservation(reservationId, DataSourceType.Remote)
            is PaymentResult.Failed -> viewModelScope.launch { generalError.emit(result.throwable.message) }
            is PaymentResult.Canceled -> loadReservation(reservationId, DataSourceType.Remote)
        }
    }

    /**
     * A pushed purchase (the driver channel's events, in the classes DriverReservationViewModel gives
     * them) moves the sheet on: a check-in or a passed 3-D Secure check reloads the reservation, a
     * failed payment shows the failure, a check-out or manual payment the receipt.
     */
    fun onPusherEvent(event: ReservationIdentifiable) {
        viewModelScope.launch(Dispatchers.IO) {
            // Created and failed events reload the reservation only when a reservation id is
            // known. A completed event shows TransactionPaymentMethod with its flag set for
            // non-pro drivers. Event types not listed are ignored.
            when (event) {
                is TransactionCreatedEvent, is TransactionFailedEvent -> {
                    val reservationId = selectedTruckStopId ?: return@launch
                    loadCheckoutState(reservationId, DataSourceType.Remote, null)
                }
                is TransactionCompletedEvent ->
                    viewState.emit(TransactionPaymentMethod(event.transaction, !isUserPro()))
                is TransactionUpdatedEvent -> viewState.emit(TransactionDestination(event.transaction))
            }
        }
    }

    /** A payment method added elsewhere joins the list, and the default one is selected. */
    fun onPaymentMethodAdded(@Suppress("UNUSED_PARAMETER") event: Any?) {
        // false posts the list without the old selection before loadDefaultPayment runs; the
        // carousel is then scrolled to its start.
        launchJob("onPaymentMethodAdded", viewModelScope.launch(Dispatchers.IO) {
            dependencies.syncCheckoutPaymentMethods.getResult()
            buildPaymentMethodList(false)
            loadDefaultPayment()
            scrollPaymentsToStart.emit(Unit)
        })
    }

    fun onConnectivityChanged(isConnected: Boolean) {
        // Reloads only after loadCheckout has found a stop.
        if (isConnected && isInitialized) loadAvailablePaymentMethods()
    }

    /**
     * Both location callbacks lead into the reservation that payWith held back while it asked for
     * location.
     */
    fun onLocationPermissionGranted() = reserveFuel()

    fun onLocationSettingsEnabled() = reserveFuel()

    /** A fuel code that ran out: the sheet closes. */
    fun onReservationExpired() {
        viewModelScope.launch { dismissEvent.emit(Unit) }
    }

    fun onPaymentFailed() {
        isProcessing.value = false
    }

    /** Charges the reservation with the selected method (after a failed payment). */
    fun confirmPayment() {
        // Set before the job, so the sheet locks at once; it is cleared when
        // manualChargeRegistration returns.
        isProcessing.value = true
        launchJob("completeTransactionWithManualCharge", viewModelScope.launch(Dispatchers.IO) {
            manualChargeRegistration()
            isProcessing.value = false
        })
    }

    fun retryPayment() {
        viewModelScope.launch {
            // When the reservation id, the reservation or its transaction is missing, action 3 is
            // sent, the same as closing the selector.
            val transaction = selectedTruckStopId?.let {
                dependencies.getReservationByIdUseCase.getResult(
                    com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams(it)
                ).dataOrNull?.transaction
            }
            if (transaction != null) viewState.emit(RetryPaymentEvent(FuelPurchaseToUIModel.mapFrom(transaction)))
            else navigationFlow.emit(3)
        }
    }

    /**
     * Unlocks the sheet and drops the Google Pay card.
     */
    suspend fun resetPayment() {
        isProcessing.value = false
        pendingCard = null
    }

    fun openPaymentMethodSelector() {
        // Opening the selector is a viewState screen, while the other clicks here go out as
        // navigationFlow ids.
        viewModelScope.launch { viewState.emit(CheckoutFragmentStub()) }
    }

    /** Back from the selector to the screen before it (CheckoutFragmentActions 3). */
    fun closePaymentMethodSelector() {
        viewModelScope.launch { navigationFlow.emit(3) }
    }

    fun onAddPaymentMethodClicked() {
        viewModelScope.launch { navigationFlow.emit(11) }
    }

    fun onManagePaymentsClicked() {
        viewModelScope.launch { navigationFlow.emit(4) }
    }

    fun onCallSupportClicked() {
        viewModelScope.launch { navigationFlow.emit(6) }
    }

    fun onConfirmAccountClicked() {
        viewModelScope.launch { navigationFlow.emit(2) }
    }

    fun onFaqClicked() {
        viewModelScope.launch { navigationFlow.emit(16) }
    }

    /** Cancelling asks the driver for a reason first (CancellationReasonFragment). */
    fun cancelReservation() {
        viewModelScope.launch { navigationFlow.emit(8) }
    }

    fun dismissTwoFactorBanner() {
        viewModelScope.launch { navigationFlow.emit(1) }
    }

    fun dismissContactSupportBanner() {
        viewModelScope.launch { navigationFlow.emit(5) }
    }

    /**
     * Both checks only run the auth-requirements use case; its result isn't read here.
     */
    suspend fun checkTwoFactorStatus() {
        dependencies.authRequirementsUseCase.getResult()
    }

    suspend fun checkAccountStatus() {
        dependencies.authRequirementsUseCase.getResult()
    }

    /** The stop's products and their prices (the fuel-code screen's list). */
    internal suspend fun loadBrariliaProducts(dataSourceType: DataSourceType) =
        LoadDataSuspendLambda(this).loadTruckStopProducts(dataSourceType)

    /** The refresh of the stop's prices on the reservation screen. */
    fun refreshTruckStop(truckStop: TruckStopMinimalUiModel) {
        // The stop is replaced first, and the prices are then recomputed.
        launchJob("refreshTruckStop", viewModelScope.launch(Dispatchers.IO) {
            selectedTruckStop = truckStop
            PriceDisplayLambda(this@CheckoutViewModel).invoke()
        })
    }

    /** The Stripe customer's keys (the PaymentSheet's setup intent). */
    suspend fun getPaymentCredentials(): PaymentCredentialsEntity? =
        dependencies.getStripePaymentCredentialsUseCase.getResult().dataOrNull

    //endregion
}
