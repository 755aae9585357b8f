package com.brarilia.brarilia.weighstations

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.databinding.DialogBackgroundLocationWeighStationsExplainerBinding
import com.brarilia.brarilia.databinding.FragmentFindFuelBinding
import com.brarilia.brarilia.fuelsearch.ShadowMapView
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.weighstations.fragment.WeighStationMiniDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The ways a driver reaches weigh stations from the app's start, on the stand-in backend and the host's map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class WeighStationEntriesTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }

    /**
     * The Find Fuel tab's weigh-station mode, without location all the time, explains why; the driver goes to
     * the settings, allows it there and comes back to the weigh-station mode.
     */
    @Test
    fun theWeighModeExplainsBackgroundLocationFirst() {
        appGraph()
        val shell = open(MainNavigationActivity::class.java,
            MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL))
        val findFuel = shell.get().findFuelInstance
        val tabs = (findFuel.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionMap.tabsMapMode
        tabs.getTabAt(2)!!.select()
        val explainer = { findFuel.childFragmentManager.findFragmentByTag("BackgroundLocationExplainer") }
        waitFor { explainer()?.isResumed == true }
        DialogBackgroundLocationWeighStationsExplainerBinding.bind(explainer()!!.requireView()).buttonContinue.tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(shell.get()).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(shell.get()).nextStartedActivity.action)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        shell.pause().resume()
        waitFor { explainer() == null && findFuel.mapModeSection!!.mapModeState == MapModeState.WeighStation }

        assertEquals(null, explainer())
        assertEquals(MapModeState.WeighStation, findFuel.mapModeSection!!.mapModeState)
    }

    /** The launcher's activity (the splash) opened with a weigh station's [id]; the screen it hands over to. */
    private fun splash(id: String): Intent {
        appGraph()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("weigh-station-id", id)
        val splash = open(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    /** The launcher's splash opened with a weigh station's id hands it to the main screen, whose map shows its card. */
    @Test
    fun theSplashOpensAWeighStationsCard() {
        val next = splash("301")
        val destination = next.getParcelableExtra<AppLinkDestination>("app-link") as AppLinkDestination.WeighStationDetails
        assertEquals("I-55 Braidwood Scale", destination.weighStation.name)

        val findFuel = open(MainNavigationActivity::class.java, next).get().findFuelInstance
        val card = { findFuel.childFragmentManager.findFragmentByTag("WeighStationMiniDetailsFragment") as WeighStationMiniDetailsFragment? }
        waitFor { card()?.isResumed == true }
        assertEquals("I-55 Braidwood Scale", card()!!.viewBinding.textName.text.toString())
    }

    /** The error path: a station the backend doesn't know is said so, and the main screen opens as it is. */
    @Test
    fun anUnknownWeighStationOpensTheMainScreen() {
        val next = splash("999")

        assertEquals("Weigh station not found", ShadowToast.getTextOfLatestToast())
        assertEquals(MainNavigationActivity::class.java.name, next.component!!.className)
        assertEquals(null, next.extras!!.get("app-link"))
    }
}
