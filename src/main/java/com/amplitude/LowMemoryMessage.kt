package com.amplitude

/**
 * Supplies a fixed low-memory log message, which is built only when invoked.
 */
object LowMemoryMessage : () -> String {
    override fun invoke(): String = "In low memory state, clearing cache and stopping session replay"
}
