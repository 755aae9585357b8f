/*
 * Event wrapping any payment method model, sent by FleetPayHolder when its row is tapped.
 */
package com.brarilia.brarilia.payment.adapter.action

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class PaymentMethodSelectAction(val paymentMethodUiModel: PaymentMethodUiModel) :
    SelectPaymentMethodAction()
