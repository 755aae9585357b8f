/*
 * Runs a bank-account linking flow: it fetches a link token for the current environment, saves a
 * linked account from a public token and account id, and records a skip when the user declines.
 * Each action launches a coroutine on the IO dispatcher and hands the job to
 * runJobAndCancelPrevious under its own key. Token and link progress go to two separate LiveData
 * streams as Loading, then Success or Failure. Failure messages come from errorHandler.
 */
package com.brarilia.brarilia.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.checkout.event.PaymentMethodEvent
import com.brarilia.brarilia.checkout.event.PaymentMethodEventProvider
import com.brarilia.brarilia.checkout.viewmodel.usecasestore.SaveWithBankAccountStore
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkTokenLoadState
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkedBankAccountState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SaveWithBankAccountViewModel(
    private val useCaseStore: SaveWithBankAccountStore,
    private val environmentManager: EnvironmentManager,
    private val errorHandler: ErrorHandler,
) : BaseViewModel() {
    /**
     * Only this class writes the mutable holder, while observers read it through the read-only
     * linkTokenState view.
     */
    private val _linkTokenState = MutableLiveData<LinkTokenLoadState>()
    val linkTokenState: LiveData<LinkTokenLoadState> = _linkTokenState

    private val _linkBankAccountState = MutableLiveData<LinkedBankAccountState>()
    val linkBankAccountState: LiveData<LinkedBankAccountState> = _linkBankAccountState

    fun loadLinkToken() {
        // launch starts the coroutine at once, before the job is passed to
        // runJobAndCancelPrevious.
        runJobAndCancelPrevious(LINK_TOKEN_JOB, viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, where LiveData's setValue
            // would throw.
            _linkTokenState.postValue(LinkTokenLoadState.Loading)
            val result = useCaseStore.getLinkBankAccountTokenUseCase.getResult(environmentManager.environment)
            // A result that is neither Success nor Failure posts nothing, so the state stays at
            // Loading.
            if (result is Result.Success) {
                _linkTokenState.postValue(LinkTokenLoadState.Success(result.data))
            } else if (result is Result.Failure) {
                _linkTokenState.postValue(LinkTokenLoadState.Failure(errorHandler.handle(result.error).message))
            }
        })
    }

    /**
     * verificationStatus is optional and is passed unchanged into SaveLinkedBankAccountParams, so
     * callers without one send null.
     */
    fun linkBankAccount(
        publicToken: String,
        accountId: String,
        verificationStatus: String? = null,
    ) {
        runJobAndCancelPrevious(LINK_ACCOUNT_JOB, viewModelScope.launch(Dispatchers.IO) {
            _linkBankAccountState.postValue(LinkedBankAccountState.Loading)
            val result = useCaseStore.saveBankAccountTokenUseCase
                .getResult(
                    SaveLinkedBankAccountParams(
                        publicToken = publicToken,
                        accountId = accountId,
                        verificationStatus = verificationStatus,
                    )
                )
            if (result is Result.Success) {
                // A successful call that gives back no saved account counts as a failure, so it
                // posts Failure with no message.
                if (result.data.paymentMethodId.isNotBlank()) {
                    // The payment-method, global-parameter and session updates run one after
                    // another, and their results are ignored. The event and the Success state are
                    // posted only after all three return.
                    useCaseStore.syncPaymentMethodsUseCase.getResult()
                    useCaseStore.syncGlobalParametersUseCase.getResult()
                    useCaseStore.updateUserSessionUseCase.getResult()
                    PaymentMethodEventProvider.postEvent(PaymentMethodEvent.DefaultPaymentChanged)
                    _linkBankAccountState.postValue(LinkedBankAccountState.Success(false))
                } else {
                    _linkBankAccountState.postValue(LinkedBankAccountState.Failure())
                }
            } else if (result is Result.Failure) {
                // The message shown is whatever errorHandler maps the error to.
                _linkBankAccountState.postValue(LinkedBankAccountState.Failure(errorHandler.handle(result.error).message))
            }
        })
    }

    fun skipAddAccount() {
        // Runs outside the view model scope so the skip is recorded even if the screen closes
        runJobAndCancelPrevious(SKIP_ADD_ACCOUNT_JOB, GlobalScope.launch(Dispatchers.IO) {
            useCaseStore.skipSaveWithBankAccountUseCase.getResult()
        })
    }

    /**
     * Each action has its own key, so a token load and an account link are tracked as separate
     * jobs.
     */
    private companion object {
        const val LINK_TOKEN_JOB = "loadLinkToken"
        const val LINK_ACCOUNT_JOB = "linkBankAccount"
        const val SKIP_ADD_ACCOUNT_JOB = "skipAddAccount"
    }
}
