/*
 * Bundles a reservation id with an optional pay status and an optional voucher code, both
 * defaulting to null.
 */
package com.brarilia.brarilia.domain.reservations.usecase.params

import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState

data class UpdateReservationParams(
    val reservationId: String,
    val easyPayStatus: BrariliaPayState? = null,
    val voucherCode: String? = null
)
