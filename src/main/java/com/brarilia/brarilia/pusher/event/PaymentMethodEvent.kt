/*
 * Sealed event type whose only case, Refresh, carries no data.
 */
package com.brarilia.brarilia.pusher.event

sealed class PaymentMethodEvent {

    object Refresh : PaymentMethodEvent()
}
