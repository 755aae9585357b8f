/*
 * List item for a FleetPay account that keeps its model typed as FleetPay.
 */
package com.brarilia.brarilia.checkout.adapter.model

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class FleetPayItem(val account: PaymentMethodUiModel.FleetPay) : PaymentMethodItem(account)
