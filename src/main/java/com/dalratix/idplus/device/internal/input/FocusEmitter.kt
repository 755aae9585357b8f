/*
 * Turns focus gains and losses into timestamped FocusChangeEvent messages of type 6, sent only
 * once the emitter is activated.
 */
package com.dalratix.idplus.device.internal.input

import android.os.SystemClock
import com.dalratix.idplus.device.internal.behavior.model.FocusChangeEvent
import com.dalratix.idplus.device.internal.behavior.model.FocusType
import com.dalratix.idplus.device.internal.thread.HandlerThreadController

internal class FocusEmitter(dalratixThread: HandlerThreadController) :
    EventEmitter(6, dalratixThread),
    Function1<Boolean, Unit> {

    fun dispatchFocus(hasFocus: Boolean) {
        // Stamped with uptimeMillis, the clock Android input events use; true maps to FOCUS and
        // false to BLUR.
        val focusChangeEvent = FocusChangeEvent(
            SystemClock.uptimeMillis(),
            if (hasFocus) FocusType.FOCUS else FocusType.BLUR
        )
        send(focusChangeEvent)
    }

    /**
     * Lets the emitter be passed wherever a (Boolean) -> Unit listener is expected.
     */
    override fun invoke(hasFocus: Boolean) {
        dispatchFocus(hasFocus)
    }
}
