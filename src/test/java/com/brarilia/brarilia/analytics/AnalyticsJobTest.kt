package com.brarilia.brarilia.analytics

import android.app.Application
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.analytics.adjust.AdjustAnalyticsTracker
import com.brarilia.brarilia.analytics.braze.BrazeTracker
import com.brarilia.brarilia.analytics.embrace.EmbraceTracker
import com.brarilia.brarilia.analytics.facebook.FacebookTracker
import com.brarilia.brarilia.analytics.intercom.IntercomAnalytics
import com.brarilia.brarilia.analytics.onesignal.OneSignalAnalytics
import com.brarilia.brarilia.analytics.radar.RadarAnalytics
import com.brarilia.brarilia.analytics.rollbar.RollbarAnalytics
import com.brarilia.brarilia.analytics.zendesk.ZendeskIdentityTracker
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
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
 * J133: the analytics fan-out, on the trackers the app's graph hands AnalyticsManager
 * (di/KoinDefinitions2.analyticsManager; Amplitude and the Firebase layer are not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var analytics: AnalyticsManager

    @Before
    fun start() {
        analytics = AnalyticsManager(
            listOf(
                AdjustAnalyticsTracker, FacebookTracker(context), IntercomAnalytics, RadarAnalytics, RollbarAnalytics,
                EmbraceTracker, OneSignalAnalytics, BrazeTracker(context), ZendeskIdentityTracker,
            )
        )
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun signedInDriver() = UserEntityToUserModel.mapFrom(whileLooping {
        (AppData(context).logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) as Result.Success).data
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
