/*
 * Picks the checkout payment method by first running the payment-method sync and then asking for
 * the default method. A found default goes to onPaymentMethodChosen, and a failure falls back to
 * refreshSelectedPaymentMethod.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import kotlinx.coroutines.CoroutineScope

class DefaultPaymentMethodLambda(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        val dependencies = viewModel.dependencies
        // The sync result is ignored, so the default lookup runs even if the sync fails.
        dependencies.syncCheckoutPaymentMethods.getResult()
        
        when (val defaultResult: Result<*> = dependencies.getDefaultPaymentMethodUseCase.getResult()) {
            is Result.Success -> viewModel.onPaymentMethodChosen(defaultResult.data as PaymentMethodEntity)
            is Result.Failure -> viewModel.refreshSelectedPaymentMethod()
        }
    }
}
