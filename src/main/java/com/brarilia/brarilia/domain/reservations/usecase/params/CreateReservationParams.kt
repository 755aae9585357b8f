/*
 * Bundles the inputs for creating a reservation, and only truckStopId has no default.
 */
package com.brarilia.brarilia.domain.reservations.usecase.params

import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType

/**
 * applyCredits, paymentToken and accessToken are mutable, so callers can fill them in after
 * construction.
 */
data class CreateReservationParams(
    val truckStopId: String,
    val captureMethod: String = "manual",
    var applyCredits: Boolean = false,
    var paymentToken: String? = null,
    var accessToken: String = "",
    val paymentSource: PaymentMethodType? = null,
    val promotionCode: String? = null,
    val driverPrice: Double? = null,
    val driverAchPrice: Double? = null,
    val threeDSecureRequested: Boolean = true,
    val shouldUseCreditsChecked: Boolean = true
)
