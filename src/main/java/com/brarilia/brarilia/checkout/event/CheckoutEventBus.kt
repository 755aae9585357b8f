package com.brarilia.brarilia.checkout.event

/**
 * The checkout's event bus under the name its Kotlin callers use: the one emitter that stands in the
 * tree as [CheckoutCloseEvent] (its single instance), so that posts and observers under either name
 * meet.
 */
val CheckoutEventBus: CheckoutCloseEvent
    get() = CheckoutCloseEvent.INSTANCE
