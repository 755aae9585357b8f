package com.brarilia.brarilia.account.viewmodel

import android.content.Context
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.base.Error

class ResetPasswordErrorHandler(
    private val context: Context
) : BaseErrorHandler(context) {

    override fun handle(error: Error): ErrorHandler.ErrorModel {
        return when {
            // Only a 422 server error maps to the expired-reset message; all other errors use the
            // base handler.
            error is Error.ServerError && error.code == 422 -> ErrorHandler.ErrorModel(context.getString(R.string.error_reset_password_expired))
            else -> super.handle(error)
        }
    }
}
