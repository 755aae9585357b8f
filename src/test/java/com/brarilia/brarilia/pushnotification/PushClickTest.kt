package com.brarilia.brarilia.pushnotification

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.deeplink.AppLinksActivity
import com.brarilia.brarilia.rewards.RewardsActivity
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10: a push's click, as OneSignal hands it to the listener that the Application registers, opens its screen. */
@RunWith(RobolectricTestRunner::class)
class PushClickTest {
    private val app = ApplicationProvider.getApplicationContext<BrariliaApplication>()

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun click(additionalData: String?): Intent? {
        val notification = answering<INotification> { if (it == "getAdditionalData") additionalData?.let(::JSONObject) else null }
        NotificationClickHandler(app).onClick(answering<INotificationClickEvent> { if (it == "getNotification") notification else null })
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aTruckStopPushOpensTheTruckStopsAppLink() {
        val intent = click("""{"type":"arrived_at_truck_stop","truck_stop_id":"1001"}""")!!
        assertEquals(AppLinksActivity::class.java.name, intent.component?.className)
        assertTrue(intent.data.toString(), intent.data.toString().endsWith("?id=1001"))
    }

    @Test
    fun aRewardsPushOpensRewards() {
        assertEquals(RewardsActivity::class.java.name, click("""{"type":"rewards"}""")?.component?.className)
    }

    @Test
    fun aPushWithoutDataOrOfAnUnknownTypeOpensNothing() {
        assertNull(click(null))
        assertNull(click("""{"type":"newsletter"}"""))
    }
}
