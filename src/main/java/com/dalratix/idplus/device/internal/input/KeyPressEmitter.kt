/*
 * Reduces each non-null KeyEvent to its event time and a down, up or other action, and posts that
 * as a type 4 message; key codes and characters are not carried.
 */
package com.dalratix.idplus.device.internal.input

import android.view.KeyEvent
import com.dalratix.idplus.device.internal.behavior.model.KeyPressEvent
import com.dalratix.idplus.device.internal.behavior.model.KeyPressType
import com.dalratix.idplus.device.internal.thread.HandlerThreadController

internal class KeyPressEmitter(dalratixThread: HandlerThreadController) :
    EventEmitter(4, dalratixThread),
    Function1<KeyEvent?, Unit> {
    override fun invoke(event: KeyEvent?) {
        // Null events, which the window callback can pass through, are ignored rather than sent.
        if (event != null) {
            send(
                KeyPressEvent(
                    event.eventTime,
                    when (event.action) {
                        KeyEvent.ACTION_DOWN -> {
                            KeyPressType.KEY_DOWN
                        }
                        KeyEvent.ACTION_UP -> {
                            KeyPressType.KEY_UP
                        }
                        else -> {
                            // Any other action, such as ACTION_MULTIPLE, is still sent but tagged
                            // UNKNOWN.
                            KeyPressType.UNKNOWN
                        }
                    }
                )
            )
        }
    }
}
