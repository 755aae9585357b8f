/*
 * Closed set of update events: CheckIn pairs a truck stop with a reservation, while CheckOut and
 * PaymentFailed pair it with a transaction.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class BrariliaPayUpdateEventState {

    class CheckIn(
        val truckStop: TruckStopUIModel,
        val reservation: ReservationUiModel,
    ): BrariliaPayUpdateEventState()

    class CheckOut(
        val truckStop: TruckStopUIModel,
        val transaction: TransactionUiModel,
    ): BrariliaPayUpdateEventState()

    /**
     * isProDriver defaults to false when the sender does not pass it.
     */
    class PaymentFailed(
        val truckStop: TruckStopUIModel,
        val transaction: TransactionUiModel,
        val isProDriver: Boolean = false,
    ): BrariliaPayUpdateEventState()

    /**
     * Error carries no truck stop or other data.
     */
    object Error: BrariliaPayUpdateEventState()
}
