/*
 * Converts touch MotionEvents into type 5 PointerEvent messages holding the event time, tool type,
 * pressure and x/y coordinates; only the first pointer is described, so multi-touch detail is not
 * kept.
 */
package com.dalratix.idplus.device.internal.input

import android.view.MotionEvent
import com.dalratix.idplus.device.internal.behavior.model.Offset
import com.dalratix.idplus.device.internal.behavior.model.PointerEvent
import com.dalratix.idplus.device.internal.behavior.model.PointerType
import com.dalratix.idplus.device.internal.thread.HandlerThreadController

internal class PointerEmitter(dalratixThread: HandlerThreadController) :
    EventEmitter(5, dalratixThread),
    Function1<MotionEvent?, Unit> {
    override fun invoke(event: MotionEvent?) {
        // The pointerCount check guards getToolType(0), which needs at least one pointer; null
        // events are skipped.
        if (event != null && event.pointerCount > 0) {
            when (event.getToolType(0)) {
                MotionEvent.TOOL_TYPE_UNKNOWN -> PointerType.UNKNOWN
                MotionEvent.TOOL_TYPE_FINGER -> PointerType.TOUCH
                MotionEvent.TOOL_TYPE_MOUSE -> PointerType.MOUSE
                MotionEvent.TOOL_TYPE_STYLUS -> PointerType.STYLUS
                // An eraser tool is a stylus used upside down, hence INVERTED_STYLUS; tool types
                // not listed here fall to UNKNOWN.
                MotionEvent.TOOL_TYPE_ERASER -> PointerType.INVERTED_STYLUS
                else -> PointerType.UNKNOWN
            }.also { pointerType ->
                send(
                    PointerEvent(
                        event.eventTime,
                        pointerType,
                        event.pressure,
                        Offset(event.x, event.y)
                    )
                )
            }
        }
    }
}
