package com.brarilia.brarilia.pushnotification

import android.app.Application
import com.brarilia.brarilia.whileLooping
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.qualifier.named
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import com.onesignal.user.subscriptions.PushSubscriptionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.android.Zendesk
import zendesk.messaging.android.push.PushNotifications

/** Push token registration (OneSignal's subscription change, through the Application's observer) and Zendesk messaging pushes. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /** The observer that the Application registers with OneSignal, from its graph. */
    private val observer get() = (context as com.brarilia.brarilia.BrariliaApplication).pushSubscriberObserver

    @After
    fun stop() = backend.stop()

    private fun change(id: String) = PushSubscriptionChangedState(
        PushSubscriptionState("", "", false),
        PushSubscriptionState(id, "fcm-token", true),
    )

    /** The driver as the backend keeps them. */
    private fun backendDriver(): JsonObject = backend.users["driver@example.com"]!!

    @Test
    fun aNewPushSubscriptionIsRegisteredOnTheDriversAccount() {
        appGraph()

        observer.onPushSubscriptionChange(change("subscription-1"))

        waitFor { backendDriver()["notification_key"]?.asString == "subscription-1" }
        assertEquals("subscription-1", backendDriver()["notification_key"].asString)
    }

    @Test
    fun aBlankSubscriptionIdIsNotSent() {
        val session = appGraph().get<SessionRepository>(named<DefaultSessionRepository>())

        observer.onPushSubscriptionChange(change(""))
        repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertTrue(backendDriver()["notification_key"] == null)
        assertEquals(null, (whileLooping { session.getPushNotificationsToken() } as? Result.Success)?.data)
    }

    @Test
    fun aZendeskMessagePushJoinsTheConversationAndIsNotified() {
        val service = Robolectric.setupService(ZendeskFirebaseMessagingService::class.java)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("conversation_id", "c1").addData("text", "We can help").build())
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("type", "rewards").build())
        service.onNewToken("fcm-2")

        assertEquals("We can help", Zendesk.instance.messaging.conversation.last().text)
        assertEquals(1, shadowOf(manager).allNotifications.size)
        assertEquals("fcm-2", PushNotifications.pushNotificationToken)
    }
}
