/*
 * An EmptyState2 subtype pairing a truck stop with only a reservation id string.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class TruckStopReservationId(
    val truckStop: TruckStopMinimalUiModel,
    val reservationId: String
): EmptyState2()
