/*
 * Event carrying the chosen truck stop and a payment method that may be null; its v override
 * always returns CheckoutAction.BUY_FUEL.
 */
package com.brarilia.brarilia.checkout.fragment

import com.facebook.appevents.h
import com.brarilia.brarilia.checkout.viewmodel.CheckoutAction
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class BuyFuelEvent(
    val truckStop: TruckStopMinimalUiModel,
    val paymentMethod: PaymentMethodUiModel?
) : h() {

    override fun v(): CheckoutAction =
        CheckoutAction.BUY_FUEL
}
