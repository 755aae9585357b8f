/*
 * Makes a server error with code 422 map to the reset-password-expired text, and hands every other
 * error to the base ErrorMessageMapper unchanged.
 */
package com.brarilia.brarilia.account.viewmodel

import android.content.Context

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.base.ErrorModel
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.logger.AppLoggerImpl

class ResetPasswordErrorMapper(
    context: Context,
    appLogger: AppLoggerImpl
) : ErrorMessageMapper(context, appLogger) {
    override fun report(
        error: Error,
        level: AppLogger.Level,
        message: String?,
        userMessage: String?
    ): ErrorModel {
        // The as? cast gives null for any other error type, so only a ServerError whose code is
        // 422 enters this branch.
        if ((error as? Error.ServerError)?.code == 422) {
            val expiredToken = context.getString(R.string.error_reset_password_expired)
            val defaultRestErrorModel = ErrorModel(expiredToken)

            // The 422 case is logged only when a userMessage is given; with a null or blank one,
            // the fixed model is returned without any logging.
            if (!userMessage.isNullOrBlank()) {
                // For example, a userMessage of "Token invalid" is logged as "Token invalid", a
                // newline, then "User message: " followed by the expired text.
                val extendedMessage = "$userMessage\nUser message: $expiredToken"

                appLogger.logCollectingEnvironmentData(
                    message = extendedMessage,
                    level = level,
                    error = error
                )
            }

            return defaultRestErrorModel
        }

        return super.report(error, level, message, userMessage)
    }
}
