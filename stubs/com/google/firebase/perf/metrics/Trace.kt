// Stand-in for Firebase Performance's custom trace (com.google.firebase:firebase-perf, not served):
// start, stop and string attributes, kept on the device.
package com.google.firebase.perf.metrics

class Trace(val name: String) {

    var startTimeMs: Long? = null
        private set

    var stopTimeMs: Long? = null
        private set

    private val attributes = LinkedHashMap<String, String>()

    /** A trace starts once; a second start is ignored. */
    fun start() {
        if (startTimeMs == null) startTimeMs = System.currentTimeMillis()
    }

    /** Only a started trace stops, once. */
    fun stop() {
        if (startTimeMs != null && stopTimeMs == null) stopTimeMs = System.currentTimeMillis()
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]

    fun getAttributes(): Map<String, String> = LinkedHashMap(attributes)
}
