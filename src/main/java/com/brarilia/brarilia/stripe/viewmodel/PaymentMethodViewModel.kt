/*
 * Saves a chosen payment method as the primary one and reports the outcome through uiState.
 * savePaymentMethod runs the save use case on the IO dispatcher under a named job. It posts an
 * idle state first, then one of two states: an error state holding the reported error's message,
 * or, after a full sync of payment methods, a state for the saved method. getPaymentCredentials is
 * a separate suspend call that passes through the credentials use case's data.
 */
package com.brarilia.brarilia.stripe.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.viewmodel.state.ErrorState
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeIdleState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentMethodViewModel(
    private val getPaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    private val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    private val syncAllPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    private val errorManager: ErrorReporter
) : JobsViewModel() {
    /**
     * Written only with postValue, because updates come from an IO coroutine; postValue can merge
     * quick updates, so an observer may miss the idle state and see only the final one.
     */
    val uiState = MutableLiveData<StripeViewState>()

    /**
     * Returns the use case's dataOrNull typed as Any?, so callers must cast it themselves.
     */
    suspend fun getPaymentCredentials(): Any? {
        return getPaymentCredentialsUseCase.getResult().dataOrNull
    }

    fun savePaymentMethod(paymentMethod: PaymentMethodUiModel) {
        addJob(JOB_SAVE_PRIMARY_PAYMENT_METHOD, viewModelScope.launch(Dispatchers.IO) {
            uiState.postValue(StripeIdleState)
            val savePaymentMethod = saveDefaultPaymentMethodUseCase.getResult(paymentMethod.entity)
            when (savePaymentMethod) {
                is Result.Failure -> {
                    uiState.postValue(
                        ErrorState(errorManager.report(savePaymentMethod.error, AppLogger.Level.WARNING).message)
                    )
                }
                is Result.Success -> {
                    // The sync result is not checked, so the success state is posted whether or
                    // not the sync worked.
                    syncAllPaymentMethodsUseCase.getResult()
                    uiState.postValue(PaymentMethodState(paymentMethod))
                }
            }
        })
    }

    companion object {
        private const val JOB_SAVE_PRIMARY_PAYMENT_METHOD = "savePrimaryPaymentMethod"
    }

}
