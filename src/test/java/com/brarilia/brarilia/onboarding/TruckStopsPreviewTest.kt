package com.brarilia.brarilia.onboarding

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.koin.core.context.GlobalContext
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.experiments.ExperimentSettings
import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.onboarding.pages.fragment.TruckStopsPreviewFragment
import com.brarilia.brarilia.onboarding.view.TruckStopPreviewView
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The first run's truck-stop preview, which the magic moment's list variant shows, with the device's location. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class TruckStopsPreviewTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var opened: ActivityController<OnBoardingActivity>? = null

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        serveExperiment(GlobalContext.get(), ExperimentSettings.ONBOARDING_MAGIC_MOMENT_KEY, null)
        stopKoin()
        backend.stop()
    }

    /**
     * Under the magic moment's list variant, a first run with the location allowed shows the priced truck stops
     * near the driver from the backend, with the savings testimonials; continue opens the main screen.
     */
    @Test
    fun theListVariantShowsThePricedTruckStopsNearTheDriver() {
        serveExperiment(appGraph(null), ExperimentSettings.ONBOARDING_MAGIC_MOMENT_KEY, OnboardingMagicMomentEntity.List.value)
        // A second priced stop within the page's 50 miles, beside the seed's Joliet stop.
        backend.truckStops.add(backend.truckStops.first().deepCopy().apply {
            addProperty("id", "1005")
            addProperty("name", "Des Plaines Fuel Stop")
            addProperty("latitude", 41.61)
        })
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.53
            longitude = -88.08
            time = System.currentTimeMillis()
        })
        // A first run as the splash opens it: the welcome page, then continue.
        val intent = Intent().setClassName(context, "com.brarilia.brarilia.onboarding.OnBoardingActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        opened = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup()
        val activity = opened!!.get()
        fun page() = activity.supportFragmentManager.findFragmentById(R.id.containerFragment)
        page()!!.requireView().requireViewById<View>(R.id.buttonContinue).tap()

        waitFor { page() is TruckStopsPreviewFragment }
        val preview = page() as TruckStopsPreviewFragment
        val rows = preview.viewBinding.truckStopsContainer
        waitFor { rows.childCount == 2 }
        assertEquals(listOf("Prairie Fuel Center", "Des Plaines Fuel Stop"),
            (0 until rows.childCount).map { (rows.getChildAt(it) as TruckStopPreviewView).binding.truckStopName.text.toString() })
        waitFor { (preview.viewBinding.carousalRecyclerView.adapter?.itemCount ?: 0) > 0 }
        assertTrue((preview.viewBinding.carousalRecyclerView.adapter?.itemCount ?: 0) > 0)

        preview.viewBinding.buttonContinue.tap()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainNavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A rotation on the preview keeps the page, and the lists it loads again fill it again. */
    @Test
    fun aRotationKeepsThePreviewPage() {
        serveExperiment(appGraph(null), ExperimentSettings.ONBOARDING_MAGIC_MOMENT_KEY, OnboardingMagicMomentEntity.List.value)
        backend.truckStops.add(backend.truckStops.first().deepCopy().apply {
            addProperty("id", "1005")
            addProperty("latitude", 41.61)
        })
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.53
            longitude = -88.08
            time = System.currentTimeMillis()
        })
        val intent = Intent().setClassName(context, "com.brarilia.brarilia.onboarding.OnBoardingActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        opened = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup()
        fun page() = opened!!.get().supportFragmentManager.findFragmentById(R.id.containerFragment)
        page()!!.requireView().requireViewById<View>(R.id.buttonContinue).tap()
        waitFor { ((page() as? TruckStopsPreviewFragment)?.viewBinding?.carousalRecyclerView?.adapter?.itemCount ?: 0) > 0 }

        opened!!.recreate()
        val preview = page() as TruckStopsPreviewFragment
        val replayed = preview.viewBinding.carousalRecyclerView.adapter
        // The testimonials that the page loads again reach the same view.
        waitFor { preview.viewBinding.carousalRecyclerView.adapter !== replayed }
        assertEquals(2, preview.viewBinding.truckStopsContainer.childCount)
        assertTrue((preview.viewBinding.carousalRecyclerView.adapter?.itemCount ?: 0) > 0)
    }
}
