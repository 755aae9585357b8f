package com.brarilia.brarilia.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.deeplink.AppLinksActivity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.data.magictokens.DefaultMagicTokensRepository
import com.brarilia.brarilia.domain.magictokens.repository.MagicTokensRepository
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams
import com.brarilia.brarilia.login.LinkExpiredActivity
import com.brarilia.brarilia.notificationsettings.NotificationsSettingsActivity
import com.brarilia.brarilia.parking.ParkingInfoActivity
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import io.intercom.android.sdk.activities.IntercomSheetActivity
import org.koin.core.context.GlobalContext
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.route.RouteSettingsActivity
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** An app link opens through the router and the main screen, for a signed-in driver who finished onboarding. */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityController<*>>()

    init {
        appGraph()
        whileLooping { session().setOnboardingCompleted(true) }
        goOnline()
    }

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private fun session() = GlobalContext.get().get<SessionRepository>(named<DefaultSessionRepository>())

    /** What the activity started next, waiting while its view models load on the stand-in backend. */
    private fun nextStarted(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shadowOf(activity).nextStartedActivity
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** Taps the link: the router's hand-over to the main screen. */
    private fun route(path: String): Intent {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.brarilia.com/$path"))
        val main = nextStarted(launch(AppLinksActivity::class.java, link))!!
        assertEquals(MainNavigationActivity::class.java.name, main.component?.className)
        return main
    }

    /** The screen the main screen opens from the router's hand-over. */
    private fun open(path: String): String? = nextStarted(launch(MainNavigationActivity::class.java, route(path)))?.component?.className

    /** A link to a screen. */
    @Test
    fun theNotificationsLinkOpensTheNotificationSettings() {
        assertEquals(NotificationsSettingsActivity::class.java.name, open("notifications"))
    }

    /** The route planner's link opens the planner from the find-fuel tab. */
    @Test
    fun theRoutePlannerLinkOpensTheRoutePlanner() {
        assertEquals(RouteSettingsActivity::class.java.name, open("route_planner"))
    }

    /** A truck stop's link opens its details; an unknown stop's link says it was not found. */
    @Test
    fun aTruckStopLinkOpensItsDetailsAndAnUnknownOneSaysItWasNotFound() {
        assertEquals("com.brarilia.brarilia.truckstop.TruckStopDetailsActivity", open("truck_stop?id=1001"))
        assertTrue(route("truck_stop?id=999999").getBooleanExtra("handle_intercom_message", false))
        assertEquals(app.getString(com.brarilia.brarilia.R.string.title_truck_stop_not_found), ShadowToast.getTextOfLatestToast())
    }

    /** An unknown stop's link that reaches a running main screen leaves the driver there: no messenger opens. */
    @Test
    fun aLinkThatReachesARunningMainScreenOpensNoMessenger() {
        val main = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent(app, MainNavigationActivity::class.java)).also { opened += it }.setup()
        main.newIntent(route("truck_stop?id=999999"))
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), IntercomSheetActivity::class.java.name in started)
    }

    /** A stop's parking link opens its details, which open its parking report. */
    @Test
    fun aParkingLinkOpensTheParkingReport() {
        val details = nextStarted(launch(MainNavigationActivity::class.java, route("tsd_parking_submission?id=1001")))!!
        assertEquals(ParkingInfoActivity::class.java.name, nextStarted(launch(TruckStopDetailsActivity::class.java, details))?.component?.className)
    }

    /** A magic link signs its driver in and opens the main screen; once used, it opens the expired-link screen. */
    @Test
    fun aMagicLinkSignsTheDriverInOnce() {
        whileLooping {
            GlobalContext.get().get<MagicTokensRepository>(named<DefaultMagicTokensRepository>())
                .requestMagicToken(LoginLinkParams(email = "owner@example.com"))
        }
        val link = backend.messagesTo("owner@example.com").last().substringAfter("links.brarilia.com/")
        route(link)
        assertEquals("owner@example.com", whileLooping { session().getUser() }.dataOrNull?.email)
        assertEquals(LinkExpiredActivity::class.java.name, open(link))
    }

    /** The support link opens the support chat from the main screen. */
    @Test
    fun theSupportLinkOpensTheSupportChat() {
        assertEquals(IntercomSheetActivity::class.java.name, open("support"))
    }
}
