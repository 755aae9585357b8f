/*
 * App-wide emitter of session events; SessionExpired is the only event it declares.
 */
package com.brarilia.brarilia.data.authentication.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.common.architecture.livedata.EventEmitter

object SessionEventsProvider : EventEmitter() {

    object SessionExpired : Event
}
