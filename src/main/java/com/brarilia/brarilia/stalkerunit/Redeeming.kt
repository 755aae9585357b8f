package com.brarilia.brarilia.stalkerunit

import org.koin.core.instance.c

/**
 * Represents a state in the process of being redeemed.
 */
data class Redeeming(
    val truckStopName: String,
    val truckStopId: String,
    val fuelCode: String,
    val reservationId: String
) : c()
