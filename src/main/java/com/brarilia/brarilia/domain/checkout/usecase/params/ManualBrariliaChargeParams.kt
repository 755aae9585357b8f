/*
 * Holds a reservation ID, a payment token string and the PaymentMethodType it comes from.
 */
package com.brarilia.brarilia.domain.checkout.usecase.params

import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType

data class ManualBrariliaChargeParams(
    val reservationId: String,
    val paymentToken: String,
    val paymentSource: PaymentMethodType
)
