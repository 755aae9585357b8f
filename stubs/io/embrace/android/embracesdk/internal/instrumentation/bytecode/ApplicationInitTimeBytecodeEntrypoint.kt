// Stand-in for the Embrace SDK's application-init timing entry point
// (io.embrace:embrace-android-sdk, not served): it records when Application.onCreate began and ended.
package io.embrace.android.embracesdk.internal.instrumentation.bytecode

import android.os.SystemClock

object ApplicationInitTimeBytecodeEntrypoint {

    @JvmStatic
    var initStartMs: Long? = null
        private set

    @JvmStatic
    var initEndMs: Long? = null
        private set

    @JvmStatic
    fun applicationInitStart() {
        initStartMs = SystemClock.uptimeMillis()
    }

    @JvmStatic
    fun applicationInitEnd() {
        initEndMs = SystemClock.uptimeMillis()
    }
}
