package com.brarilia.brarilia.base

import android.content.Context
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.base.Error
import java.util.Locale

/**
 * Concrete implementation of the error handler which simply gets message from the error model or the remote error.
 *
 * @param context - application context that is used for loading default error messages from string xml resources.
 */
open class BaseErrorHandler(private val context: Context) : ErrorHandler {

    override fun handle(error: Error): ErrorHandler.ErrorModel {
        return when {
            // An expired session is shown with the same poor-connection title.
            error is Error.PoorConnectionError || error is Error.SessionExpiredError -> {
                ErrorHandler.ErrorModel(context.getString(R.string.title_poor_connection))
            }
            error is Error.InternalError || error is Error.DataStorageError -> {
                ErrorHandler.ErrorModel(context.getString(R.string.title_internal_error))
            }
            error is Error.RemoteError -> {
                // Only the first remote message is shown, upper-cased at its first letter using US
                // rules; with no messages, the general error title is used.
                val errorMessage =
                    error.messages?.firstOrNull()?.capitalize(Locale.US)
                        ?: context.getString(R.string.title_general_error)
                ErrorHandler.ErrorModel(errorMessage)
            }
            // Checked after the specific types, so those keep their fixed titles even when
            // presentable.
            error.isPresentable() -> {
                ErrorHandler.ErrorModel(error.message ?: context.getString(R.string.title_general_error))
            }
            else -> ErrorHandler.ErrorModel(context.getString(R.string.title_general_error))
        }
    }
}
