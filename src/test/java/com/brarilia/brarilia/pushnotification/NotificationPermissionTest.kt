package com.brarilia.brarilia.pushnotification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.checkout.event.CheckoutClosedEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.fuelsearch.ShadowMapView
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.pushnotification.dialog.NotificationPermissionDialog
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** With notifications off, the Find Fuel map asks for them once a reservation changes; shown, the ask is dated; "not now" closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class NotificationPermissionTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var shell: ActivityController<MainNavigationActivity>? = null

    @After
    fun stop() {
        shell?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun waitFor(seconds: Int = 20, ready: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (ready()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun theMapAsksForNotificationsAndNotNowClosesTheDatedAsk() {
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val session = appGraph().get<SessionRepository>(named<DefaultSessionRepository>())
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        val fragment = shell!!.get().findFuelInstance
        assertTrue(waitFor { fragment.map != null })
        fragment.mapSection!!.onFragmentResumed()
        waitFor(1) { false }

        // A reservation changed (the main screen's view model posts this after a pushed reservation event): the map's popups are looked up.
        CheckoutEventBus.postEvent(CheckoutClosedEvent)

        val ask = { fragment.childFragmentManager.findFragmentByTag("PushNotificationPermissionUpsellDialog") as NotificationPermissionDialog? }
        assertTrue(waitFor { ask()?.view != null })
        val view = ask()!!.requireView()
        assertEquals("Alerts you care about", view.requireViewById<TextView>(R.id.title).text.toString())
        assertTrue(waitFor { whileLooping { session.getPushNotificationsUpsellLastSeen() }.dataOrNull != null })

        view.requireViewById<TextView>(R.id.button_cancel).tap()
        assertTrue(waitFor { ask() == null })
        assertNull(fragment.popupsSection!!.pushDialogDelegate)
    }
}
