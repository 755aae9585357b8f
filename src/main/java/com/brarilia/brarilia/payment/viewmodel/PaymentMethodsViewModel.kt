/*
 * Turns the user's payment method entities into UI models and publishes them through
 * paymentMethodsFlow in a fixed order: personal and account methods first, then, from a separate
 * IO coroutine, the fleet list with the fleet card appended when it is ready to use. Loads and
 * actions start on Dispatchers.IO and are registered by name through launchJob, while lambda
 * classes that receive this view model do the work. The surcharge flag is read from a use case and
 * copied onto each entity and onto the fleet card.
 */
package com.brarilia.brarilia.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.base.ErrorManager
import com.brarilia.brarilia.common.network.ConnectivityChecker
import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitViewModel
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.MemberStatus
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.model.PaymentMethodUiModelMapper
import com.brarilia.brarilia.payment.viewmodel.dependencies.PaymentManagerDependencies
import com.brarilia.brarilia.payment.viewmodel.state.ActionState
import com.brarilia.brarilia.payment.viewmodel.state.CardIssuedState
import com.brarilia.brarilia.payment.viewmodel.state.FleetHiddenState
import com.brarilia.brarilia.payment.viewmodel.state.FleetPaymentsState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentMethodsUiState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentUiState
import com.brarilia.brarilia.payment.viewmodel.state.PersonalAndAccountPaymentsState
import com.brarilia.brarilia.stripe.model.BrandUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the user's payment methods and the fleet card and exposes them as states.
 */
