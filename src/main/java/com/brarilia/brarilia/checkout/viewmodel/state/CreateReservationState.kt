/*
 * Outcomes of creating a reservation: Success carries the truck stop, reservation and user id,
 * Failure carries an optional message, and the bank-account cases identify the item by itemId.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class CreateReservationState {

    object Loading : CreateReservationState()

    class Success(
        val truckStop: TruckStopUIModel,
        val reservation: ReservationUiModel,
        val userId: String
    ) : CreateReservationState()

    class Failure(
        val message: String? = null
    ) : CreateReservationState()

    object NoConnectivity : CreateReservationState()
    object NoPaymentMethod : CreateReservationState()

    class BankAccountExpired(val itemId: String) : CreateReservationState()
    /**
     * isSameDay defaults to false unless the sender sets it.
     */
    class PendingBankAccountVerification(val itemId: String, val isSameDay: Boolean = false) : CreateReservationState()
    /**
     * Unlike the two cases above, this case carries no itemId.
     */
    object FailedBankAccountVerification : CreateReservationState()

    object UpdatePaymentMethod : CreateReservationState()
}
