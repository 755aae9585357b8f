package com.brarilia.brarilia.radar

import android.app.NotificationManager
import com.brarilia.brarilia.whileLooping
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.base.EnvironmentConfig
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity.PushNotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.notificationsettings.usecase.SaveNotificationSettingUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import io.radar.sdk.RadarEvent
import io.radar.sdk.h
import io.radar.sdk.model.i
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Entering a weigh station's geofence (Radar's event, to the receiver the Application gave it) posts the visit notification. */
@RunWith(RobolectricTestRunner::class)
class WeighStationVisitTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    @After
    fun stop() = backend.stop()

    private fun visit(enabled: Boolean): String? {
        val koin = GlobalContext.get()
        whileLooping {
            koin.get<SessionRepository>(named<DefaultSessionRepository>()).setSelectedEnvironment(EnvironmentConfig.CUSTOM)
            koin.get<ComplexUseCase<UserLoginParams, UserEntity>>(named<LogInUserUseCase>())
                .getResult(UserLoginParams("driver@example.com", "diesel-2024"))
            koin.get<SaveNotificationSettingUseCase>(named<SaveNotificationSettingUseCase>()).getResult(PushNotificationSettingUpdateEntity("weigh_station_visit", enabled))
        }
        h.raiseEvents(RadarEvent(i.USER_ENTERED_GEOFENCE, "weigh-station", "301", null))
        val deadline = System.currentTimeMillis() + if (enabled) 10_000 else 1_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return notifications.allNotifications.singleOrNull()?.let { shadowOf(it).contentText?.toString() }
    }

    @Test
    fun theVisitNotificationNamesTheStationAndItsLastStatus() {
        assertEquals("You're at I-55 Braidwood Scale. Last reported: Open.", visit(enabled = true))
    }

    @Test
    fun noNotificationWhileTheDriverHasTheVisitNotificationOff() {
        assertEquals(null, visit(enabled = false))
    }
}
