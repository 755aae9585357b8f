package com.brarilia.brarilia.radar

import android.Manifest
import com.brarilia.brarilia.whileLooping
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity.PushNotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.notificationsettings.usecase.SaveNotificationSettingUseCase
import io.radar.sdk.h
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the Application's graph, Radar tracks the weigh-station geofences while the visit notification is on and location granted. */
@RunWith(RobolectricTestRunner::class)
class RadarTrackingTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val koin = appGraph()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun visitNotification(enabled: Boolean) = whileLooping {
        SaveNotificationSettingUseCase(koin.get(named<DefaultSessionRepository>()), koin.get(named<DefaultAccountRepository>()))
            .getResult(PushNotificationSettingUpdateEntity("weigh_station_visit", enabled))
    }

    @Test
    fun savingTheVisitSettingStartsAndStopsTracking() {
        // Radar as the Application started it, not tracking yet
        h.stopTracking()
        val tracker = koin.get<RadarClientA>()

        visitNotification(true)
        whileLooping { RadarTrackingStarter(tracker, true).run() }
        assertFalse("no location permission", h.l())

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        whileLooping { RadarTrackingStarter(tracker, true).run() }
        assertTrue(h.l())

        visitNotification(false)
        whileLooping { RadarTrackingStarter(tracker, true).run() }
        assertFalse(h.l())
    }
}
