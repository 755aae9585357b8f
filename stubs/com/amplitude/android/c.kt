// Stand-in for the Amplitude Android client by its R8 name `c` (com.amplitude:analytics-android, which
// no registry serves). By R8 name: i = setUserId, k = the logger, g = identify, j = track. It keeps
// what the app tracks (events with the user and session they belong to, and the user's properties)
// on the device, where a test can read it; no Amplitude host is reached.
package com.amplitude.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.amplitude.android.migration.e as StorageProvider
import com.amplitude.common.Logger
import com.amplitude.core.events.Identify
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class c(
    val configuration: e,
    val storageProvider: StorageProvider,
    val amplitudeScope: CoroutineScope,
    val amplitudeDispatcher: CoroutineDispatcher,
    val networkIODispatcher: CoroutineDispatcher,
    val storageIODispatcher: CoroutineDispatcher,
) {
    /** One tracked event: its type, properties, the user id and the session it was tracked in. */
    data class Event(
        val eventType: String,
        val eventProperties: Map<String, Any?>?,
        val userId: String?,
        val sessionId: Long,
    )

    @JvmField
    val k: Logger = Logger()

    val events: MutableList<Event> = CopyOnWriteArrayList()
    val userProperties: MutableMap<String, Any?> = LinkedHashMap()

    var userId: String? = null
        private set

    /** A session starts with the first event and ends after the configured gap without one. */
    var sessionId: Long = -1L
        private set
    private var lastEventTime = 0L

    fun i(userId: String?) {
        this.userId = userId
    }

    @Synchronized
    fun track(eventType: String, eventProperties: Map<String, Any?>?) {
        val now = System.currentTimeMillis()
        if (sessionId < 0 || now - lastEventTime > configuration.minTimeBetweenSessionsMillis) sessionId = now
        lastEventTime = now
        events.add(Event(eventType, eventProperties?.let { LinkedHashMap(it) }, userId, sessionId))
        k.debug("Tracked $eventType")
    }

    /** Amplitude's reset: no user, no user properties, and the next event starts a new session. */
    @Synchronized
    fun reset() {
        userId = null
        userProperties.clear()
        sessionId = -1L
    }

    @Synchronized
    fun identify(identify: Identify) {
        userProperties.putAll(identify.properties)
        track("\$identify", null)
    }

    /** Tracks screen views while the app runs, when the configuration autocaptures them. */
    val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (AutocaptureOption.SCREEN_VIEWS in configuration.u) {
                    track("[Amplitude] Screen Viewed", mapOf("[Amplitude] Screen Name" to activity.javaClass.simpleName))
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

    companion object {
        @JvmStatic
        fun g(amplitude: c, identify: Identify) {
            amplitude.identify(identify)
        }

        /** track with the default options; the mask says which arguments were left out. */
        @JvmStatic
        fun j(amplitude: c, eventType: String, eventProperties: Map<*, *>?, mask: Int) {
            @Suppress("UNCHECKED_CAST")
            amplitude.track(eventType, eventProperties as Map<String, Any?>?)
        }
    }
}
