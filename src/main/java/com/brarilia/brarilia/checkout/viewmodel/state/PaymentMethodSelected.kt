/*
 * A RedeemingBaseState subtype carrying one payment method UI model.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

internal class PaymentMethodSelected(
    val method: PaymentMethodUiModel
): RedeemingBaseState()
