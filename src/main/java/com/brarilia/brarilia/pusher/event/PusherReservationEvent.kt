package com.brarilia.brarilia.pusher.event

import com.brarilia.brarilia.checkout.model.TransactionUIModel

/**
 * Every reservation event carries the transaction it refers to, so handlers can read it from the
 * base type without checking which subtype arrived.
 */
sealed class PusherReservationEvent(val transaction: TransactionUIModel) {

    class CheckIn(transaction: TransactionUIModel) : PusherReservationEvent(transaction)

    class CheckOut(transaction: TransactionUIModel) : PusherReservationEvent(transaction)

    class PaymentFailed(transaction: TransactionUIModel) : PusherReservationEvent(transaction)

    class PartialPaymentFailed(transaction: TransactionUIModel) : PusherReservationEvent(transaction)
}
