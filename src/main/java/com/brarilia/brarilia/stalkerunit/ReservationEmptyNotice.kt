package com.brarilia.brarilia.stalkerunit

import org.koin.core.instance.c

/**
 * No reservation at this stop: the reservation code unit is hidden.
 */
object ReservationEmptyNotice : c()
