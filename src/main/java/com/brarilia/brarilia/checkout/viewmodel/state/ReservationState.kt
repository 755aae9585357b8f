/*
 * Outcomes of a reservation lookup; Found and NotFound both carry the truck stop, but only Found
 * carries the reservation.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class ReservationState{
    object Loading:ReservationState()
    /**
     * isProDriver defaults to false and userId defaults to null when not passed.
     */
    class Found(
        val truckStop: TruckStopUIModel,
        val reservation: ReservationUiModel,
        val isProDriver: Boolean = false,
        val userId: String? = null
    ):ReservationState()
    class NotFound(val truckStop: TruckStopUIModel):ReservationState()
    object Failure:ReservationState()
}
