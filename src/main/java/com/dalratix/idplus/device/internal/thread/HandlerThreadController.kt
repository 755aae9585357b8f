package com.dalratix.idplus.device.internal.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.dalratix.idplus.device.internal.behavior.manager.BehaviorSessionManager
import com.dalratix.idplus.device.internal.behavior.model.FocusChangeEvent
import com.dalratix.idplus.device.internal.behavior.model.InputChangeEvent
import com.dalratix.idplus.device.internal.behavior.model.KeyPressEvent
import com.dalratix.idplus.device.internal.behavior.model.LifeCycleEvent
import com.dalratix.idplus.device.internal.behavior.model.LocationEvent
import com.dalratix.idplus.device.internal.behavior.model.PointerEvent
import com.dalratix.idplus.device.internal.behavior.model.ViewportSizeEvent

/**
 * The SDK's worker thread. Each message's "what" is the event type the emitters use; its obj is
 * handed to the listener, so every event is recorded on this one thread.
 */
class HandlerThreadController : HandlerThread("DalratixThread"), EventTarget {
    var handler: Handler? = null
        private set
    internal var listener: ThreadListener? = null

    fun startThread(): HandlerThreadController {
        start()
        // getLooper() waits for the thread's looper, so callers may send right after this.
        handler = Handler(looper) { dispatch(it); true }
        return this
    }

    fun post(block: () -> Unit) {
        handler?.post(block)
    }

    private fun dispatch(message: Message) {
        val manager = listener as? BehaviorSessionManager ?: return
        when (message.what) {
            FLUSH -> manager.flushEvents()
            KEY_PRESS -> manager.addKeyPressEvent(message.obj as KeyPressEvent)
            POINTER -> manager.addPointerEvent(message.obj as PointerEvent)
            FOCUS -> manager.addFocusChangeEvent(message.obj as FocusChangeEvent)
            INPUT_CHANGE -> manager.addInputChangeEvent(message.obj as InputChangeEvent)
            LOCATION -> manager.addLocationEvent(message.obj as LocationEvent)
            LIFECYCLE -> manager.addLifeCycleEvent(message.obj as LifeCycleEvent)
            VIEWPORT_SIZE -> manager.addViewportSizeEvent(message.obj as ViewportSizeEvent)
        }
    }

    private companion object {
        const val FLUSH = 3
        const val KEY_PRESS = 4
        const val POINTER = 5
        const val FOCUS = 6
        const val INPUT_CHANGE = 9
        const val LOCATION = 10
        const val LIFECYCLE = 11
        const val VIEWPORT_SIZE = 12
    }
}
