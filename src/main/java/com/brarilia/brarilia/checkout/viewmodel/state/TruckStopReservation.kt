/*
 * An EmptyState2 subtype pairing a truck stop with a reservation; TruckStopReservationCreated has
 * identical fields.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class TruckStopReservation(
    val truckStop: TruckStopMinimalUiModel,
    val reservation: ReservationUiModel
): EmptyState2()
