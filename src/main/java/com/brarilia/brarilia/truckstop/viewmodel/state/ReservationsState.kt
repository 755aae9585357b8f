package com.brarilia.brarilia.truckstop.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel

/** The driver's reservations at this stop. */
sealed class ReservationsState {
    object Empty : ReservationsState()

    class One(val reservation: ReservationUiModel, val userId: String) : ReservationsState()

    class Multiple(val count: Int) : ReservationsState()
}
