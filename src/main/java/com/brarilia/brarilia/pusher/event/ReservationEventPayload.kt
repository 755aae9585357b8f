/*
 * Gson target for a reservation event's message: the id, plus an optional pay status and voucher
 * code that stay null when absent.
 */
package com.brarilia.brarilia.pusher.event

import com.google.gson.annotations.SerializedName
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState

data class ReservationEventPayload(
    @SerializedName("reservation_id") val reservationId: String,
    @SerializedName("easy_pay_status") val easyPayStatus: BrariliaPayState? = null,
    @SerializedName("voucher_code") val voucherCode: String? = null,
)
