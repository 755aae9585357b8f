/*
 * Groups the current stop, the gallons and the nearby stops; nearTruckStops is a var, so it can be
 * reassigned after construction.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

data class NearFuelOffersParams(
    val currentTruckStop: TruckStopEntity,
    val gallons: Int,
    var nearTruckStops: List<TruckStopEntity>
)
