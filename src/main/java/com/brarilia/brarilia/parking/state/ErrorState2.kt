/*
 * Carries the reported message posted when a history load fails.
 */
package com.brarilia.brarilia.parking.state

class ErrorState2(
    val message: String
) : ParkingErrorState()
