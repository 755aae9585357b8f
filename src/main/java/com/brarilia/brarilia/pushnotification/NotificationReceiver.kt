/*
 * Handles OneSignal notifications as they arrive: when the payload's additional data has type
 * "rewards", it runs the user-update use case on an IO coroutine and discards both result and
 * failure.
 */
package com.brarilia.brarilia.pushnotification

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.onesignal.OSNotification
import com.onesignal.OneSignal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent

class NotificationReceiver(private val updateUserUseCase: SimpleUseCase<UserEntity>) : OneSignal.NotificationReceivedHandler, KoinComponent {

    override fun notificationReceived(notification: OSNotification?) {
        // 1) Read additional data
        val additionalData = notification?.payload?.additionalData
        // A missing payload or key leaves type null or empty, and neither matches any branch.
        val type = additionalData?.optString("type")

        when (type) {
            "rewards" -> {
                // GlobalScope is not tied to any screen lifecycle, so the update continues after
                // the caller returns.
                GlobalScope.launch(Dispatchers.IO) {
                    // runCatching swallows any exception, so a failed update is silent.
                    runCatching {
                        updateUserUseCase.getResult()
                    }
                }
            }
        }
    }

}
