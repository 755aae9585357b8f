/*
 * Builds an error message only when invoked: type 0 is a storage failure, 1 a remote failure, and
 * any other value a draw error that shows only the exception message.
 */
package com.amplitude

class ErrorMessageProvider(
    val type: Int,
    val e: Exception,
) : () -> String {
    override fun invoke(): String {
        return when (type) {
            0 -> "Error updating config from storage: $e"
            1 -> "Error updating config from remote: $e"
            else -> "Compose draw error: ${e.message}"
        }
    }
}
