/*
 * Tracks a reservation cancellation: in progress, succeeded, or failed with a message string.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

sealed class CancelReservationState {
    object Loading : CancelReservationState()
    object Successful : CancelReservationState()
    class Failure(val message: String) : CancelReservationState()
}
