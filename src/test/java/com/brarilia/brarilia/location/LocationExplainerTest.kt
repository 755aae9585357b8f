package com.brarilia.brarilia.location

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.amplitude.experiment.Variant
import com.amplitude.experiment.d
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.fuelsearch.HostMap
import com.brarilia.brarilia.fuelsearch.ShadowMapView
import com.brarilia.brarilia.location.dialog.MapLocationRequiredDialog
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.onboarding.ShadowLocationServices
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.whileLooping
import java.time.Duration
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

/** The Find Fuel tab's map asks for the location through its explainer, when the flag that forces it is on. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the extra instrumented package): with the map tests' sandbox shared, FindFuelTabTest's weigh
// stations came back empty after this test in the full suite.
@Config(shadows = [ShadowMapView::class, ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.maps", "com.google.android.gms.location", "com.brarilia.brarilia.location.dialog"])
class LocationExplainerTest {
    private val backend = StandInBackend.start()
    private val koin = appGraph()
    private var shell: ActivityController<MainNavigationActivity>? = null

    @After
    fun stop() {
        shell?.pause()?.stop()?.destroy()
        flag(null)
        stopKoin()
        backend.stop()
    }

    /** The map's force-location flag, as the Experiment host would give it (the client outlives a test). */
    private fun flag(variant: Variant?) {
        val experiments = koin.get<AmplitudeExperimentsManager>()
        whileLooping { experiments.experimentsClient ?: experiments.initializeSynchronously() }
        (experiments.experimentsClient as d).g.put("android-map-force-location", variant)
    }

    @Test
    fun theMapsExplainerAsksForLocationAndARefusalTurnsItsButtonToTheSettings() {
        flag(Variant("on"))
        val intent = MainNavigationActivity.createIntent(ApplicationProvider.getApplicationContext(), initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)
        val main = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).also { shell = it }.setup().get()
        val fragment = main.findFuelInstance
        val shown = { fragment.childFragmentManager.findFragmentByTag("MapLocationRequiredDialog") as MapLocationRequiredDialog? }
        repeat(400) { if (shown()?.view == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) } }
        val binding = shown()!!.viewBinding
        assertEquals(main.getString(R.string.description_map_location_required), binding.textDescription.text.toString())

        binding.buttonTurnOn.tap()
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.textWarningMessage.visibility)
        assertEquals(main.getString(R.string.action_go_to_settings), binding.actionButton.text.toString())

        // The settings button opens the app's page in the system settings.
        shadowOf(main).clearNextStartedActivities()
        binding.actionButton.tap()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(main.packageName, settings.data?.schemeSpecificPart)

        // The driver, at Joliet, allows the location there and comes back: the explainer closes and the map starts at the driver, listing the stops around them.
        shadowOf(main.application).grantPermissions(*request.requestedPermissions)
        shadowOf(main.application.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.53; longitude = -88.08; time = System.currentTimeMillis() })
        shell!!.pause().stop().restart().start().resume()
        repeat(400) { if (Math.abs(HostMap.camera.target.latitude - 41.53) > 0.1) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) } }
        assertEquals(null, shown())
        assertTrue(fragment.mapSection!!.started)
        assertEquals(HostMap.camera.toString(), 41.53, HostMap.camera.target.latitude, 0.1)
        val listed = { fragment.bottomDrawerSection!!.getTruckStopAdapter().truckStops.map { it.name } }
        repeat(400) { if ("Prairie Fuel Center" !in listed()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) } }
        assertTrue(listed().toString(), "Prairie Fuel Center" in listed())
    }
}
