/*
 * A single shared emitter whose InfoRegistered event signals that guest information was
 * registered.
 */
package com.brarilia.brarilia.promotions.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.common.architecture.livedata.EventEmitter

object GuestInfoRegisteredEventProvider : EventEmitter() {
    object InfoRegistered : Event
}
