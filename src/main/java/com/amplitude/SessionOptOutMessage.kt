/*
 * Yields a log message naming sessionRef's session for message ids 0 to 4. Id 5 instead runs the
 * UI-change callback, if set, then onUiChanged, and returns Unit. Any other id returns the window
 * manager system service rather than text.
 */
package com.amplitude

import android.content.Context
import android.view.WindowManager
import com.amplitude.android.sessionreplay.SessionReplay

// messageId: 0=stopped, 1=memory, 2=captureEnabled, 3=optOut, 4=sampleRate, 5=UI change, else=window manager
internal class SessionOptOutMessage(val sessionRef: SessionReplay, val messageId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (messageId) {
            0 -> "Opting session(${sessionRef.sessionId}) out of recording due to recording being stopped"
            1 -> "Opting session(${sessionRef.sessionId}) out of recording due to low memory"
            2 -> "Opting session(${sessionRef.sessionId}) out of recording due to captureEnabled config."
            3 -> "Opting session(${sessionRef.sessionId}) out of recording due to optOut config."
            4 -> "Opting session ${sessionRef.sessionId} out of recording due to sample rate."
            // Invoking this instance changes session state rather than just formatting a message.
            5 -> {
                sessionRef.uiChangeCallback?.invoke()
                sessionRef.onUiChanged()
                Unit
            }
            else ->
                sessionRef.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
    }
}
