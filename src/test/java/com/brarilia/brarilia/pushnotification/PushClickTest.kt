package com.brarilia.brarilia.pushnotification

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.deeplink.AppLinksActivity
import com.brarilia.brarilia.rewards.RewardsActivity
import android.app.Activity
import android.os.Looper
import com.brarilia.brarilia.whileLooping
import com.onesignal.OneSignal
import com.onesignal.notifications.internal.lifecycle.INotificationLifecycleService
import java.util.UUID
import org.json.JSONArray
import org.robolectric.Robolectric
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10: a push's click, as OneSignal hands it to the click listener that the Application registered, opens its screen. */
@RunWith(RobolectricTestRunner::class)
class PushClickTest {
    private val app = ApplicationProvider.getApplicationContext<BrariliaApplication>()

    /** Clicks a push as OneSignal reports it: its lifecycle service hands the click to the listeners the Application added; the app's screens it started. */
    private fun click(additionalData: String?): List<Intent> {
        val custom = JSONObject().put("i", UUID.randomUUID().toString())
        additionalData?.let { custom.put("a", JSONObject(it)) }
        val push = JSONObject().put("alert", "Open").put("custom", custom.toString())
        val host = Robolectric.buildActivity(Activity::class.java).get()
        whileLooping { OneSignal.services.getService(INotificationLifecycleService::class.java).notificationOpened(host, JSONArray().put(push)) }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.packageName == app.packageName && it.component?.className != host.javaClass.name }.toList()
    }

    @Test
    fun aTruckStopPushOpensTheTruckStopsAppLink() {
        val intent = click("""{"type":"arrived_at_truck_stop","truck_stop_id":"1001"}""").single()
        assertEquals(AppLinksActivity::class.java.name, intent.component?.className)
        assertTrue(intent.data.toString(), intent.data.toString().endsWith("?id=1001"))
    }

    @Test
    fun aRewardsPushOpensRewards() {
        assertEquals(listOf(RewardsActivity::class.java.name), click("""{"type":"rewards"}""").map { it.component?.className })
    }

    @Test
    fun aPushWithoutDataOrOfAnUnknownTypeOpensNoScreen() {
        // The handler opens no screen of its own, and the manifest turns OneSignal's own opening of the launcher activity off.
        assertEquals(emptyList<Intent>(), click(null))
        assertEquals(emptyList<Intent>(), click("""{"type":"newsletter"}"""))
    }
}
