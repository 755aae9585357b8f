package com.brarilia.brarilia.login

import android.os.Looper
import androidx.lifecycle.LiveData
import com.brarilia.brarilia.base.ErrorModel
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.logger.AppLogger
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Shows the caller's text, else the server's first message or the error's own; logs nothing. */
object MessageReporter : ErrorReporter {
    override fun report(error: Error, level: AppLogger.Level, userMessage: String?, logMessage: String?) =
        ErrorModel(userMessage ?: (error as? Error.RemoteError)?.messages?.firstOrNull() ?: error.message ?: "Something went wrong")

    override fun logMessage(loggMessage: String, level: AppLogger.Level) = Unit
}

/** Waits (up to thirty seconds, for a loaded machine) for a job on another dispatcher to post a value that [done] accepts. */
fun <T> LiveData<T>.await(done: (T?) -> Boolean = { it != null }): T? {
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done(value)) return value
        Thread.sleep(10)
    }
    fail("no matching value, last: $value")
    return null
}
