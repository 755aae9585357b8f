/*
 * Returns the fixed text reporting a missing privacy config in remote config.
 */
package com.amplitude

internal data object MissingPrivacyConfigMessage: Function0<String> {
    override fun invoke(): String {
        return "Missing privacy config in remote config"
    }
}
