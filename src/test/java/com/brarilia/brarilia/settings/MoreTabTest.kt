package com.brarilia.brarilia.settings

import com.amplitude.experiment.Variant
import com.amplitude.experiment.d
import com.brarilia.brarilia.admintools.AdminToolsActivity
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.domain.featureflag.FeatureFlags
import com.brarilia.brarilia.whileLooping
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.account.ChangePasswordActivity
import com.brarilia.brarilia.loadboard.LoadBoardWrapperActivity
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.notificationsettings.NotificationsSettingsActivity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.settings.fragment.MoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More tab of the main screen, as the app opens it for a signed-in driver, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var email = "driver@example.com"
    private val shell = lazy {
        appGraph(email)
        Robolectric.buildActivity(
            MainNavigationActivity::class.java,
            MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.MORE)
        ).setup()
    }

    @After
    fun stop() {
        if (shell.isInitialized()) shell.value.pause().stop().destroy()
        backend.stop()
    }

    private fun more(): MoreFragment {
        val activity = shell.value.get()
        val fragment = activity.supportFragmentManager.fragments.first { it is MoreFragment } as MoreFragment
        waitFor { fragment.binding.textName.text.isNotEmpty() }
        return fragment
    }

    /** The tab shows the driver and its rows open their screens. */
    @Test
    fun theTabShowsTheDriverAndItsRowsOpenTheirScreens() {
        val more = more()
        val driver = backend.users["driver@example.com"]!!
        assertEquals("${driver["first_name"].asString} ${driver["last_name"].asString}", more.binding.textName.text.toString())
        val shadow = shadowOf(shell.value.get())
        listOf(
            more.binding.textChangePassword to ChangePasswordActivity::class.java,
            more.binding.textNotifications to NotificationsSettingsActivity::class.java,
        ).forEach { (row, screen) ->
            row.tap()
            assertEquals(screen.name, shadow.nextStartedActivity?.component?.className)
        }
        waitFor { more.binding.textLoadBoard.visibility == View.VISIBLE }
        more.binding.textLoadBoard.tap()
        assertEquals(LoadBoardWrapperActivity::class.java.name, shadow.nextStartedActivity?.component?.className)
    }

    /** For a company driver with the admin-tools flag on, the tab shows the admin row, which opens the admin tools. */
    @Test
    fun aCompanyDriverWithTheFlagOpensTheAdminTools() {
        email = "fleet@company.example"
        backend.addUser(backend.users["driver@example.com"]!!.deepCopy().apply { addProperty("email", email); remove("id") })
        val experiments = appGraph(email).get<AmplitudeExperimentsManager>()
        whileLooping { experiments.experimentsClient ?: experiments.initializeSynchronously() }
        (experiments.experimentsClient as d).g.put(FeatureFlags.ADMIN_TOOLS_ENABLED, Variant("on"))
        try {
            val more = more()
            waitFor { more.binding.textAdminTools.visibility == View.VISIBLE }
            more.binding.textAdminTools.tap()
            assertEquals(AdminToolsActivity::class.java.name, shadowOf(shell.value.get()).nextStartedActivity?.component?.className)
        } finally {
            (experiments.experimentsClient as d).g.put(FeatureFlags.ADMIN_TOOLS_ENABLED, null)
        }
    }

    /** Signing out ends the session on the backend. */
    @Test
    fun signingOutEndsTheSession() {
        val more = more()
        assertTrue(backend.accessTokens.isNotEmpty())
        more.binding.buttonSignOut.tap()
        waitFor { backend.accessTokens.isEmpty() }
        assertTrue(backend.accessTokens.isEmpty())
    }
}
