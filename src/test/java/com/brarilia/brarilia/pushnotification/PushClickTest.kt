package com.brarilia.brarilia.pushnotification

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.deeplink.AppLinksActivity
import com.brarilia.brarilia.rewards.RewardsActivity
import com.brarilia.brarilia.splash.SplashActivity
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.account.startFromLauncher
import com.brarilia.brarilia.rewards.appGraph
import kotlinx.coroutines.delay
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

/** A push's click, as OneSignal hands it to the click listener that the Application registered, opens the app (OneSignal's default open of the launcher) and its screen. */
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
        val intent = click("""{"type":"arrived_at_truck_stop","truck_stop_id":"1001"}""").single { it.component?.className != SplashActivity::class.java.name }
        assertEquals(AppLinksActivity::class.java.name, intent.component?.className)
        assertTrue(intent.data.toString(), intent.data.toString().endsWith("?id=1001"))
    }

    @Test
    fun aRewardsPushOpensRewards() {
        assertEquals(setOf(SplashActivity::class.java.name, RewardsActivity::class.java.name), click("""{"type":"rewards"}""").map { it.component?.className }.toSet())
    }

    @Test
    fun aPushWithoutDataOrOfAnUnknownTypeOnlyOpensTheApp() {
        // OneSignal's own default: the launcher activity; the handler opens no screen of its own.
        assertEquals(listOf(SplashActivity::class.java.name), click(null).map { it.component?.className })
        assertEquals(listOf(SplashActivity::class.java.name), click("""{"type":"newsletter"}""").map { it.component?.className })
    }

    /** A weigh station push's tap: the splash that it opens steps aside for the station's screen, so the next start from the launcher opens the app. */
    @Test
    fun aWeighStationPushsTapThenAStartFromTheLauncherOpensTheApp() {
        val backend = StandInBackend.start()
        try {
            appGraph()
            click("""{"type":"arrived_weigh_station","weigh_station_id":"301"}""").filter { it.component?.className == SplashActivity::class.java.name }.forEach {
                val splash = Robolectric.buildActivity(SplashActivity::class.java, it).setup().get()
                whileLooping { while (!splash.isFinishing) delay(20) }
            }
            startFromLauncher()
        } finally {
            backend.stop()
        }
    }
}
