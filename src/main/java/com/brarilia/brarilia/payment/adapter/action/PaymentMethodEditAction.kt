/*
 * Event wrapping any payment method model in an EditPaymentMethodAction for listeners to handle.
 */
package com.brarilia.brarilia.payment.adapter.action

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class PaymentMethodEditAction(val paymentMethodUiModel: PaymentMethodUiModel) : EditPaymentMethodAction()
