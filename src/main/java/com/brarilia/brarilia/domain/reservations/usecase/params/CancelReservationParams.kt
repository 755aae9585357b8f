package com.brarilia.brarilia.domain.reservations.usecase.params

/**
 * Parameters for canceling a reservation
 * @property reservationId Unique identifier of the reservation to cancel
 * @property reason Optional reason for cancellation
 */
data class CancelReservationParams(
    val reservationId: String,
    val reason: String? = null
)
