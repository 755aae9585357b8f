// Stand-in for the Amplitude SDK's Identify (com.amplitude:analytics-android, not served): the user
// property operations that an identify call carries. By R8 name, l = set. A property takes one
// operation; later ones for the same property are ignored, as in the SDK.
package com.amplitude.core.events

open class Identify {
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    fun l(property: String, value: Any?): Identify = apply {
        if (property !in properties) properties[property] = value
    }
}
