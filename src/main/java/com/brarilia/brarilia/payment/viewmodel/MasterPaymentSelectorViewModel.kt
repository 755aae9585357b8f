/*
 * Exposes the payment-method screen's state as LiveData: the saved credit cards and bank accounts,
 * the Stripe credentials, the bank-link token, the linked-account result, whether cards may be
 * edited, and the user session. Each public action starts a coroutine on the IO dispatcher, calls
 * one or more use cases from the use-case store, and reports progress by posting values to these
 * holders. It then hands the job to runJobAndCancelPrevious under a key unique to that method.
 * Most write actions run a payment-method sync and then call loadAllPaymentMethods again to
 * refresh the lists. Some also post a PaymentMethodEvent, which reaches other screens.
 */
package com.brarilia.brarilia.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.checkout.event.PaymentMethodEvent
import com.brarilia.brarilia.checkout.event.PaymentMethodEventProvider
import com.brarilia.brarilia.checkout.mapper.BankAccountToUIModel
import com.brarilia.brarilia.common.network.NetworkConnectivityChecker
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkTokenLoadState
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkedBankAccountState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.credentials.usecase.params.UpdateBankAccountLinkTokenParams
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams
import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel
import com.brarilia.brarilia.payment.viewmodel.state.PaymentMethodsState
import com.brarilia.brarilia.payment.viewmodel.state.StripePaymentCredentialState
import com.brarilia.brarilia.payment.viewmodel.state.UserSessionState
import com.brarilia.brarilia.payment.viewmodel.usecasestore.MasterPaymentSelectorUseCaseStore
import com.brarilia.brarilia.stripe.mapper.CreditCardToCreditCardUIModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MasterPaymentSelectorViewModel(
    private val useCaseStore: MasterPaymentSelectorUseCaseStore,
    private val errorHandler: ErrorHandler,
    private val environmentManager: EnvironmentManager,
    private val connectivityChecker: NetworkConnectivityChecker
): BaseViewModel() {

    /**
     * Receives several values in sequence for one load: Loading, then a bank-account state, a
     * credit-card state and, at the end, Finish. Observers should treat Finish as the signal that
     * loading has ended.
     */
    private val paymentMethodsState =
            MutableLiveData<PaymentMethodsState>()

    private val stripePaymentCredentialState =
            MutableLiveData<StripePaymentCredentialState>()

    private val linkTokenState =
            MutableLiveData<LinkTokenLoadState>()

    private val linkedBankAccountState =
            MutableLiveData<LinkedBankAccountState>()

    /**
     * Holds the last flag passed to each CreditCard item. It stays true unless the availability
     * use case succeeds with false.
     */
    private val editCreditCardState =
            MutableLiveData<Boolean>()

    private val userSessionState =
            MutableLiveData<UserSessionState>()

    /**
     * Each getter returns its MutableLiveData typed as read-only LiveData, so only this class can
     * post values.
     */
    fun getStripePaymentCredentialsState(): LiveData<StripePaymentCredentialState> =
            stripePaymentCredentialState

    fun getLinkTokenLoadState(): LiveData<LinkTokenLoadState> =
            linkTokenState

    fun getLinkedBankAccountState(): LiveData<LinkedBankAccountState> =
            linkedBankAccountState

    fun getEditCreditCardState(): LiveData<Boolean> =
        editCreditCardState

    fun getPaymentMethodsState(): LiveData<PaymentMethodsState> =
            paymentMethodsState

    fun getUserSessionState(): LiveData<UserSessionState> =
        userSessionState

    /**
     * Posts Found only when the session use case succeeds and its id is non-null. A success with a
     * null id posts nothing, so observers keep their previous value.
     */
    fun loadUserSessionState() {
        val loadStateJob = viewModelScope.launch(Dispatchers.IO) {
            when (val result = useCaseStore.getCurrentUserSessionUseCase.getResult()) {
                is Result.Success -> {
                    result.data.id?.let {
                        userSessionState.postValue(UserSessionState.Found(it))
                    }
                }
                is Result.Failure -> {
                    userSessionState.postValue(UserSessionState.NotFound)
                }
            }
        }

        runJobAndCancelPrevious("loadUserSessionState", loadStateJob)
    }

    /**
     * Runs the first payment-method load with a sync pass, then loads the session. Both start
     * their own jobs, so their results can arrive in either order.
     */
    fun initialLoad() {
        loadAllPaymentMethods(true)
        loadUserSessionState()
    }

    /**
     * Reads the stored payment methods and posts the bank-account and credit-card states. When
     * syncPaymentMethods is true and the device is connected, it then syncs with the backend and
     * loads again without syncing. Example: one card and one bank account, sync on, connected. The
     * first pass posts Loading, BankAccounts, CreditCards and no Finish. The second pass posts
     * Loading, BankAccounts, CreditCards and Finish.
     */
    fun loadAllPaymentMethods(syncPaymentMethods: Boolean = false) {
        val loadAllPaymentMethodsJob = viewModelScope.launch(Dispatchers.IO) {
            when (val result = useCaseStore.getAllPaymentMethodsUseCase.getResult()) {
                is Result.Success -> {
                    // Loading is posted only after the read succeeds. The failure branch goes
                    // straight to the empty states.
                    paymentMethodsState.postValue(PaymentMethodsState.Loading)

                    if (result.data.isEmpty()) {
                        // Passing !syncPaymentMethods stops notifyEmptyPaymentMethods from posting
                        // Finish when a sync pass will follow and post Finish itself.
                        notifyEmptyPaymentMethods(!syncPaymentMethods)
                    } else {
                        val creditCardItems = arrayListOf<PaymentMethodItemModel.CreditCard>()
                        val bankAccountItems = arrayListOf<PaymentMethodItemModel.BankAccount>()

                        var editCreditCards = true

                        // Asks whether cards are editable only if at least one card exists. A
                        // failed lookup leaves editCreditCards true.
                        if (result.data.find { it is PaymentMethodEntity.CreditCard } != null) {
                            val editCreditCardResult = useCaseStore.editCreditCardsAvailabilityUseCase.getResult()
                            if (editCreditCardResult is Result.Success) {
                                editCreditCards = editCreditCardResult.data
                            }
                        }

                        editCreditCardState.postValue(editCreditCards)

                        // Goes through the list once and puts each entity in its own bucket.
                        // Entity types other than CreditCard and BankAccount are dropped.
                        result.data.forEach {
                            when(it) {
                                is PaymentMethodEntity.CreditCard -> {
                                    creditCardItems.add(
                                        PaymentMethodItemModel.CreditCard(
                                            CreditCardToCreditCardUIModel().mapFrom(it),
                                            editCreditCards
                                        )
                                    )
                                }
                                is PaymentMethodEntity.BankAccount -> {
                                    bankAccountItems.add(
                                        PaymentMethodItemModel.BankAccount(
                                            BankAccountToUIModel.mapFrom(it)
                                        )
                                    )
                                }
                            }
                        }

                        // postValue keeps only the last value if several are posted before the
                        // main thread runs. The 200 ms pauses let observers receive each state in
                        // this sequence on its own.
                        delay(200)

                        if (bankAccountItems.isNotEmpty()) {
                            paymentMethodsState.postValue(PaymentMethodsState.BankAccounts(bankAccountItems))
                        } else {
                            paymentMethodsState.postValue(PaymentMethodsState.EmptyBankAccounts)
                        }

                        delay(200)

                        if (creditCardItems.isNotEmpty()) {
                            paymentMethodsState.postValue(PaymentMethodsState.CreditCards(creditCardItems))
                        } else {
                            paymentMethodsState.postValue(PaymentMethodsState.EmptyCreditCards)
                        }
                    }

                    delay(200)

                    // Finish is posted unless another pass will follow. That happens either when
                    // no sync was requested or when the device is offline, so no sync can run.
                    if (!syncPaymentMethods ||
                        connectivityChecker.getCurrentState() == NetworkConnectivityChecker.ConnectionState.Disconnected)
                    {
                        paymentMethodsState.postValue(PaymentMethodsState.Finish)
                    }
                }
                else -> {
                    notifyEmptyPaymentMethods(!syncPaymentMethods)
                }
            }

            // This check runs after both branches, so a failed read still triggers a sync when
            // connected. The reload passes false, which ends the chain after one sync.
            if (syncPaymentMethods &&
                connectivityChecker.getCurrentState() == NetworkConnectivityChecker.ConnectionState.Connected)
            {
                useCaseStore.syncAllPaymentMethodsUseCase.getResult()
                loadAllPaymentMethods()
            }
        }

        runJobAndCancelPrevious("loadAllPaymentMethods", loadAllPaymentMethodsJob)
    }

    /**
     * Sets the given method as the default. On success it syncs, refreshes the lists and then
     * posts ChangedPrimary, so listeners hear of the change only after the reload job has started.
     */
    fun savePrimaryPaymentMethod(paymentMethodId: String) {
        val syncAccountsJob = viewModelScope.launch(Dispatchers.IO) {

            paymentMethodsState.postValue(PaymentMethodsState.Loading)

            val result = useCaseStore.saveDefaultPaymentMethodUseCase.getResult(paymentMethodId)

            when(result) {
                is Result.Success -> {
                    useCaseStore.syncAllPaymentMethodsUseCase.getResult()
                    loadAllPaymentMethods(false)
                    PaymentMethodEventProvider.postEvent(PaymentMethodEvent.ChangedPrimary)
                }
                is Result.Failure -> {
                    // On failure it shows the handled error message, then posts Finish 200 ms
                    // later so both states reach observers.
                    val error = errorHandler.handle(result.error)
                    paymentMethodsState.postValue(
                        PaymentMethodsState.Failure(error.message)
                    )

                    delay(200)

                    paymentMethodsState.postValue(PaymentMethodsState.Finish)
                }
            }
        }

        runJobAndCancelPrevious("savePrimaryPaymentMethod", syncAccountsJob)
    }

    /**
     * Ignores the sync result; the reload without sync shows whatever is stored afterwards.
     */
    fun syncAllPaymentMethods() {
        val syncAccountsJob = viewModelScope.launch(Dispatchers.IO) {
            paymentMethodsState.postValue(PaymentMethodsState.Loading)
            useCaseStore.syncAllPaymentMethodsUseCase.getResult()
            loadAllPaymentMethods(false)
        }

        runJobAndCancelPrevious("syncAllPaymentMethods", syncAccountsJob)
    }

    /**
     * Posts both empty states 200 ms apart so each reaches observers. Finish is added only when
     * hideLoading is true, which is when no sync pass follows.
     */
    private suspend fun notifyEmptyPaymentMethods(hideLoading: Boolean = true) {
        delay(200)
        paymentMethodsState.postValue(PaymentMethodsState.EmptyBankAccounts)
        delay(200)
        paymentMethodsState.postValue(PaymentMethodsState.EmptyCreditCards)

        if (hideLoading) {
            delay(200)
            paymentMethodsState.postValue(PaymentMethodsState.Finish)
        }
    }

    /**
     * Checks the session first and reports NoSessionFound without calling the credentials use
     * case. On success it bundles the credentials with the default method's id.
     */
    fun loadStripePaymentCredentials() {
        val requestCredentialsJob = viewModelScope.launch(Dispatchers.IO) {
            stripePaymentCredentialState.postValue(StripePaymentCredentialState.Loading)

            if (!hasStartedSession()) {
                stripePaymentCredentialState.postValue(StripePaymentCredentialState.NoSessionFound)
                return@launch
            }

            val result = useCaseStore.getStripePaymentCredentialsUseCase.getResult()

            when(result) {
                is Result.Success -> {
                    var defaultPaymentMethodId: String? = null
                    // The default id is filled only when the default method is a credit card. A
                    // bank-account default, or a failed lookup, leaves it null.
                    val defaultPaymentMethodResult = useCaseStore.getDefaultPaymentMethodUseCase.getResult()
                    if (defaultPaymentMethodResult is Result.Success) {
                        (defaultPaymentMethodResult.data as? PaymentMethodEntity.CreditCard)?.let {
                            defaultPaymentMethodId = it.paymentMethodId
                        }
                    }

                    stripePaymentCredentialState.postValue(
                        StripePaymentCredentialState.Success(
                            result.data,
                            defaultPaymentMethodId
                        )
                    )
                }
                is Result.Failure -> {
                    val error = errorHandler.handle(result.error)
                    stripePaymentCredentialState.postValue(StripePaymentCredentialState.Failed(error.message))
                }
            }
        }

        runJobAndCancelPrevious("loadStripePaymentCredentials", requestCredentialsJob)
    }

    /**
     * Requests a new bank-link token for the current environment. Without a started session it
     * stops at NoSessionFound.
     */
    fun generatePlaidLinkToken() {
        val generateLinkTokenJob = viewModelScope.launch(Dispatchers.IO) {
            linkTokenState.postValue(LinkTokenLoadState.Loading)

            if (!hasStartedSession()) {
                linkTokenState.postValue(LinkTokenLoadState.NoSessionFound)
                return@launch
            }

            val result = useCaseStore.getLinkBankAccountTokenUseCase.getResult(
                environmentManager.getEnvironment()
            )

            when(result) {
                is Result.Success -> {
                    linkTokenState.postValue(
                        LinkTokenLoadState.Success(result.data)
                    )
                }
                is Result.Failure -> {
                    val error = errorHandler.handle(result.error)
                    linkTokenState.postValue(LinkTokenLoadState.Failure(error.message))
                }
            }
        }

        runJobAndCancelPrevious("generatePlaidLinkToken", generateLinkTokenJob)
    }

    /**
     * Unlike generatePlaidLinkToken, this makes no session check before asking for an updated
     * token for the given account.
     */
    fun refreshPlaidLinkToken(accountId: String) {
        val updateLinkTokenJob = viewModelScope.launch(Dispatchers.IO) {
            linkTokenState.postValue(LinkTokenLoadState.Loading)

            val result = useCaseStore.updateLinkBankAccountTokenUseCase.getResult(
                UpdateBankAccountLinkTokenParams(
                    environmentManager.getEnvironment(),
                    accountId
                )
            )

            when(result) {
                is Result.Success -> {
                    linkTokenState.postValue(
                        LinkTokenLoadState.Success(result.data)
                    )
                }
                is Result.Failure -> {
                    val error = errorHandler.handle(result.error)
                    linkTokenState.postValue(LinkTokenLoadState.Failure(error.message))
                }
            }
        }

        runJobAndCancelPrevious("refreshPlaidLinkToken", updateLinkTokenJob)
    }

    /**
     * Saves the linked account as primary, because primary is always true here. A failure result
     * stops early with the handled message. A success carrying false posts Failure with no
     * message.
     */
    fun saveLinkedBankAccount(publicToken: String, accountId: String, verificationStatus: String? = null) {
        val saveLinkedBankAccountJob = viewModelScope.launch(Dispatchers.IO) {
            linkedBankAccountState.postValue(LinkedBankAccountState.Loading)

            when(val resultToken = useCaseStore.saveBankAccountTokenUseCase.getResult(
                SaveLinkedBankAccountParams(
                    publicToken = publicToken,
                    ledgerAccountId = accountId,
                    primary = true,
                    verificationStatus = verificationStatus
                )
            )) {
                is Result.Failure -> {
                    val error = errorHandler.handle(resultToken.error)
                    linkedBankAccountState.postValue(LinkedBankAccountState.Failure(error.message))
                    return@launch
                }
                is Result.Success -> {
                    if (resultToken.data) {
                        // On a confirmed save it refreshes global parameters, the session and the
                        // payment methods in that order. It then announces the change, posts
                        // Success(false) and reloads the lists without another sync.
                        useCaseStore.syncGlobalParametersUseCase.getResult()
                        useCaseStore.updateUserSessionUseCase.getResult()
                        useCaseStore.syncAllPaymentMethodsUseCase.getResult()
                        PaymentMethodEventProvider.postEvent(PaymentMethodEvent.DefaultPaymentChanged)
                        // The false flag tells this save path apart from the Success(true) posted
                        // by notifyRefreshedBankAccount after an update.
                        linkedBankAccountState.postValue(LinkedBankAccountState.Success(false))
                        loadAllPaymentMethods()
                    } else {
                        linkedBankAccountState.postValue(LinkedBankAccountState.Failure())
                    }
                }
            }
        }

        runJobAndCancelPrevious("saveLinkedBankAccount", saveLinkedBankAccountJob)
    }

    fun updateLinkedBankAccount(itemId: String, verificationStatus: String?) {
        val saveLinkedBankAccountJob = viewModelScope.launch(Dispatchers.IO) {
            linkedBankAccountState.postValue(LinkedBankAccountState.Loading)

            // Only the part after the last underscore is sent
            val modifiedVerificationStatus =
                verificationStatus?.split("_")?.lastOrNull()

            // Example: "pending_manual_verification" becomes "verification", "failed" has no
            // underscore and stays "failed", and null stays null.
            when(val resultToken = useCaseStore.updateLinkedBankAccountItemUseCase.getResult(
                UpdateBankAccountItemParams(
                    itemId,
                    modifiedVerificationStatus
                )
            )) {
                is Result.Failure -> {
                    val error = errorHandler.handle(resultToken.error)
                    linkedBankAccountState.postValue(LinkedBankAccountState.Failure(error.message))
                }
                is Result.Success -> {
                    notifyRefreshedBankAccount()
                }
            }
        }

        runJobAndCancelPrevious("updateLinkedBankAccount", saveLinkedBankAccountJob)
    }

    /**
     * The string "failed" has no underscore, so the split in updateLinkedBankAccount passes it
     * through unchanged.
     */
    fun markBankAccountVerificationAsFailed(itemId: String) {
        updateLinkedBankAccount(itemId, "failed")
    }

    /**
     * Shares paymentMethodsState with the list loads, so Loading here is followed either by the
     * reload's states or by Failure and then Finish.
     */
    fun deleteBankAccount(accountId: String) {
        val deleteBankAccountJob = viewModelScope.launch(Dispatchers.IO) {
            paymentMethodsState.postValue(PaymentMethodsState.Loading)

            val result = useCaseStore.deleteBankAccountUseCase.getResult(accountId)

            when(result) {
                is Result.Success -> {
                    // The sync and the DefaultPaymentChanged event come before the reload, so
                    // other screens are told of the change as soon as the backend copy is
                    // refreshed.
                    useCaseStore.syncAllPaymentMethodsUseCase.getResult()
                    PaymentMethodEventProvider.postEvent(PaymentMethodEvent.DefaultPaymentChanged)
                    loadAllPaymentMethods(false)
                }
                is Result.Failure -> {
                    paymentMethodsState.postValue(
                        PaymentMethodsState.Failure(errorHandler.handle(result.error).message)
                    )

                    delay(200)

                    paymentMethodsState.postValue(PaymentMethodsState.Finish)
                }
            }
        }

        runJobAndCancelPrevious("deleteBankAccount", deleteBankAccountJob)
    }

    /**
     * Runs inside the caller's coroutine and repeats the refresh order used after a new link. It
     * posts Success(true) before starting a reload without sync.
     */
    private suspend fun notifyRefreshedBankAccount() {
        useCaseStore.syncGlobalParametersUseCase.getResult()
        useCaseStore.updateUserSessionUseCase.getResult()
        useCaseStore.syncAllPaymentMethodsUseCase.getResult()
        PaymentMethodEventProvider.postEvent(PaymentMethodEvent.DefaultPaymentChanged)
        linkedBankAccountState.postValue(LinkedBankAccountState.Success(true))
        loadAllPaymentMethods()
    }

    /**
     * Counts any successful session lookup as started, even one whose id is null. In that case
     * loadUserSessionState would post nothing.
     */
    private suspend fun hasStartedSession(): Boolean =
        useCaseStore.getCurrentUserSessionUseCase.getResult() is Result.Success
}
