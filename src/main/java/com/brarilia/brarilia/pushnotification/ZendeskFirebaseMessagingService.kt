/*
 * Routes Firebase messages through Zendesk messaging: Zendesk decides whether a message is its own
 * and should be shown, and only then is it displayed. New Firebase tokens are passed on to
 * Zendesk.
 */
package com.brarilia.brarilia.pushnotification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

class ZendeskFirebaseMessagingService: FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only MESSAGING_SHOULD_DISPLAY leads to a notification; messages from other sources are
        // left unhandled by this service.
        when(PushNotifications.shouldBeDisplayed(remoteMessage.data)){
            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> {
                PushNotifications.displayNotification(this,remoteMessage.data)
            }

            PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY -> {
                // noop
            }

            PushResponsibility.NOT_FROM_MESSAGING -> {
                // noop Not a Zendesk Notification
            }
        }
    }

    override fun onNewToken(newToken: String) {
        PushNotifications.updatePushNotificationToken(newToken)
    }
}
