package com.brarilia.brarilia.checkout.event

import com.brarilia.brarilia.common.architecture.livedata.EventProvider

/**
 * A single shared instance, so every sender and observer of fuel purchase events uses one
 * provider.
 */
object FuelPurchaseEventProvider : EventProvider<FuelPurchaseEvent>()
