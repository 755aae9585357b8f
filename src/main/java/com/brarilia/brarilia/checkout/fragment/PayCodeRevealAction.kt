/*
 * Reveals the pay code after a reservation is bought: it shows the pay button, waits one second,
 * then switches the fragment to the pay-code view for the reservation's stop.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.core.view.isVisible
import com.brarilia.brarilia.checkout.viewmodel.state.CreateReservationState
import kotlinx.coroutines.delay

/**
 * Shows PayCode view fired by purchasing a reservation.
 */
internal class PayCodeRevealAction(
    private val fragment: CheckoutFragment,
    private val state: CreateReservationState
) {
    suspend operator fun invoke() {
        fragment.viewBinding?.sectionBrariliaPayReservation?.buttonBrariliaPay?.isVisible = true
        delay(1000)
        // The state must be Success; any other state throws here, after the wait.
        state as CreateReservationState.Success
        fragment.showState(
            CheckoutFragment.ViewState.BrariliaPayCode(
                stop = state.truckStop,
                reservation = state.reservation
            )
        )
    }
}
