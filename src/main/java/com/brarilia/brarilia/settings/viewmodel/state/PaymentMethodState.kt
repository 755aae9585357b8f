/*
 * Either holds the payment method to display or marks that none is set.
 */
package com.brarilia.brarilia.settings.viewmodel.state

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

sealed class PaymentMethodState {
    class Defined(val paymentMethod: PaymentMethodUiModel) : PaymentMethodState()
    object Undefined : PaymentMethodState()
}
