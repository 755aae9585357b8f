package com.brarilia.brarilia.authentication

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.authentication.fragment.SessionExpiredDialog
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.goOnline
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** A session the backend ended (both tokens expired) logs the driver out of the main screen and asks to sign in again. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiredTest {
    private val backend = StandInBackend.start()
    private var shell: ActivityController<MainNavigationActivity>? = null

    @After
    fun stop() {
        shell?.pause()?.stop()?.destroy()
        backend.stop()
    }

    @Test
    fun anEndedSessionLogsOutAndTheDialogClosesOnSignIn() {
        val session = appGraph().get<SessionRepository>(named<DefaultSessionRepository>())
        goOnline()
        // A month later: the access and refresh tokens have both run out on the backend.
        backend.advanceClock(31L * 24 * 3600)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.DASHBOARD)
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        val activity = shell!!.get()

        fun dialog() = activity.supportFragmentManager.fragments.firstOrNull { it is SessionExpiredDialog } as SessionExpiredDialog?
        waitFor { dialog() != null }
        // Each request that the ended session refused may have asked for the dialog: sign in on each.
        var asked = 0
        while (dialog() != null && asked++ < 5) {
            val button = dialog()!!.requireView().requireViewById<View>(R.id.buttonLogin)
            waitFor { button.isEnabled }
            assertNull(whileLooping { session.getUser() }.dataOrNull)
            activity.sessionReady = true
            button.tap()
            assertFalse(activity.sessionReady)
        }
        assertNull(dialog())
    }
}
