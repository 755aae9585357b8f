/*
 * Holds two booleans taken from bit 0 and bit 1 of an OpenTelemetry trace flags byte, or given
 * directly, and returns them from a and c. For example, flags 3 sets both.
 */
package androidx.compose.foundation.layout

class q0 : io.embrace.opentelemetry.kotlin.tracing.model.k {
    @JvmField
    val a: Boolean

    @JvmField
    val b: Boolean

    constructor(traceFlags: io.opentelemetry.api.trace.m) {
        val flags = (traceFlags as io.opentelemetry.api.trace.f).b.toInt()
        // Low two bits of the trace flags byte.
        a = (flags and 1) != 0
        b = (flags and 2) != 0
    }

    constructor(a: Boolean, b: Boolean) {
        this.a = a
        this.b = b
    }

    override fun a(): Boolean = a

    override fun c(): Boolean = b
}
