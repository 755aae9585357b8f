/*
 * Declares a member-less singleton that, unlike the sealed events, lacks Event.
 */
package com.brarilia.brarilia.checkout.event

object ReceiptClosedEvent
