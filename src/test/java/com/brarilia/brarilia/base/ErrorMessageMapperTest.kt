package com.brarilia.brarilia.base

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The text the user is shown for each kind of error, and when the error is logged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMessageMapperTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val logged = mutableListOf<String>()
    private val logger = object : AppLogger {
        override fun error(exception: Throwable, message: String?, attributes: Map<String, Any?>?, tool: AppLogger.LoggingTool) = Unit
        override fun warning(message: String, data: Any?, tool: AppLogger.LoggingTool) = Unit
        override fun warning(message: String, error: Throwable, tool: AppLogger.LoggingTool) = Unit
        override fun debug(message: String, data: Map<String, Any?>?) = Unit
        override fun logCollectingEnvironmentData(message: String, level: AppLogger.Level, tool: AppLogger.LoggingTool, error: Error?, attributes: Map<String, Any?>?) {
            logged += "$level $message"
        }
    }
    private val reporter: ErrorReporter = ErrorMessageMapper(context, logger)

    private fun text(id: Int) = context.getString(id)

    @Test
    fun eachErrorKindMapsToItsMessage() {
        assertEquals(text(R.string.error_session_expired), reporter.report(Error.SessionExpiredError()).message)
        assertEquals(text(R.string.title_poor_connection), reporter.report(Error.PoorConnectionError()).message)
        assertEquals("Invalid code", reporter.report(Error.RemoteError(messages = listOf("invalid code", "other"))).message)
        assertEquals(text(R.string.title_general_error), reporter.report(Error.RemoteError(messages = emptyList())).message)
        assertEquals(text(R.string.title_general_error), reporter.report(Error.UnhandledError()).message)
        assertEquals(text(R.string.title_two_fa_cancel_reservation), reporter.report(Error.TwoFaError(TwoFaSource.Reservation())).message)
        assertEquals(text(R.string.title_two_fa_cancel), reporter.report(Error.TwoFaError(TwoFaSource.Other("card"))).message)
    }

    @Test
    fun internalErrorsShowTheirOwnTextOnlyWhenPresentable() {
        assertEquals("Card is locked", reporter.report(Error.InternalError(message = "card is locked", isPresentable = true)).message)
        assertEquals(text(R.string.title_internal_error), reporter.report(Error.InternalError(message = "card is locked")).message)
    }

    @Test
    fun aCallerMessageWinsAndOnlyALogMessageIsLogged() {
        assertEquals("Try later", reporter.report(Error.SessionExpiredError(), userMessage = "Try later").message)
        assertEquals(emptyList<String>(), logged)

        reporter.report(Error.PoorConnectionError(), AppLogger.Level.WARNING, logMessage = "Reservation failed")
        assertEquals(listOf("WARNING Reservation failed\nUser message: ${text(R.string.title_poor_connection)}"), logged)
    }

    @Test
    fun theOlderHandlerShowsAnExpiredSessionAsAPoorConnection() {
        val handler = BaseErrorHandler(context)
        assertEquals(text(R.string.title_poor_connection), handler.handle(Error.SessionExpiredError()).message)
        assertEquals("Bad card", handler.handle(Error.RemoteError(messages = listOf("bad card"))).message)
    }
}
