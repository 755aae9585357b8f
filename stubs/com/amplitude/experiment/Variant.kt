// Stand-in for Amplitude Experiment's Variant (com.amplitude:experiment-android-client, which no
// registry serves): a flag's value and payload. `a` is the R8 name of value.
package com.amplitude.experiment

class Variant @JvmOverloads constructor(
    @JvmField val value: String? = null,
    @JvmField val payload: Any? = null,
) {
    val a: String?
        get() = value

    override fun equals(other: Any?): Boolean = other is Variant && other.value == value && other.payload == payload

    override fun hashCode(): Int = value.hashCode() * 31 + payload.hashCode()

    override fun toString(): String = "Variant(value=$value, payload=$payload)"
}
