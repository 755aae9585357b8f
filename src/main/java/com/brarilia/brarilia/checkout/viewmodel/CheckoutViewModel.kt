package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.ErrorManager
import com.brarilia.brarilia.checkout.adapter.model.AddBankAccountItem
import com.brarilia.brarilia.checkout.adapter.model.AddDebitCardItem
import com.brarilia.brarilia.checkout.adapter.model.AddPaymentMethodItem
import com.brarilia.brarilia.checkout.adapter.model.CheckoutItemBase
import com.brarilia.brarilia.checkout.adapter.model.GooglePayItem
import com.brarilia.brarilia.checkout.event.CheckoutReady
import com.brarilia.brarilia.checkout.viewmodel.dependencies.CheckoutViewModelDependencies
import com.brarilia.brarilia.checkout.viewmodel.state.AttachPaymentMethodFailed
import com.brarilia.brarilia.checkout.viewmodel.state.CheckoutStateBase
import com.brarilia.brarilia.checkout.viewmodel.state.NoPaymentMethodSelected
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodNotEligible
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodSelected
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodsEmptyState
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodsLoaded
import com.brarilia.brarilia.checkout.viewmodel.state.VerifyPaymentMethodFailed
import com.brarilia.brarilia.common.network.NetworkConnectivityChecker
import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitViewModel
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkBankAccountResult
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.DirectDebitUseCaseStore
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CheckoutViewModel(
    private val dependencies: CheckoutViewModelDependencies,
    private val networkConnectivityChecker: NetworkConnectivityChecker,
    defaultEnvironmentManager: EnvironmentManager,
    private val errorManager: ErrorManager,
    linkBankAccountDependencies: DirectDebitUseCaseStore
) : DirectDebitViewModel(
    linkBankAccountDependencies,
    defaultEnvironmentManager,
    errorManager,
) {

    var isFirstLoad = true
    var pendingCardName: String? = null

    /**
     * These flows have no replay or buffer, so a value emitted while nothing is collecting is
     * dropped.
     */
    val userCreditsFlow = MutableSharedFlow<Any?>()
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
    val paymentMethodsFlow = MutableSharedFlow<Any>()
    val uiStateFlow = MutableSharedFlow<Any?>()
    val bankAccountAvailableFlow = MutableSharedFlow<Boolean>()
    val loadingFlow = MutableSharedFlow<Any?>()
    val successFlow = MutableSharedFlow<Any?>()
    val dismissFlow = MutableSharedFlow<Any?>()
    val refreshFlow = MutableSharedFlow<Any?>()
    val eventFlow = MutableSharedFlow<Any?>()
    val navigationFlow = MutableSharedFlow<Any?>()

    //region properties
    var selectedTruckStop: TruckStopMinimalUiModel? = null
    var selectedTruckStopId: String? = null
    var selectedQuoteState: CheckoutStateBase? = null
    var isLoading = false
    var isInitialized = false
    var pendingCard: PaymentMethodUiModel.Card? = null
    //endregion

    private suspend fun getAuthenticationContent() =
        dependencies.authenticationSectionContentMapper.toAuthenticationSectionContent(
            dependencies.getAuthenticationContentVariantUseCase.getResult()
        )

    /**
     * Reads from cache only; a failed result gives null instead of throwing.
     */
    private suspend fun loadTruckStopDynamicData(truckStopId: String) =
        dependencies.getTruckStopDynamicDataUseCase.getResult(
            GetTruckStopDynamicDataParams(truckStopId, DataSourceType.Cache)
        ).dataOrNull?.mainProduct()

    fun loadUserCredits() {
        launchJob("loadUserCredits", viewModelScope.launch(Dispatchers.IO) {
            userCreditsFlow.emit(getUserCredits())
        })
    }

    /**
     * The user is refreshed before the event is posted, so listeners read the updated user.
     */
    private suspend fun postCheckoutReadyEvent() {
        dependencies.refreshUserUseCase.getResult()
        CheckoutEventBus.postEvent(CheckoutReady)
    }

    /**
     * The state is stored before emitting, so collectors that call getSelectedPaymentMethod see
     * the new value. Each selection also fetches the fuel code variant again.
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

    suspend fun fetchPaymentMethods(): List<PaymentMethodEntity>? =
        dependencies.getAllPaymentMethodsUseCase.getResult().dataOrNull

    suspend fun isPostMatchNavIntegrationEnabled(): Boolean =
        dependencies.getPostMatchNavIntegrationUseCase.getResult().isDataTrue()

    suspend fun getFuelCodeButtonVariant() =
        dependencies.getFuelCodeButtonVariantUseCase.getResult().dataOrNull

    suspend fun getUserCredits() =
        dependencies.getUserCreditsUseCase.getResult().dataOrNull

    fun getSelectedPaymentMethod(): PaymentMethodUiModel? =
        (selectedQuoteState as? PaymentMethodSelected)?.paymentMethod

    fun loadDefaultPaymentMethod() {
        launchJob("loadDefaultPaymentMethod", viewModelScope.launch(Dispatchers.IO) {
            refreshSelectedPaymentMethod()
        })
    }

    /**
     * Nothing is emitted when no truck stop is selected.
     */
    fun reserveFuel() {
        val item = selectedTruckStop ?: return

        launchJob("reserveFuel", viewModelScope.launch(Dispatchers.IO) {
            reservationFlow.emit(item)
        })
    }

    fun savePrimaryPaymentMethod(paymentMethod: PaymentMethodUiModel) {
        launchJob("savePrimaryPaymentMethod", viewModelScope.launch(Dispatchers.IO) {
            updateSelectedQuote(PaymentMethodSelected(paymentMethod))
        })
    }

    fun onPaymentMethodChosen(paymentMethod: PaymentMethodEntity) {
        viewModelScope.launch {
            handleSavedPaymentMethod(paymentMethod)
        }
    }

    /**
     * Without a selected truck stop, neither the stop nor the reservation is emitted.
     */
    fun confirmReservation(reservation: ReservationUiModel) {
        val item = selectedTruckStop ?: return
        viewModelScope.launch(Dispatchers.IO) {
            reservationFlow.emit(item)
            successFlow.emit(reservation)
        }
    }

    /**
     * An empty id is reported as not linked.
     */
    fun updateLinkedBankAccount(id: String, accountName: String?) {
        launchJob("updateLinkedBankAccount", viewModelScope.launch(Dispatchers.IO) {
            pendingCardName = accountName
            refreshAfterBankAccountUpdate(id.isNotEmpty())
        })
    }

    override suspend fun handleSavedPaymentMethod(
        paymentMethod: PaymentMethodEntity,
    ) {
        dependencies.syncCheckoutPaymentMethodsUseCase.getResult()
        // The current selection is kept only when the new method is not yet ready to use.
        buildPaymentMethodList(!paymentMethod.isReadyToUse)

        // The new method becomes selected only if the first bank account in the refreshed list
        // exists and is ready to use. The passed method's own state is not checked here.
        val bankAccount = dependencies.getAllPaymentMethodsUseCase.getResult()
            .dataOrNull
            ?.firstOrNull { it.isBankAccount }
        if (bankAccount == null || !bankAccount.isReadyToUse) {
            return
        }

        updateSelectedQuote(PaymentMethodSelected(PaymentMethodUiModel.mapFrom(paymentMethod)))
    }

    /**
     * A missing user is treated as not pro.
     */
    suspend fun isUserPro(): Boolean = getCurrentUser()?.isPro == true

    suspend fun buildPaymentMethodList(
        keepSelectedPaymentMethod: Boolean,
    ) {
        // A failed fetch and an empty list both end in the empty state, and neither emits to
        // bankAccountAvailableFlow.
        val state = paymentMethodsFlow

        val res = dependencies.getAllPaymentMethodsUseCase.getResult()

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

        var hasBanks = false
        var hasCards = false
        val surchargeEnabled = isSurchargeEnabled()

        // Map each payment method
        val allPaymentMethods = all.map { pm ->
            pm.isSurchargeEnabled = surchargeEnabled
            val uiItem = CheckoutItemBase.mapFrom(pm)

            if (pm.isBankAccount) {
                hasBanks = true
            } else if (pm.isDebitCard) {
                hasCards = true
            }

            // With surcharge off, every mapped method is disabled; the Add Payment Method entry
            // appended later is built separately.
            uiItem.isEnabled = surchargeEnabled
            uiItem
        }.toMutableList()

        val primaryIndex = allPaymentMethods.indexOfFirst { it.paymentMethod?.isPrimary == true }

        // With a bank account already in the list, no add option is inserted and the flow reports
        // false.
        if (hasBanks) {
            bankAccountAvailableFlow.emit(false)
        } else {
            // The add option goes right after the primary method, shifted by the Google Pay entry's
            // position when Google Pay is offered for a first payment
            val googlePay = dependencies.getGooglePayAvailabilityUseCase.getResult().dataOrNull
            val insertIndex = if (googlePay != null && googlePay.isFirstPaymentForExistingPurchasers) {
                val googlePayIndex = allPaymentMethods.indexOfFirst { it is GooglePayItem }.takeIf { it >= 0 }
                (googlePayIndex ?: 0) + primaryIndex + 1
            } else {
                primaryIndex + 1
            }

            // Only one add option goes into the list: a bank account when the user can use one at
            // checkout, else a debit card, but only when no card exists yet.
            if (isBankAccountUsableAtCheckout()) {
                // The item is referenced without a constructor call, so apply sets isEnabled on
                // the same instance every time this list is built.
                allPaymentMethods.add(insertIndex, AddBankAccountItem.apply { isEnabled = surchargeEnabled })
                bankAccountAvailableFlow.emit(true)
            } else if (!hasCards) {
                allPaymentMethods.add(insertIndex, AddDebitCardItem.apply { isEnabled = surchargeEnabled })
                bankAccountAvailableFlow.emit(false)
            }
        }

        // Append “Add Payment Method” at end
        allPaymentMethods.add(AddPaymentMethodItem(false))

        // Post loaded methods
        val selected = (selectedQuoteState as? PaymentMethodSelected)?.paymentMethod
        // The current selection is kept only when the caller asks for it and a method is actually
        // selected.
        if (!keepSelectedPaymentMethod || selected == null) {
            state.emit(PaymentMethodsLoaded(allPaymentMethods, null))
        } else {
            state.emit(PaymentMethodsLoaded(allPaymentMethods, selected))
        }
    }

    /**
     * Nothing happens without a selected truck stop. The first method returned is used, not
     * necessarily the primary one.
     */
    private suspend fun refreshSelectedPaymentMethod() {
        val truckStop = selectedTruckStop ?: return
        val paymentMethod = fetchPaymentMethods()?.firstOrNull()
        if (paymentMethod != null) {
            updateSelectedQuote(PaymentMethodSelected(PaymentMethodUiModel.mapFrom(paymentMethod)))
            return
        }
        updateSelectedQuote(NoPaymentMethodSelected(truckStop, isUserPro()))
    }

    /**
     * Payment methods and the user are refreshed before the result is emitted, so collectors that
     * reload on it see updated data.
     */
    private suspend fun refreshAfterBankAccountUpdate(isLinked: Boolean) {
        dependencies.refreshPaymentMethodsUseCase.getResult()
        dependencies.refreshUserUseCase.getResult()
        linkBankAccountEvents.emit(LinkBankAccountResult(isLinked))
    }

    suspend fun getCurrentUser(): UserEntity? = dependencies.getUserUseCase.getResult().dataOrNull

    /**
     * This goes through the refresh use case, not the plain user lookup, so each call reloads the
     * user. A missing user counts as not usable.
     */
    suspend fun isBankAccountUsableAtCheckout(): Boolean {
        val user: UserEntity? = dependencies.refreshUserUseCase.getResult().dataOrNull
        return user != null && user.canUseBankAccountAtCheckout
    }

    /**
     * Returns null when attach and verification both succeed, otherwise the failure state to show.
     * Verification runs only after a successful attach.
     */
    private suspend fun attachAndVerifyPaymentMethod(paymentMethodId: String): Any? {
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
                    val params = linkedMapOf<String, Any>()
                    params["isCompatible"] = data.isCompatible
                    // The log gets a fixed marker when the compatibility result has no error text.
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
}
