/*
 * Turns a domain Error into an ErrorModel with a user-facing message, choosing a localized string
 * by error type, and optionally logs the outcome with the original error attached. report is the
 * entry point. Server and unhandled errors caused by FirewallException are also logged through
 * logFirewallBlock while the message is chosen. logMessage logs free text with no error attached.
 */
package com.brarilia.brarilia.base

import android.content.Context
import androidx.compose.material3.c8
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaSource

open class ErrorMessageMapper(
    val context: Context,
    val appLogger: AppLogger
) : ErrorReporter {

    override fun report(
        error: Error,
        level: AppLogger.Level,
        userMessage: String?,
        logMessage: String?
    ): ErrorModel {

        // The first matching branch wins. A non-blank caller message overrides every error
        // type, and the isPresentable fallback is only reached by types not listed above.
        val model = when {
            !userMessage.isNullOrBlank() -> ErrorModel(userMessage)

            // A non-blank userMessage skips this branch, so no firewall log is written in that
            // case. The cause's own text never reaches the user here; only the login flag changes
            // which string is used.
            error is Error.ServerError -> {
                val cause = error.cause
                if (cause is FirewallException) {
                    logFirewallBlock(error)
                }

                ErrorModel(
                    message = if (cause is FirewallException && cause.isLogin()) {
                        context.getString(R.string.description_login_firewall_error)
                    } else {
                        context.getString(R.string.description_network_error)
                    }
                )
            }

            error is Error.SessionExpiredError -> {
                ErrorModel(
                    context.getString(R.string.error_session_expired)
                )
            }

            error is Error.PoorConnectionError -> {
                ErrorModel(
                    context.getString(R.string.title_poor_connection)
                )
            }

            // The first server message is shown with its first char titlecased, so "invalid code"
            // becomes "Invalid code". A null or empty list falls back to the general error string.
            error is Error.RemoteError -> {
                ErrorModel(
                    error.messages?.firstOrNull()?.replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase() else char.toString()
                    } ?: context.getString(R.string.title_general_error)
                )
            }

            error is Error.UnhandledError -> {
                if (error.cause is FirewallException) {
                    logFirewallBlock(error)
                }

                ErrorModel(
                    context.getString(R.string.title_general_error)
                )
            }

            // A presentable error shows its own message, or else its cause's message, capitalized
            // the same way. Otherwise, or when both messages are null, the internal-error string
            // is used.
            error is Error.InternalError || error is Error.DataStorageError -> {
                ErrorModel(
                    message = (
                        if (error.isPresentable())
                            (error.message ?: error.cause?.message)
                                ?.replaceFirstChar { char ->
                                    if (char.isLowerCase()) char.titlecase() else char.toString()
                                }
                        else null
                    ) ?: context.getString(R.string.title_internal_error)
                )
            }

            // Only the source chooses the text. Reservation and UserInfo have their own strings,
            // and every other source shares the generic cancel string.
            error is Error.TwoFaError -> {
                ErrorModel(
                    when (error.source) {
                        is TwoFaSource.Reservation ->
                            context.getString(R.string.title_two_fa_cancel_reservation)

                        is TwoFaSource.UserInfo ->
                            context.getString(R.string.title_two_fa_cancel_user_info)

                        else -> context.getString(R.string.title_two_fa_cancel)
                    }
                )
            }

            // Unlike the branches above, this message is shown exactly as it is, with no
            // capitalization.
            error.isPresentable() -> {
                ErrorModel(
                    error.message ?: context.getString(R.string.title_general_error)
                )
            }

            else -> ErrorModel(
                context.getString(R.string.title_general_error)
            )
        }

        // Logging happens only for a non-blank logMessage. The call to c8.c receives logMessage,
        // the separator and the chosen user message, and the original error and level are passed
        // along with it.
        if (!logMessage.isNullOrBlank()) {
            appLogger.logCollectingEnvironmentData(
                message = c8.c(logMessage, "\nUser message: ", model.message),
                level = level,
                error = error
            )
        }

        return model
    }

    override fun logMessage(loggMessage: String, level: AppLogger.Level) {
        appLogger.logCollectingEnvironmentData(message = loggMessage, level = level)
    }

    /**
     * error.cause must be a FirewallException, or the cast throws ClassCastException; both callers
     * check this first. The log entry carries a new ServerError built from the response code and
     * info at WARNING, not the original error.
     */
    fun logFirewallBlock(error: Error) {
        val firewallException = error.cause as FirewallException
        appLogger.logCollectingEnvironmentData(
            message = "Firewall rule block",
            level = AppLogger.Level.WARNING,
            error = Error.ServerError(
                code = firewallException.response.code,
                message = "Firewall rule block",
                info = firewallException.info
            )
        )
    }
}
