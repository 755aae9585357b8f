/*
 * A single emitter object exposing one Dismissed event for the checkout modal.
 */
package com.brarilia.brarilia.dashboard.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.common.architecture.livedata.EventEmitter

object CheckoutModalEventProvider : EventEmitter() {

    object Dismissed : Event

}
