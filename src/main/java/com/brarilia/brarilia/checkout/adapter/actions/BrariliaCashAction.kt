package com.brarilia.brarilia.checkout.adapter.actions

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

/**
 * Action carrying a BrariliaCash model; FleetPay has its own action type.
 */
class BrariliaCashAction(val account: PaymentMethodUiModel.BrariliaCash) : BrariliaCashCheckoutAction()
