/*
 * Sends app log messages to both Logcat and Rollbar. init passes the context and an environment
 * name to com.rollbar.android.a.g. debug and error first write to Logcat, then forward the
 * message, and for error the exception as well.
 */
package com.brarilia.brarilia.analytics.rollbar

import android.content.Context
import android.util.Log
import com.brarilia.brarilia.domain.logger.RollbarLogger

class RollbarLoggerImpl(private val context: Context) : RollbarLogger {

    override fun init() {
        runCatching {
            // "production" is used only for the exact package com.brarilia.brarilia; any other,
            // e.g. com.brarilia.brarilia.debug, gives "development". runCatching discards any
            // exception.
            com.rollbar.android.a.g(
                context,
                if (context.applicationInfo.packageName == "com.brarilia.brarilia")
                    "production"
                else
                    "development"
            )
        }
    }

    override fun debug(message: String) {
        Log.d("RollbarLogger", message)
        // Any exception while forwarding is reported through the notifier's error log instead of
        // being thrown, so debug never fails the caller and Logcat already has the message.
        try {
            com.rollbar.android.a.i().a_3.a(
                null,
                null,
                message,
                null,
                false
            )
        } catch (e: Exception) {
            com.rollbar.notifier.a.g.error("Error while processing payload to send to Rollbar: {}", e)
        }
    }

    override fun error(exception: Exception, message: String?) {
        // Logging to Logcat comes first, so the warning and stack trace are kept locally even if
        // forwarding throws.
        Log.w("RollbarLogger", message, exception)
        com.rollbar.android.a.i().a(message, exception, null)
    }
}
