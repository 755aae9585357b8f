package com.brarilia.brarilia.stalkerunit

import org.koin.core.instance.c

/**
 * The payment failed at some point.
 */
data class PaymentFailed(
    val truckStopName: String,
    val truckStopId: String,
    val reservationId: String
) : c()
