package com.brarilia.brarilia.stalkerunit

import org.koin.core.instance.c

/**
 * Represents a state ready to be redeemed at a location.
 */
data class ReadyToRedeem(
    val truckStopName: String,
    val truckStopId: String,
    val fuelCode: String,
    val reservationId: String
) : c()
