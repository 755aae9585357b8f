package com.brarilia.brarilia.pushnotification

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import com.onesignal.notifications.IDisplayableMutableNotification
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.OneSignal
import com.onesignal.notifications.internal.lifecycle.INotificationLifecycleService
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/** A rewards push received, which OneSignal hands to the extension that the manifest names, refreshes the driver. */
@RunWith(RobolectricTestRunner::class)
class PushReceivedTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = backend.stop()

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aRewardsPushRefreshesTheSignedInDriver() {
        val session = appGraph().get<SessionRepository>(named<DefaultSessionRepository>())
        backend.users["driver@example.com"]!!.addProperty("credits", 35.5)
        val notification = answering<IDisplayableMutableNotification> { if (it == "getAdditionalData") JSONObject("""{"type":"rewards"}""") else null }
        // OneSignal's lifecycle service hands it to the extension that the manifest's meta-data names.
        OneSignal.services.getService(INotificationLifecycleService::class.java)
            .externalRemoteNotificationReceived(answering<INotificationReceivedEvent> { if (it == "getNotification") notification else null })

        waitFor { whileLooping { session.getUser() }.dataOrNull?.credits == 35.5 }
        assertEquals(35.5, whileLooping { session.getUser() }.dataOrNull?.credits)
    }
}
