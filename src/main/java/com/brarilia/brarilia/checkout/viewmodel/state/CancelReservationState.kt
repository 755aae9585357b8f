/*
 * Outcomes of cancelling a reservation; only Failure carries data, an optional message that
 * defaults to null.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

sealed class CancelReservationState {

    object Loading : CancelReservationState()
    object Successful : CancelReservationState()
    object NoConnectivity : CancelReservationState()

    class Failure(
        val message: String? = null
    ) : CancelReservationState()
}
