/*
 * Reservation lookup outcome: Found pairs the reservation list with a user id string, and NotFound
 * carries nothing.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel

sealed class ReservationsState {
    class Found(val reservations: List<ReservationUiModel>, val userId: String) : ReservationsState()
    object NotFound : ReservationsState()
}
