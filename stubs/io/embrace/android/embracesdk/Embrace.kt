// Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk), which no registry serves:
// the entry point with the calls the app makes. It keeps what it is given on the device (logs,
// exceptions, spans, the user) where a test can read it; nothing is sent.
package io.embrace.android.embracesdk

import android.content.Context
import io.embrace.android.embracesdk.internal.otel.spans.l
import io.embrace.android.embracesdk.spans.a
import io.embrace.android.embracesdk.spans.b
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class Embrace private constructor() {

    /** One logged message or exception, as the app handed it over. */
    data class Log(
        val severity: Severity,
        val message: String?,
        val properties: Map<String, Any?>?,
        val exception: Throwable? = null,
    )

    @Volatile
    var isStarted: Boolean = false
        private set

    private var context: Context? = null
    private var localDeviceId: String? = null

    val logs: MutableList<Log> = CopyOnWriteArrayList()
    val spans: MutableList<l> = CopyOnWriteArrayList()

    var userIdentifier: String? = null
        private set
    var userEmail: String? = null
        private set
    var username: String? = null
        private set

    fun start(context: Context) {
        this.context = context.applicationContext
        isStarted = true
    }

    /** Kept in the app's preferences once started, so it stays the same across launches. */
    val deviceId: String
        @Synchronized get() {
            val prefs = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val id = prefs?.getString(DEVICE_ID, null) ?: localDeviceId ?: UUID.randomUUID().toString()
            localDeviceId = id
            prefs?.edit()?.putString(DEVICE_ID, id)?.apply()
            return id
        }

    /** A span opens only once the SDK has started; before that there is none, as in the SDK. */
    fun startSpan(name: String, autoTerminationMode: a): b? {
        if (!isStarted) return null
        return l(name, autoTerminationMode).also { spans.add(it) }
    }

    fun logMessage(message: String, severity: Severity, properties: Map<String, Any?>? = null) {
        logs.add(Log(severity, message, properties))
    }

    fun logException(
        throwable: Throwable,
        severity: Severity,
        properties: Map<String, Any?>?,
        message: String? = null,
    ) {
        logs.add(Log(severity, message ?: throwable.message, properties, throwable))
    }

    fun setUserIdentifier(id: String?) {
        userIdentifier = id
    }

    fun setUserEmail(email: String?) {
        userEmail = email
    }

    fun setUsername(name: String?) {
        username = name
    }

    fun clearUserIdentifier() {
        userIdentifier = null
    }

    fun clearUserEmail() {
        userEmail = null
    }

    fun clearUsername() {
        username = null
    }

    companion object {
        private const val PREFS = "io.embrace.android.embracesdk"
        private const val DEVICE_ID = "io.embrace.deviceid"
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
