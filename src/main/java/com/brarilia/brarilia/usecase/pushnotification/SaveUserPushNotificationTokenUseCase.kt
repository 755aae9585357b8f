/*
 * Hands a push token to the session repository and logs once the repository reports success.
 */
package com.brarilia.brarilia.usecase.pushnotification

import android.util.Log
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.Result

class SaveUserPushNotificationTokenUseCase(
    private val sessionRepository: DefaultSessionRepository
) {

    operator fun invoke(token: String) {
        val saveTokenResult = sessionRepository.savePushToken(token = token)
        // Failures are neither logged nor returned, so callers get no signal either way.
        if (saveTokenResult is Result.Success) {
            Log.e("Token register", "push token saved")
        }
    }
}
