/*
 * Declares a singleton EventEmitter that carries one event type, SuccessEvent, for emitters and
 * observers to share.
 */
package com.brarilia.brarilia.mudflapcard.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.common.architecture.livedata.EventEmitter

object BrariliaCardEventProvider : EventEmitter() {

    object SuccessEvent : Event
}
