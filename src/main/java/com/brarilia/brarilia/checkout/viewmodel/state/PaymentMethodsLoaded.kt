package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

/**
 * selectedMethod may be null, and nothing here requires it to be in paymentMethods.
 */
internal class PaymentMethodsLoaded(
    val paymentMethods: List<PaymentMethodUiModel>,
    val selectedMethod: PaymentMethodUiModel?
): ReadyBaseState()
