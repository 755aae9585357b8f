package com.amplitude

// Log message supplier for an unreadable response body
internal class ResponseBodyErrorMessage(arity: Int) : () -> Any? {
    /**
     * Returns the same fixed text on every call.
     */
    override fun invoke() = "Error: Unable to read response body"
}
