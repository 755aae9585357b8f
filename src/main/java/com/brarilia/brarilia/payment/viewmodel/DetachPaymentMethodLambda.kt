/*
 * Detaches one payment method by id and reports progress on the view model's result LiveData. It
 * posts a detaching state first, then either a success state or a message state built from the
 * error manager's report.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.payment.viewmodel.state.MessageState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentDetachingState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentSuccessState

internal class DetachPaymentMethodLambda(
    private val viewModel: PaymentMethodsViewModel,
    private val paymentMethodId: String
) {
    suspend operator fun invoke() {
        val resultLiveData = viewModel.resultLiveData
        // postValue delivers values on the main thread later, so an observer may never see this
        // state if the outcome is posted before delivery.
        resultLiveData.postValue(PaymentDetachingState)
        val detachStripePaymentMethodUseCase = viewModel.dependencies.detachStripePaymentMethodUseCase
        when (val result = detachStripePaymentMethodUseCase.getResult(paymentMethodId)) {
            is Result.Success -> {
                resultLiveData.postValue(PaymentSuccessState)
            }
            is Result.Failure -> {
                val message = viewModel.errorManager.report(result.error).message
                resultLiveData.postValue(MessageState(message))
            }
        }
    }
}
