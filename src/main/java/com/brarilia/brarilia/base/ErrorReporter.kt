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

    /** The static forms some view models call report by; the Int is R8's default mask, whose defaults the arguments already hold. */
    companion object {
        fun report(errorManager: ErrorReporter, failure: Error, level: AppLogger.Level = AppLogger.Level.ERROR, fallbackMessage: String? = null) = errorManager.report(failure, level, logMessage = fallbackMessage)
        fun report(errorManager: ErrorReporter, failure: Error, level: AppLogger.Level, userMessage: String?, defaults: Int) = errorManager.report(failure, level, userMessage)
        fun buildError(errorManager: ErrorReporter, failure: Error, level: AppLogger.Level?, userMessage: String?, defaults: Int) = errorManager.report(failure, level ?: AppLogger.Level.ERROR, userMessage)
        fun failure(errorManager: ErrorReporter, failure: Error) = errorManager.report(failure)
    }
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

/** The import some view models name for report; the member is what their calls reach. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ErrorReporter.report(error: Error) = report(error, AppLogger.Level.ERROR)

fun ErrorReporter.getErrorModel(error: Error, level: AppLogger.Level = AppLogger.Level.ERROR) = report(error, level)

/** ErrorReporter under the name some view models take it by. */
typealias ErrorManager = ErrorReporter
