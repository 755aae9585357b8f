// Stand-in for Amplitude's analytics connector (com.amplitude:analytics-connector, which no registry
// serves): what the analytics and experiment SDKs share, per instance name. By R8 name: a = the
// identity store, b = the event bridge.
package com.amplitude.analytics.connector

class AnalyticsConnector private constructor() {

    @JvmField
    val a: IdentityStore = IdentityStore()

    @JvmField
    val b: EventBridge = EventBridge()

    companion object {
        private val instances = HashMap<String, AnalyticsConnector>()

        @JvmStatic
        fun getInstance(instanceName: String): AnalyticsConnector =
            synchronized(instances) { instances.getOrPut(instanceName) { AnalyticsConnector() } }
    }
}

/** Who the user is, as the analytics SDK last set it. */
class IdentityStore {
    data class Identity(
        val userId: String? = null,
        val deviceId: String? = null,
        val userProperties: Map<String, Any?> = emptyMap(),
    )

    @Volatile
    var identity: Identity = Identity()
}

/** Events that one SDK hands to the other (e.g. exposures), kept until the analytics SDK takes them. */
class EventBridge {
    data class Event(val eventType: String, val eventProperties: Map<String, Any?>?)

    val events: MutableList<Event> = java.util.concurrent.CopyOnWriteArrayList()

    fun logEvent(event: Event) {
        events.add(event)
    }
}
