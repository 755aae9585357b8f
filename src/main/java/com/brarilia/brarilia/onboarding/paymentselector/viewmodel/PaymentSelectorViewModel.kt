package com.brarilia.brarilia.onboarding.paymentselector.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.dependencies.PaymentSelectorViewModelDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentSelectorViewModel internal constructor(private val dependencies: PaymentSelectorViewModelDependencies) : JobsViewModel() {

    val paymentSelectionState = MutableLiveData<PaymentMethodSelectionStateEntity>()
    /**
     * The credit card surcharge in percent, once loaded.
     */
    val pendingResult = MutableLiveData<Double?>()

    /**
     * Null when the use case yields no data.
     */
    suspend fun fetchWhatBringsYouHereParams() =
        dependencies.whatBringsYouHereParamsUseCase.getResult().dataOrNull

    suspend fun fetchReferralSourcesVariant() =
        dependencies.getReferralSourcesVariantUseCase.getResult().dataOrNull

    fun loadFee() {
        launchJob("loadFee", viewModelScope.launch(Dispatchers.IO) {
            pendingResult.postValue(dependencies.getCreditCardFeeUseCase.getResult().dataOrNull)
        })
    }

    /**
     * Stored in the session, then posted from an IO coroutine, so observers get the value later on
     * the main thread. Rapid updates may collapse into the last one. The job is tracked under
     * "updatePaymentSelection".
     */
    fun updatePaymentSelection(paymentState: PaymentMethodSelectionStateEntity) {
        launchJob("updatePaymentSelection", viewModelScope.launch(Dispatchers.IO) {
            dependencies.updatePaymentSelectionStateUseCase.getResult(paymentState)
            paymentSelectionState.postValue(paymentState)
        })
    }

}
