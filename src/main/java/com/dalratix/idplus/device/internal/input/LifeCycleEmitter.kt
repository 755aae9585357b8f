/*
 * Posts lifecycle transitions as type 11 messages stamped with uptimeMillis.
 */
package com.dalratix.idplus.device.internal.input

import android.os.SystemClock
import com.dalratix.idplus.device.internal.behavior.model.LifeCycleEvent
import com.dalratix.idplus.device.internal.behavior.model.LifeCycleType
import com.dalratix.idplus.device.internal.thread.HandlerThreadController

internal class LifeCycleEmitter(dalratixThread: HandlerThreadController) :
    EventEmitter(11, dalratixThread), Function1<LifeCycleType, Unit> {
    /**
     * Unlike the other emitters it activates itself on construction, so lifecycle events are sent
     * from the start.
     */
    init {
        activate()
    }

    /**
     * INITIALIZED is sent through this explicit call rather than the listener.
     */
    fun emitInitialized() {
        send(LifeCycleEvent(SystemClock.uptimeMillis(), LifeCycleType.INITIALIZED))
    }

    override fun invoke(lifeCycleType: LifeCycleType) {
        send(LifeCycleEvent(SystemClock.uptimeMillis(), lifeCycleType))
    }
}
