/*
 * Groups a fuel purchase form's inputs: the truck stop, a whole number of gallons, and an optional
 * reservation that defaults to null.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

data class FuelPurchaseFormParams(
    val truckStop: TruckStopEntity,
    val gallons: Int,
    val reservation: ReservationEntity? = null
)
