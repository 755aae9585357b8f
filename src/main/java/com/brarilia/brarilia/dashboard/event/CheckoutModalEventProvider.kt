package com.brarilia.brarilia.dashboard.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.common.architecture.livedata.EventProvider

/**
 * A single shared provider whose only event is Dismissed.
 */
object CheckoutModalEventProvider : EventProvider<CheckoutModalEventProvider.Dismissed>() {

    object Dismissed : Event

}
