/*
 * Returns one fixed message for failing to get base64 for bitmap rendering.
 */
package com.amplitude

internal data object Base64ErrorMessage: Function0<String>  {
    override fun invoke(): String {
        return "Error getting base64 for bitmap rendering"
    }
}
