/*
 * An EmptyState2 subtype with the same truck stop and reservation pair as TruckStopReservation,
 * under a separate type.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class TruckStopReservationCreated(
    val truckStop: TruckStopMinimalUiModel,
    val reservation: ReservationUiModel
): EmptyState2()
