/*
 * Turns a Throwable and a messageType code into log text. Codes 0 to 6 each pick a prefix, and any
 * other code gets the snapshot text.
 */
package com.amplitude

internal class ErrorLogMessage(private val error: Throwable, private val messageType: Int) : Function0<String> {
    override fun invoke(): String {
        return when (messageType) {
            0 -> "Error clearing block: $error"
            1 -> "Error serializing diagnostics: $error"
            2 -> "Error uploading events to server: $error"
            // Codes 3 and 4 append only error.message, not the Throwable's toString.
            3 -> "Error writing to file: ${error.message}"
            4 -> "Error writing data to file: ${error.message}"
            5 -> "Connection Error: $error"
            6 -> "Error registering activity lifecycle callbacks: $error"
            else -> "Error processing snapshot: $error"
        }
    }
}
