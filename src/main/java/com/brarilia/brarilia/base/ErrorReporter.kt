package com.brarilia.brarilia.base

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.logger.AppLogger

/**
 * Turns an error into the text the user is shown and, when a log message is given, logs it
 * (ErrorMessageMapper does this).
 */
interface ErrorReporter {

    fun report(
        error: Error,
        level: AppLogger.Level = AppLogger.Level.ERROR,
        userMessage: String? = null,
        logMessage: String? = null,
    ): ErrorModel

    fun logMessage(loggMessage: String, level: AppLogger.Level)
}

/** What the user is shown for an error. */
data class ErrorModel(val message: String)

/** The names some screens call ErrorReporter.report by. */
fun ErrorReporter.reportError(
    error: Error,
    level: AppLogger.Level = AppLogger.Level.ERROR,
    userMessage: String? = null,
    logMessage: String? = null,
) = report(error, level, userMessage, logMessage)

fun ErrorReporter.handle(error: Error) = report(error)

fun ErrorReporter.getErrorModel(error: Error, level: AppLogger.Level = AppLogger.Level.ERROR) = report(error, level)

/** ErrorReporter under the name some view models take it by. */
typealias ErrorManager = ErrorReporter
