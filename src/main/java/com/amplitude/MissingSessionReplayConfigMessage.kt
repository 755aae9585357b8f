/*
 * As a Function0, yields one constant message naming absent session replay settings.
 */
package com.amplitude

internal data object MissingSessionReplayConfigMessage : Function0<String>  {
    override fun invoke(): String {
        return "Missing session replay config in remote config"
    }
}
