/*
 * Echoes the submitted parking id and status once an update succeeds.
 */
package com.brarilia.brarilia.parking.state

import com.brarilia.brarilia.domain.parking.entity.ParkingStatus

class UpdateSuccessState(
    val id: String,
    val status: ParkingStatus
) : ParkingState()
