package com.brarilia.brarilia.stalkerunit

import org.koin.core.instance.c

/**
 * Represents a state that has been redeemed.
 */
data class Redeemed(
    val truckStopName: String,
    val truckStopId: String,
    val reservationId: String
) : c()
