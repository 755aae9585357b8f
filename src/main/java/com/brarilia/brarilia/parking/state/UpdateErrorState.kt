/*
 * Carries the reported message posted when a status update fails.
 */
package com.brarilia.brarilia.parking.state

class UpdateErrorState(
    val message: String
) : ParkingState()
