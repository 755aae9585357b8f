/*
 * Drives the screen that links a bank account. It exposes two read-only LiveData streams, one for
 * fetching a link token and one for saving the linked account. Each of the two network jobs runs
 * on Dispatchers.IO under its own key in runJobAndCancelPrevious, posts Loading first and then a
 * Success or Failure. Failures are mapped through errorHandler to a message. skipUpsell separately
 * records the current date as the skip date.
 */
package com.brarilia.brarilia.directdebit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.checkout.event.PaymentMethodEvent
import com.brarilia.brarilia.checkout.event.PaymentMethodEventProvider
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkTokenLoadState
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkedBankAccountState
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountStore
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class LinkBankAccountViewModel(
    private val useCaseStore: LinkBankAccountStore,
    private val environmentManager: EnvironmentManager,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * Only this class writes the mutable holder; observers get the LiveData view below.
     */
    private val mutableLinkTokenState = MutableLiveData<LinkTokenLoadState>()
    val linkTokenState: LiveData<LinkTokenLoadState> = mutableLinkTokenState

    private val mutableLinkBankAccountState = MutableLiveData<LinkedBankAccountState>()
    val linkBankAccountState: LiveData<LinkedBankAccountState> = mutableLinkBankAccountState

    fun loadLinkToken() {
        runJobAndCancelPrevious(
            JOB_LOAD_LINK_TOKEN,
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is used because this runs off the main thread, where setValue is not
                // allowed.
                mutableLinkTokenState.postValue(LinkTokenLoadState.Loading)
                // The token is requested for whatever environment environmentManager reports at
                // call time.
                when (val result = useCaseStore.getLinkBankAccountTokenUseCase.getResult(environmentManager.environment)) {
                    is Result.Success -> mutableLinkTokenState.postValue(LinkTokenLoadState.Success(result.data))
                    is Result.Failure -> mutableLinkTokenState.postValue(LinkTokenLoadState.Failure(errorHandler.handle(result.error).message))
                }
            }
        )
    }

    /**
     * verificationStatus defaults to null and is passed into the save params unchanged.
     */
    fun linkBankAccount(publicToken: String, accountId: String, verificationStatus: String? = null) {
        runJobAndCancelPrevious(
            JOB_LINK_BANK_ACCOUNT,
            viewModelScope.launch(Dispatchers.IO) {
                // The modal-seen flag is set before the save, and its result is ignored, so a
                // failure there does not stop the link.
                mutableLinkBankAccountState.postValue(LinkedBankAccountState.Loading)
                // Tries to flag the modal as seen
                useCaseStore.setLinkBankAccountModalSeenUseCase.getResult()

                // Tries to save bank account
                when (val saveBankAccountResult = useCaseStore.saveBankAccountTokenUseCase.getResult(
                    SaveLinkedBankAccountParams(
                        publicToken = publicToken,
                        accountId = accountId,
                        verificationStatus = verificationStatus
                    )
                )) {
                    is Result.Success -> {
                        // A successful call that saved no bank account still counts as a failed
                        // link, and its Failure carries no error message.
                        if (saveBankAccountResult.data.isBankAccount) {
                            // These three sync calls run in this order, and their results are
                            // ignored: a failed sync still ends in Success. After them the
                            // default-payment-changed event is posted, then Success with refresh
                            // false.
                            useCaseStore.syncPaymentMethodsUseCase.getResult()
                            useCaseStore.syncGlobalParametersUseCase.getResult()
                            useCaseStore.updateUserSessionUseCase.getResult()
                            PaymentMethodEventProvider.postEvent(PaymentMethodEvent.DefaultPaymentChanged)
                            mutableLinkBankAccountState.postValue(LinkedBankAccountState.Success(refresh = false))
                        } else {
                            mutableLinkBankAccountState.postValue(LinkedBankAccountState.Failure())
                        }
                    }
                    is Result.Failure -> mutableLinkBankAccountState.postValue(LinkedBankAccountState.Failure(errorHandler.handle(saveBankAccountResult.error).message))
                }
            }
        )
    }

    fun skipUpsell() {
        // This runs in GlobalScope rather than viewModelScope, so clearing the view model does not
        // cancel it. It is also not keyed through runJobAndCancelPrevious.
        GlobalScope.launch(Dispatchers.IO) {
            // If DateUtils.format returns null, no skip date is saved.
            DateUtils.format(Date(), DateUtils.ISOPattern)?.let { date ->
                useCaseStore.saveLinkBankAccountSkipDateUseCase.getResult(date)
            }
        }
    }

    companion object {
        /**
         * The two keys differ, so a token load and a link save are passed to
         * runJobAndCancelPrevious under separate names.
         */
        private const val JOB_LOAD_LINK_TOKEN = "load-link-token"
        private const val JOB_LINK_BANK_ACCOUNT = "link-bank-account"
    }
}
