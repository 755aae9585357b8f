/*
 * Closed set of states for loading one card: Loading, a found card, or Undefined, with no failure
 * case.
 */
package com.brarilia.brarilia.payment.viewmodel.state

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

sealed class CreditCardState {
    object Loading : CreditCardState()
    class Found(
        val creditCard: PaymentMethodUiModel.Card,
        val hideLoading: Boolean = true
    ) : CreditCardState()
    class Undefined(val hideLoading: Boolean = true) : CreditCardState()
}
