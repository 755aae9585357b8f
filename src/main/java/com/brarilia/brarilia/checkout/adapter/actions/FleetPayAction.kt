/*
 * Action carrying a FleetPay payment method model, kept typed as FleetPay.
 */
package com.brarilia.brarilia.checkout.adapter.actions

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class FleetPayAction(val account: PaymentMethodUiModel.FleetPay) : FleetPayCheckoutAction()
