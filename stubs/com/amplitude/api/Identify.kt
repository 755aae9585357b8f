// Stand-in for the legacy Amplitude Identify (com.amplitude:android-sdk, not served): the user
// property operations an identify call carries. A property takes one operation; later ones for the
// same property are ignored, as in the SDK.
package com.amplitude.api

class Identify {
    internal val setProperties = LinkedHashMap<String, Any?>()
    internal val setOnceProperties = LinkedHashMap<String, Any?>()

    private fun taken(property: String) = property in setProperties || property in setOnceProperties

    fun set(property: String, value: Any?): Identify = apply {
        if (!taken(property)) setProperties[property] = value
    }

    fun setOnce(property: String, value: Any?): Identify = apply {
        if (!taken(property)) setOnceProperties[property] = value
    }
}
