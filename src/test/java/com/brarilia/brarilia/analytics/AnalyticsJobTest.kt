package com.brarilia.brarilia.analytics

import android.app.Application
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.analytics.adjust.AdjustAnalyticsTracker
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.rewards.appGraph
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import io.embrace.android.embracesdk.Embrace
import io.intercom.android.sdk.Intercom
import io.radar.sdk.h
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The analytics fan-out, on the trackers the app's graph hands AnalyticsManager
 * (di/KoinDefinitions2.analyticsManager; the Firebase layer is not in the build).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var analytics: AnalyticsManager

    /** The fan-out as the app's graph builds it (di/KoinDefinitions2.analyticsManager), on the running Application. */
    @Before
    fun start() {
        analytics = GlobalContext.get().get()
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun signedInDriver() = UserEntityToUserModel.mapFrom(whileLooping {
        (appGraph().get<SessionRepository>(named<DefaultSessionRepository>()).getUser() as Result.Success).data
    })

    @Test
    fun theSignedInDriverIsIdentifiedAndTheirEventsReachTheTrackers() {
        val driver = signedInDriver()
        analytics.identify(driver)

        assertEquals(driver.email, Intercom.client().registration!!.email)
        assertEquals(driver.entity.id, Embrace.getInstance().userIdentifier)
        assertEquals(driver.email, AdjustAnalyticsTracker.userId)
        assertEquals(driver.entity.id, h.userUpdates.last().getString("userId"))

        analytics.track(GenericEvent("Owner operator"))
        val event = Intercom.client().events.single()
        assertEquals("Choose driver type", event.name)
        assertEquals(mapOf("driver Type" to "Owner operator"), event.metadata)
        val amplitude = (com.brarilia.brarilia.analytics.amplitude.AmplitudeTracker.amplitudeClient.value as com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager).amplitudeClient!!
        assertEquals(driver.entity.id, amplitude.events.last().userId)
        assertEquals("Choose driver type", amplitude.events.last().eventType)
    }

    @Test
    fun aScreensEventReachesEveryTrackerAndAFacebookStandardEventOnlyFacebook() {
        analytics.registerEvent(AnalyticEvent.FacebookStandardEvent("fb_mobile_search", mapOf("search" to "diesel")))
        assertTrue(Intercom.client().events.isEmpty())

        analytics.registerEvent(AnalyticEvent.SaveLanguageChoice("es"))
        val event = Intercom.client().events.single()
        assertEquals("Save language choice", event.name)
    }

    @Test
    fun afterSignOutScreenViewsAreNotSentUntilTheNextDriverSignsIn() {
        analytics.identify(signedInDriver())
        analytics.reset()

        analytics.track(ViewDashboardScreenEvent.viewDashboardScreen)
        assertTrue(Intercom.client().events.isEmpty())

        analytics.identify(signedInDriver())
        analytics.track(ViewDashboardScreenEvent.viewDashboardScreen)
        assertEquals("View dashboard screen", Intercom.client().events.single().name)
    }
}
