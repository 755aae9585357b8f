/*
 * Defines fuel purchase events as member-less singleton objects under one Event type.
 */
package com.brarilia.brarilia.checkout.event

import com.brarilia.brarilia.common.architecture.livedata.Event

/**
 * Sealed, so a when over it can be exhaustive.
 */
sealed class FuelPurchaseEvent : Event {
    object ShowCodes : FuelPurchaseEvent()
    object BarcodePurchase : FuelPurchaseEvent()
    object BrariliaPayReservation : FuelPurchaseEvent()
    object CancelledBrariliaPayReservation : FuelPurchaseEvent()
    object BrariliaPayPurchase : FuelPurchaseEvent()
    object BrariliaPayAction : FuelPurchaseEvent()
}
