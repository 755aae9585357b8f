/*
 * An EmptyState2 subtype bundling a reservation, a truck stop and a user id that may be null.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class ReservationConfirmed(
    val reservation: ReservationUiModel,
    val truckStop: TruckStopMinimalUiModel,
    val userId: String?
): EmptyState2()
