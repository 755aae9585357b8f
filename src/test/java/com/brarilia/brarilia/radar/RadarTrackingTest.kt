package com.brarilia.brarilia.radar

import android.Manifest
import com.brarilia.brarilia.whileLooping
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.notifications.usecase.GetWeighStationVisitPushNotifAvailUseCase
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity.PushNotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.notificationsettings.usecase.SaveNotificationSettingUseCase
import io.radar.sdk.h
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Radar tracks the weigh-station geofences (J16) while the visit notification is on and location granted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadarTrackingTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun visitNotification(enabled: Boolean) = whileLooping {
        SaveNotificationSettingUseCase(app.session, app.accounts)
            .getResult(PushNotificationSettingUpdateEntity("weigh_station_visit", enabled))
    }

    @Test
    fun savingTheVisitSettingStartsAndStopsTracking() {
        startKoin { modules(module { single { GetWeighStationVisitPushNotifAvailUseCase(app.session) } }) }
        whileLooping { app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) }
        h.j(context, "<RADAR_PUBLISHABLE_KEY>", null)
        h.stopTracking()
        val tracker = RadarClientA(context)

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
