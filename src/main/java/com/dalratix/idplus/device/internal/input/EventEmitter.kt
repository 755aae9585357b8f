/*
 * Base for emitters that wrap a payload in an Android Message and post it to the worker's handler,
 * but only after activate has been called on that emitter.
 */
package com.dalratix.idplus.device.internal.input

import android.os.Message
import com.dalratix.idplus.device.internal.thread.EventTarget
import com.dalratix.idplus.device.internal.thread.HandlerThreadController

// Posts events to the worker thread's handler, using eventType as the message's "what".
abstract class EventEmitter(private val eventType: Int, dalratixThread: HandlerThreadController) {
    private val thread: EventTarget = dalratixThread
    /**
     * Starts false, so every send before activate is dropped; nothing here sets it back to false.
     */
    private var active: Boolean = false
    fun send(data: Any?) {
        if (active) {
            val controller = thread as HandlerThreadController
            val message = Message.obtain()
            message.what = eventType
            message.obj = data
            controller.handler?.sendMessage(message)
        }
    }

    fun activate() {
        active = true
    }
}
