package com.brarilia.brarilia.pushnotification

import android.app.Application
import com.brarilia.brarilia.whileLooping
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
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

/** Push token registration (J12) and Zendesk messaging pushes (J13). */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    @After
    fun stop() = backend.stop()

    private fun change(id: String) = PushSubscriptionChangedState(
        PushSubscriptionState("", "", false),
        PushSubscriptionState(id, "fcm-token", true),
    )

    /** The driver as the backend keeps them, read with the session's access token. */
    private fun backendDriver(): JsonObject = whileLooping {
        val token = (app.session.getSessionCredentials() as Result.Success).data.access
        val reply = backend.answer(StandInBackend.Request("GET", "v1/user", emptyMap(), mapOf("authorization" to token), JsonObject()))
        (reply.body as JsonObject).getAsJsonObject("data")
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aNewPushSubscriptionIsRegisteredOnTheDriversAccount() {
        whileLooping { app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) }
        val observer = PushNotificationSubscriberObserver(UpdatePushNotificationTokenUseCase(app.accounts, app.session))

        observer.onPushSubscriptionChange(change("subscription-1"))

        waitFor { backendDriver()["notification_key"]?.asString == "subscription-1" }
        assertEquals("subscription-1", backendDriver()["notification_key"].asString)
    }

    @Test
    fun aBlankSubscriptionIdIsNotSent() {
        whileLooping { app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) }
        val observer = PushNotificationSubscriberObserver(UpdatePushNotificationTokenUseCase(app.accounts, app.session))

        observer.onPushSubscriptionChange(change(""))
        Thread.sleep(300)

        assertTrue(backendDriver()["notification_key"] == null)
        assertEquals(null, (whileLooping { app.session.getPushNotificationsToken() } as? Result.Success)?.data)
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
