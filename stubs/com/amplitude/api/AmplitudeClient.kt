// Stand-in for the legacy Amplitude client (com.amplitude:android-sdk, not served). It keeps what the
// app logs (events with the user id they were logged under, and the user's properties) on the
// device, where a test can read it; no Amplitude host is reached.
package com.amplitude.api

import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class AmplitudeClient internal constructor() {

    /** One logged event: its type, properties and the user id at the time. */
    data class Event(val eventType: String, val eventProperties: JSONObject?, val userId: String?)

    val events: MutableList<Event> = CopyOnWriteArrayList()

    /** The user properties that identify calls have set so far. */
    val userProperties: MutableMap<String, Any?> = LinkedHashMap()

    var userId: String? = null
        private set

    fun logEvent(eventType: String, eventProperties: JSONObject?) {
        events.add(Event(eventType, eventProperties, userId))
    }

    fun setUserId(userId: String?): AmplitudeClient = apply { this.userId = userId }

    /** Applies the identify's operations: set overwrites, setOnce writes only a property not yet set. */
    @Synchronized
    fun identify(identify: Identify) {
        userProperties.putAll(identify.setProperties)
        for ((key, value) in identify.setOnceProperties) {
            if (!userProperties.containsKey(key)) userProperties[key] = value
        }
    }
}
