/*
 * Bundles a truck stop id and a new parking status into one use case input.
 */
package com.brarilia.brarilia.domain.parking.usecase.params

import com.brarilia.brarilia.domain.parking.entity.ParkingStatus

data class UpdateParkingStatusParams(
    val truckStopId: String,
    val status: ParkingStatus
)
