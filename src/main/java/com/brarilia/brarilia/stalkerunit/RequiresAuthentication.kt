package com.brarilia.brarilia.stalkerunit

import org.koin.core.instance.c

/**
 * Authentication is required for the reservation at [truckStopName].
 */
data class RequiresAuthentication(
    val truckStopName: String,
    val truckStopId: String,
    val reservationId: String
) : c()
