package com.amplitude

/**
 * Supplies a fixed log message for a fetched remote config, which is built only when invoked.
 */
object RemoteConfigFetchedMessage : () -> String {
    override fun invoke(): String = "Fetched remote config"
}
