/*
 * Sealed reservation events that each carry a TransactionUiModel; only the subclass distinguishes
 * check-in, check-out, payment failure and partial payment failure.
 */
package com.brarilia.brarilia.pusher.event

import com.brarilia.brarilia.checkout.model.TransactionUiModel

sealed class PusherReservationEvent(val transaction: TransactionUiModel) {

    class CheckIn(transaction: TransactionUiModel) : PusherReservationEvent(transaction)

    class CheckOut(transaction: TransactionUiModel) : PusherReservationEvent(transaction)

    class PaymentFailed(transaction: TransactionUiModel) : PusherReservationEvent(transaction)

    class PartialPaymentFailed(transaction: TransactionUiModel) : PusherReservationEvent(transaction)
}
