/*
 * Picks the checkout's payment method from the default-method use case; if that fails, it
 * refreshes whichever method is already selected.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity

internal suspend fun CheckoutViewModel.loadDefaultPayment() {
    when (val result = dependencies.getDefaultPaymentMethodUseCase.getResult()) {
        is Result.Success -> onPaymentMethodChosen(result.data as PaymentMethodEntity)
        is Result.Failure -> refreshSelectedPaymentMethod()
    }
}
