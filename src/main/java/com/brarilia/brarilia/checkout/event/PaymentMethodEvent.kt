/*
 * Defines a sealed set of payment method events: two stateless singletons and one class carrying a
 * PaymentMethodUiModel.
 */
package com.brarilia.brarilia.checkout.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

sealed class PaymentMethodEvent : Event {
    object ChangedPrimary : PaymentMethodEvent()
    object DefaultPaymentChanged : PaymentMethodEvent()
    class PaymentMethodChangedManually(val paymentMethod: PaymentMethodUiModel) : PaymentMethodEvent()
}
