/*
 * Routes app log calls to logcat and, depending on the LoggingTool argument, to Embrace, to the
 * object returned by com.rollbar.android.a.i(), or to both when the tool is ALL. The warning,
 * debug and error methods report at once, and reportWarning and reportException hold the Embrace
 * calls they share. logCollectingEnvironmentData instead captures the caller's stack frame and
 * runs LogCollectingEnvironmentDataCoroutine on a background coroutine, which reads
 * loggerDependencies back through this instance.
 */
package com.brarilia.brarilia.logger

import android.util.Log
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.logger.dependencies.LoggerDependencies
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * loggerDependencies is public because LogCollectingEnvironmentDataCoroutine reads its use cases
 * and its connectivity checker through this logger.
 */
class AppLoggerImpl(val loggerDependencies: LoggerDependencies) : AppLogger {

    override fun warning(message: String, extras: Any?, tool: AppLogger.LoggingTool) {
        // Every warning goes to logcat at debug level before the tool is checked, so it always
        // shows locally whichever tool is chosen.
        Log.d("AppLogger", message)
        when (tool) {
            AppLogger.LoggingTool.ALL -> {
                // Non-null extras are wrapped under the single key "extras", while null extras
                // send no map at all.
                if (extras != null) {
                    com.rollbar.android.a.i().n(message, null, mapOf("extras" to extras))
                } else {
                    com.rollbar.android.a.i().n(message, null, null)
                }
                reportWarning(extras, message)
            }

            AppLogger.LoggingTool.ROLLBAR -> {
                if (extras != null) {
                    com.rollbar.android.a.i().n(message, null, mapOf("extras" to extras))
                } else {
                    com.rollbar.android.a.i().n(message, null, null)
                }
            }

            AppLogger.LoggingTool.EMBRACE -> {
                reportWarning(extras, message)
            }
        }
    }

    override fun warning(message: String, error: Throwable, tool: AppLogger.LoggingTool) {
        Log.d("AppLogger", message)
        when (tool) {
            AppLogger.LoggingTool.ALL -> {
                com.rollbar.android.a.i().n(message, error, null)
                Embrace.getInstance().logException(error, Severity.WARNING, null, message)
            }

            AppLogger.LoggingTool.ROLLBAR -> {
                com.rollbar.android.a.i().n(message, error, null)
            }

            AppLogger.LoggingTool.EMBRACE -> {
                Embrace.getInstance().logException(error, Severity.WARNING, null, message)
            }
        }
    }

    fun reportException(message: String?, error: Throwable, map: Map<String, Any?>?) {
        // A null or blank message uses the Embrace overload that takes no message, so blank text
        // is never attached.
        if (message.isNullOrBlank()) {
            Embrace.getInstance().logException(error, Severity.ERROR, map)
        } else {
            Embrace.getInstance().logException(error, Severity.ERROR, map, message)
        }
    }

    fun reportWarning(extras: Any?, message: String) {
        if (extras != null) {
            Embrace.getInstance().logMessage(message, Severity.WARNING, mapOf("extras" to extras))
        } else {
            Embrace.getInstance().logMessage(message, Severity.WARNING)
        }
    }

    /**
     * Debug messages ignore LoggingTool and go only to logcat and to Embrace at INFO severity.
     */
    override fun debug(message: String, map: Map<String, Any?>?) {
        Log.d("AppLogger", message)
        if (map != null) {
            Embrace.getInstance().logMessage(message, Severity.INFO, map)
        } else {
            Embrace.getInstance().logMessage(message, Severity.INFO)
        }
    }

    override fun error(exception: Throwable, message: String?, map: Map<String, Any?>?, tool: AppLogger.LoggingTool) {
        // Errors reach logcat at warning level, and the message may be null here.
        Log.w("AppLogger", message, exception)
        when (tool) {
            AppLogger.LoggingTool.ALL -> {
                com.rollbar.android.a.i().a(message, exception, map)
                reportException(message, exception, map)
            }

            AppLogger.LoggingTool.ROLLBAR -> {
                com.rollbar.android.a.i().a(message, exception, map)
            }

            AppLogger.LoggingTool.EMBRACE -> {
                reportException(message, exception, null)
            }
        }
    }

    /**
     * Method should log a [message] with all environment variables like:
     * - Not empty error data
     * - User info
     * - Default payment method
     * - List of payment methods
     * - Network data
     */
    override fun logCollectingEnvironmentData(
        message: String,
        level: AppLogger.Level,
        tool: AppLogger.LoggingTool,
        error: Error?,
        extras: Map<String, Any?>?,
    ) {
        // The frame is read here on the calling thread because the stack inside the coroutine
        // would no longer show the caller. Index 0 is this method, and getOrNull gives null when
        // the stack has fewer than three frames.
        val trace = Throwable().stackTrace.getOrNull(2)

        // Execute asynchronously the data retrieval and logging
        GlobalScope.launch(Dispatchers.IO) {
            LogCollectingEnvironmentDataCoroutine(this@AppLoggerImpl, extras, trace, error, level, message, tool).collect()
        }
    }
}
