/*
 * Forwards each log call to an optional Logger and silently drops it when there is none. The
 * constructor also registers the new instance as EventStatsRecorder's logger. The lambda overloads
 * check isLoggable before calling the lambda, so a message string is built only when the delegate
 * would log it.
 */
package com.amplitude

import com.amplitude.common.Logger
import com.amplitude.common.Logger.LogMode

class DelegatingLogger(
    val delegate: Logger?,
) : Logger {

    init {
        EventStatsRecorder.logger = this
    }

    /**
     * Reads as INFO when there is no delegate; a value set without a delegate is dropped.
     */
    override var logMode: LogMode
        get() = delegate?.logMode ?: LogMode.INFO
        set(value) {
            delegate?.logMode = value
        }

    override
    fun debug(message: String) {
        delegate?.debug(message)
    }

    fun debug(message: () -> String) {
        if (delegate != null && isLoggable(LogMode.DEBUG)) {
            delegate.debug(message())
        }
    }

    override fun info(message: String) {
        delegate?.info(message)
    }

    override fun warn(message: String) {
        delegate?.warn(message)
    }

    override fun error(message: String) {
        delegate?.error(message)
    }

    fun error(message: () -> String) {
        if (delegate != null && isLoggable(LogMode.ERROR)) {
            delegate.error(message())
        }
    }

    fun errorWithStackTrace(message: () -> String, throwable: Throwable) {
        if (delegate != null && isLoggable(LogMode.ERROR)) {
            delegate.error(message())
            // The stack trace goes out as a second, separate error entry after the message.
            delegate.error(throwable.stackTraceToString())
        }
    }

    fun info(message: () -> String) {
        if (delegate != null && isLoggable(LogMode.INFO)) {
            delegate.info(message())
        }
    }

    fun isLoggable(logMode: LogMode): Boolean {
        // Passes when the delegate's mode is at or below the requested level in LogMode's
        // ordering; with no delegate nothing is loggable.
        return delegate != null && delegate.logMode <= logMode
    }

    fun warn(message: () -> String) {
        if (delegate != null && isLoggable(LogMode.WARN)) {
            delegate.warn(message())
        }
    }
}
