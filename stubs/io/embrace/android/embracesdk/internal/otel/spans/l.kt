// Stand-in for the Embrace SDK's span, by its R8 name `l` (io.embrace:embrace-android-sdk, not
// served): d = add an attribute, A = stop. It keeps its attributes and times where a test can read them.
package io.embrace.android.embracesdk.internal.otel.spans

import io.embrace.android.embracesdk.spans.a
import io.embrace.android.embracesdk.spans.b

class l(override val name: String, val autoTerminationMode: a) : b {

    val startTimeMs: Long = System.currentTimeMillis()

    var endTimeMs: Long? = null
        private set

    /** The error code the span stopped with, or null for a span that ended well. */
    var errorCode: String? = null
        private set

    val attributes: MutableMap<String, String> = LinkedHashMap()

    override val isRecording: Boolean
        get() = endTimeMs == null

    /** Adds an attribute while the span records; false once it has stopped. */
    @Synchronized
    fun d(key: String, value: String): Boolean {
        if (!isRecording) return false
        attributes[key] = value
        return true
    }

    /** Stops the span, at [endTimeMs] or now; false if it had already stopped. */
    @Synchronized
    fun A(errorCode: String?, endTimeMs: Long?): Boolean {
        if (!isRecording) return false
        this.errorCode = errorCode
        this.endTimeMs = endTimeMs ?: System.currentTimeMillis()
        return true
    }
}
