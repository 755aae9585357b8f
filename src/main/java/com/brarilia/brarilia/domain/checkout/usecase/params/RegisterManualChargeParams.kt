/*
 * Pairs a reservation ID with a whole PaymentMethodEntity rather than a separate token and type.
 */
package com.brarilia.brarilia.domain.checkout.usecase.params

import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity

data class RegisterManualChargeParams(
    val reservationId: String,
    val paymentMethod: PaymentMethodEntity
)
