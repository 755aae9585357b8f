// Stand-in for the Amplitude SDK's logger (com.amplitude:analytics-android, not served): writes to the
// device log at or above its log mode.
package com.amplitude.common

import android.util.Log

class Logger {
    var logMode: a = a.INFO
        private set

    fun setLogMode(mode: a) {
        logMode = mode
    }

    fun debug(message: String) {
        if (logMode <= a.DEBUG) Log.d("Amplitude", message)
    }

    fun warn(message: String) {
        if (logMode <= a.WARN) Log.w("Amplitude", message)
    }
}
