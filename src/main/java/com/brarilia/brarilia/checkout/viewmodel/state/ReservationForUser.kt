/*
 * A ViewState subtype with the same reservation and truck stop fields as ReservationConfirmed, but
 * a non-null user id.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class ReservationForUser(
    val reservation: ReservationUiModel,
    val truckStop: TruckStopMinimalUiModel,
    val userId: String,
): ViewState()
