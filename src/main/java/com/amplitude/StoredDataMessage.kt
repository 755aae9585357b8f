package com.amplitude

class StoredDataMessage(val name: String?, val kind: Int) : () -> Any? {
    // Builds a message or runs a check on the value, chosen by kind
    override fun invoke(): Any? {
        return when (kind) {
            0, 1, 2 -> "Unable to locate stored data for $name"
            // Returns the name itself, which may be null.
            3 -> name
            4 -> "Selected bucketing value $name from target."
            5 -> "RRMobileViewNode Hierarchy:\n$name"
            6 -> "View Hierarchy:\n$name"
            7 -> "Event storage file not found: $name"
            // Kind 8 throws on a null name instead of returning false.
            8 -> name!!.length > 0
            9, 10, 11 -> !name.isNullOrEmpty()
            else -> name != null
        }
    }
}
