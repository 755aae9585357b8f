/*
 * Backs a settings screen by exposing the user's session state, default payment method, log-out
 * progress and app version as LiveData, all filled from coroutines on the IO dispatcher. Results
 * are written with postValue, so observers receive them on the main thread. The sync and update
 * actions first run a use case and then call the matching load method, which starts its own
 * coroutine. Payment and session jobs are passed to runJobAndCancelPrevious under a separate tag
 * for each action. A successful log-out also posts a sign-in event and reloads the session state.
 */
package com.brarilia.brarilia.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.account.mapper.GuestEntityToUIModel
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.checkout.mapper.BankAccountToUIModel
import com.brarilia.brarilia.dashboard.viewmodel.delegate.GetUserSessionState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.SignInEvent
import com.brarilia.brarilia.settings.viewmodel.state.LogOutState
import com.brarilia.brarilia.settings.viewmodel.state.PaymentMethodState
import com.brarilia.brarilia.settings.viewmodel.usecasestore.MoreViewModelUseCaseStore
import com.brarilia.brarilia.stripe.mapper.CreditCardToCreditCardUIModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreSectionViewModel(
    private val useCaseStore: MoreViewModelUseCaseStore,
    private val platformInfoManager: AppInfoStore
) : BaseViewModel() {

    private val selectedPaymentMethod by lazy { MutableLiveData<PaymentMethodState>() }

    private val userStateData by lazy { MutableLiveData<AccountSessionState>() }

    private val logOutStateData by lazy { MutableLiveData<LogOutState>() }

    private val notifyFirstPaymentStateData = MutableLiveData<Boolean>()

    val paymentMethodSelectionState: LiveData<PaymentMethodState> get() = selectedPaymentMethod

    val userState: LiveData<AccountSessionState> get() = userStateData

    val logOutState: LiveData<LogOutState> get() = logOutStateData

    val notifyFirstPaymentState: LiveData<Boolean> get() = notifyFirstPaymentStateData

    // Emits "<versionName> (<versionCode>)"
    val appVersion: LiveData<String> by lazy {
        // The liveData builder runs this block when the value is first observed, and lazy means
        // only one LiveData instance is ever built. Version name and code are read off the main
        // thread.
        liveData(Dispatchers.IO) {
            emit("${platformInfoManager.getVersionName()} (${platformInfoManager.getVersionCode()})")
        }
    }

    fun loadUserState() {
        // This job is not tagged, so concurrent calls each post a state and the last one to finish
        // wins.
        viewModelScope.launch(Dispatchers.IO) {
            userStateData.postValue(
                GetUserSessionState.getState(
                    useCaseStore.getCurrentUserSessionUseCase.getResult(),
                    useCaseStore.getSystemIdentifierUseCase.getResult()
                )
            )
        }
    }

    fun loadDefaultPaymentMethod() {
        runJobAndCancelPrevious(PAYMENT_SELECT_TAG, viewModelScope.launch(Dispatchers.IO) {
            // A Success whose entity is neither CreditCard nor BankAccount posts nothing, so
            // observers keep the previous state. Only a Failure turns the state into Undefined.
            when (val result = useCaseStore.getDefaultPaymentMethodUseCase.getResult()) {
                is Result.Success -> {
                    if (result.data is PaymentMethodEntity.CreditCard) {
                        selectedPaymentMethod.postValue(
                            PaymentMethodState.Defined(
                                CreditCardToCreditCardUIModel().mapFrom(result.data as PaymentMethodEntity.CreditCard)
                            )
                        )
                    } else if (result.data is PaymentMethodEntity.BankAccount) {
                        selectedPaymentMethod.postValue(
                            PaymentMethodState.Defined(
                                BankAccountToUIModel.mapFrom(result.data as PaymentMethodEntity.BankAccount)
                            )
                        )
                    }
                }
                is Result.Failure -> selectedPaymentMethod.postValue(PaymentMethodState.Undefined)
            }
        })
    }

    fun updateUserSession() {
        runJobAndCancelPrevious(USER_TAG, viewModelScope.launch(Dispatchers.IO) {
            // The update result is ignored. The reload runs in a separate untagged coroutine, even
            // when the update fails.
            useCaseStore.updateUserSessionUseCase.getResult()
            loadUserState()
        })
    }

    fun syncAllPaymentMethods() {
        runJobAndCancelPrevious(PAYMENT_SYNC_TAG, viewModelScope.launch(Dispatchers.IO) {
            // The sync result is ignored. loadDefaultPaymentMethod registers its own job under
            // PAYMENT_SELECT_TAG rather than this one.
            useCaseStore.syncPaymentMethodsUseCase.getResult()
            loadDefaultPaymentMethod()
        })
    }

    fun logOut() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue keeps only the latest pending value. If the result arrives before the main
            // thread dispatches, observers may never see Loading.
            logOutStateData.postValue(LogOutState.Loading)
            when (val result = useCaseStore.logOutUserUseCase.getResult()) {
                is Result.Success -> {
                    // If fetching the guest user fails, null is passed to the mapper, but the
                    // log-out is still reported as Successful.
                    logOutStateData.postValue(
                        LogOutState.Successful(
                            GuestEntityToUIModel.mapFrom(
                                when (val guestUserResult =
                                    useCaseStore.getGuestUserUseCase.getResult()) {
                                    is Result.Success -> guestUserResult.data
                                    is Result.Failure -> null
                                }
                            )
                        )
                    )
                    // The event and the session reload happen only after a successful log-out. A
                    // Failed result leaves the session state unchanged.
                    LogInEventProvider.postEvent(SignInEvent.LogOutEvent)
                    loadUserState()
                }
                is Result.Failure -> logOutStateData.postValue(LogOutState.Failed)
            }
        }
    }

    companion object {
        /**
         * Each tag is a distinct key, so payment selection, payment sync and session update jobs
         * are tracked separately.
         */
        private const val PAYMENT_SELECT_TAG = "loadDefaultPaymentMethod"
        private const val PAYMENT_SYNC_TAG = "syncAllPaymentMethods"
        private const val USER_TAG = "updateUserSession"
    }
}
