package com.brarilia.brarilia.payment.viewmodel.state

import com.brarilia.brarilia.payment.model.PaymentMethodUIModel

sealed class CreditCardState {
    object Loading : CreditCardState()
    class Found(
        val creditCard: PaymentMethodUIModel.CreditCard,
        val hideLoading: Boolean = true
    ) : CreditCardState()
    /**
     * No Failure case here; Undefined still hides loading by default.
     */
    class Undefined(val hideLoading: Boolean = true) : CreditCardState()
}
