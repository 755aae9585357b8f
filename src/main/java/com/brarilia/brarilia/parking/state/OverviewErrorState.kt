/*
 * Carries the reported message posted when an overview load fails.
 */
package com.brarilia.brarilia.parking.state

class OverviewErrorState(
    val message: String
) : ParkingEmptyState()