class PaymentMethodsViewModel(
    val dependencies: PaymentManagerDependencies,
    errorManager: ErrorManager,
    defaultEnvironmentManager: EnvironmentManager,
    connectivityChecker: ConnectivityChecker,
    private val linkBankAccountDependencies: LinkBankAccountDependencies
) : DirectDebitViewModel(linkBankAccountDependencies, defaultEnvironmentManager, errorManager) {

    /**
     * It is created with no replay, so a state emitted while no collector is subscribed is
     * dropped.
     */
    val paymentMethodsFlow: MutableSharedFlow<ActionState> = MutableSharedFlow()

    val connectivityChecker: ConnectivityChecker = connectivityChecker

    val resultLiveData = MutableLiveData<PaymentEvent>()

    /**
     * It starts as true, so the screen counts as loading until something sets it to false.
     */
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    val uiState: MutableStateFlow<PaymentUiState> = MutableStateFlow(PaymentMethodsUiState)


    /**
     * A null dataOrNull counts as not editable, since only an exact true passes the comparison.
     */
    private suspend fun isCreditCardsEditable() =
        dependencies.editCreditCardsAvailabilityUseCase.getResult().dataOrNull == true

    /**
     * Syncs shared data, enables direct debit and reloads all payment methods.
     */
    private suspend fun syncAndRefresh() {
        // The results of both calls are ignored; both run in this order before the direct debit
        // state is emitted and the list is reloaded.
        linkBankAccountDependencies.syncGlobalParametersUseCase.getResult()
        dependencies.updateUserSessionUseCase.getResult()

        state.emit(DirectDebitEnabledState(true))
        loadAllPaymentMethods()
    }

    /**
     * Splits the payment methods into personal, account and fleet lists,
     * emits the personal and account methods and then loads the fleet payments.
     */
    internal suspend fun showPaymentMethods(
        paymentMethods: List<PaymentMethodEntity>,
        isEditable: Boolean
    ) {
        val personalMethods = mutableListOf<PaymentMethodUiModel>()
        val fleetMethods = mutableListOf<PaymentMethodUiModel>()
        val accountBankMethods = mutableListOf<PaymentMethodUiModel>()
        // It is read once before the loop, so every entity in this batch gets the same flag.
        val surChargeEnabled = isSurchargeEnabled()
        paymentMethods.forEach { payment: PaymentMethodEntity ->
            val uiModel = PaymentMethodUiModelMapper.toUiModel(payment)
            uiModel.enabled = isEditable
            payment.isSurchargeEnabled = surChargeEnabled
            // The first matching branch wins: a FleetPay model goes to the fleet list even if its
            // entity is an account type.
            when {
                uiModel is PaymentMethodUiModel.FleetPay -> {
                    fleetMethods.add(uiModel)
                }

                payment.isAccountType -> {
                    accountBankMethods.add(uiModel)
                }

                else -> {
                    personalMethods.add(uiModel)
                }
            }
        }
        // This is emitted before the fleet work is launched, so for one call the personal and
        // account state comes ahead of its FleetPaymentsState.
        paymentMethodsFlow
            .emit(PersonalAndAccountPaymentsState(personalMethods, accountBankMethods, isEditable))
        // The fleet card lookup makes further use case calls, so it runs in its own IO coroutine
        // and this method returns without waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            addCardPaymentMethod(isEditable, fleetMethods)
        }
    }

    private fun loadAllPaymentMethods() {
        // This passes false as the lambda's flag, where refresh passes true.
        launchJob("loadAllPaymentMethods",
            viewModelScope.launch(Dispatchers.IO) {
                LoadPaymentMethodsLambda(this@PaymentMethodsViewModel, false)()
            }
        )
    }

    /**
     * Reloads all payment methods after a payment method was saved.
     */
    override suspend fun handleSavedPaymentMethod(result: PaymentMethodEntity) {
        // The saved entity itself is not used; the whole list is read again.
        loadAllPaymentMethods()
    }

    internal suspend fun addCardPaymentMethod(
        isFleetEditable: Boolean,
        list: MutableList<PaymentMethodUiModel>
    ) {
        // A non-empty fleet list first emits FleetHiddenState, before the fleet card is looked up.
        if (list.isNotEmpty()) {
            paymentMethodsFlow.emit(FleetHiddenState)
        }
        val fleetCard: CardEntity? = findFleetCard()
        // Issued is checked first, so a card that is both issued and ready only emits
        // CardIssuedState and is not added; a null card matches neither branch.
        if (fleetCard?.isIssued() == true) {
            paymentMethodsFlow.emit(CardIssuedState)
        } else if (fleetCard?.isReadyToUse() == true) {
            // add the fleet card to the payment methods
            val card = PaymentMethodEntity("", PaymentMethodType.CARD, fleetCard.last4)
            val fleetItem = PaymentMethodUiModel.Card(BrandUIModel.BRARILIA_CARD, fleetCard.last4, card, fleetCard)
            list.add(fleetItem)
        }

        // This is emitted in every case, even for an empty list; for example, two FleetPay methods
        // plus a ready card give three items.
        paymentMethodsFlow.emit(FleetPaymentsState(list, isFleetEditable))
    }

    /**
     * Returns the first card of the user's active fleet, or null.
     */
    private suspend fun findFleetCard(): CardEntity? {
        var card: CardEntity? = null
        val fleetInfo = dependencies.getFuelCardFleetUseCase.getResult().dataOrNull
        // Any status other than ACTIVE, or a null fleet result, skips the card lookup and returns
        // null.
        if (fleetInfo?.memberStatus == MemberStatus.ACTIVE) {
            card = dependencies.getFirstFleetCardUseCase.getResult(fleetInfo.id).dataOrNull
            // This calls the surcharge use case again instead of reusing the value read in
            // showPaymentMethods.
            card?.isSurchargeEnabled = isSurchargeEnabled()
        }
        return card
    }

    internal suspend fun isSurchargeEnabled() =
        dependencies.getSurchargeEnabledUseCase.getResult().isDataTrue()

    /**
     * Loads the payment methods again (after one was saved, removed or linked elsewhere).
     */
    fun refreshPaymentMethods() = loadAllPaymentMethods()

    /**
     * A live update said the payment methods changed: they are synced and read again, and the
     * visibility is published only while offline.
     */
    fun refresh() = launchJob("refresh", viewModelScope.launch(Dispatchers.IO) {
        LoadPaymentMethodsLambda(this@PaymentMethodsViewModel, true)()
    })

    /**
     * Reads the driver's id, for the live updates of their payment methods.
     */
    fun loadUserId() = launchJob("loadUserId", viewModelScope.launch(Dispatchers.IO) {
        LoadUserIdLambda(this@PaymentMethodsViewModel)()
    })

    fun savePrimaryPaymentMethod(entity: PaymentMethodEntity) =
        launchJob("savePrimaryPaymentMethod", viewModelScope.launch(Dispatchers.IO) {
            SavePrimaryPaymentMethodLambda(this@PaymentMethodsViewModel, entity)()
        })

    /**
     * The new primary method is saved: the list is read again to show it.
     */
    fun onPrimaryPaymentMethodSaved() = loadAllPaymentMethods()

    /**
     * Unlike the other actions, this suspends in the caller's coroutine and is neither launched on
     * IO nor registered through launchJob.
     */
    suspend fun detachPaymentMethod(id: String) = DetachPaymentMethodLambda(this, id)()

    /**
     * The bank account name may be null and is passed to the lambda unchanged.
     */
    fun updateLinkedBankAccount(itemId: String, bankAccountName: String?) {
        launchJob("updateLinkedBankAccount", viewModelScope.launch(Dispatchers.IO) {
            UpdateBankAccountLambda(this@PaymentMethodsViewModel, itemId, bankAccountName)()
        })
    }
}
