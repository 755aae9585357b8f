/*
 * Holds either a chosen payment method, or Undefined with the truck stop and a flag for showing
 * the checkout view.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class PaymentMethodSelectionState {
    class Defined(val method: PaymentMethodUiModel) : PaymentMethodSelectionState()
    class Undefined(val truckStop: TruckStopUIModel, val showCheckoutView: Boolean) : PaymentMethodSelectionState()
}
