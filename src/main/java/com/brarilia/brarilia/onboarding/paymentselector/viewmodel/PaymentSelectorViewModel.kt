package com.brarilia.brarilia.onboarding.paymentselector.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.dependencies.PaymentSelectorViewModelDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentSelectorViewModel(private val dependencies: PaymentSelectorViewModelDependencies) : JobsViewModel() {

    val paymentSelectionState = MutableLiveData<PaymentMethodSelectionStateEntity>()
    val pendingResult = MutableLiveData<Uri?>()

    /**
     * Null when the use case yields no data.
     */
    suspend fun fetchWhatBringsYouHereParams() =
        dependencies.whatBringsYouHereParamsUseCase.getResult().dataOrNull

    suspend fun fetchReferralSourcesVariant() =
        dependencies.getReferralSourcesVariantUseCase.getResult().dataOrNull

    /**
     * Posted from an IO coroutine, so observers get the value later on the main thread. Rapid
     * updates may collapse into the last one. The job is tracked under "updatePaymentSelection".
     */
    fun updatePaymentSelection(paymentState: PaymentMethodSelectionStateEntity) {
        observeJobForCallback("updatePaymentSelection", viewModelScope.launch(Dispatchers.IO) {
            paymentSelectionState.postValue(paymentState)
        })
    }

}
