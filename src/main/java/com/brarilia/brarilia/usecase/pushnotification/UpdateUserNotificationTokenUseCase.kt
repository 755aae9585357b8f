/*
 * Sends the stored push token to the account backend. It reads the token first, then the session
 * credentials, and only when both are present does it build a request body and call the account
 * repository with the access token. Each missing piece ends the call early with a log line.
 */
package com.brarilia.brarilia.usecase.pushnotification

import android.util.Log
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Result

class UpdateUserNotificationTokenUseCase(
    private val sessionRepository: DefaultSessionRepository,
    private val accountRepository: AccountRepository
) {

    suspend operator fun invoke() {
        val pushTokenData = sessionRepository.getPushToken()
        // A result that is neither Success nor Failure also returns here, just without logging.
        if (pushTokenData !is Result.Success) {
            if (pushTokenData is Result.Failure) {
                Log.e("Update Token", "user token not found.")
            }
            return
        }

        val credentials = sessionRepository.getSessionCredentials()
        if (credentials !is Result.Success) {
            if (credentials is Result.Failure) {
                Log.e("Update Token", "user not register")
            }
            return
        }

        /* Prepare body request */
        val body = HashMap<String, Any>()
        // The body nests the token, for example {"driver": {"notification_key": token}}.
        val driver = HashMap<String, Any>()
        driver["notification_key"] = pushTokenData.data
        body["driver"] = driver

        val result = accountRepository.updateUserNotificationToken(
            accessToken = credentials.data.access,
            body = body
        )

        if (result is Result.Success) {
            Log.i("Update Token", "user token is updated.")
        }
    }
}
