package com.brarilia.brarilia.fuelsearch

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.rewards.appGraph
import org.junit.After
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.gms.maps.model.LatLng
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The Find Fuel tab as the app opens it for a signed-in driver, on the stand-in backend and the host's map ([HostMap]). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class FindFuelTabTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var shell: ActivityController<MainNavigationActivity>? = null

    @After
    fun stop() {
        shell?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun openFindFuel(): FindFuelFragment {
        appGraph()
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        return shell!!.get().findFuelInstance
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

    /** The tab with its map, after the map section's start-up as the location check leaves it without a location permission. */
    private fun openMap(): FindFuelFragment {
        val fragment = openFindFuel()
        assertTrue(waitFor { fragment.map != null })
        fragment.mapSection!!.onFragmentResumed()
        waitFor(1) { false }
        return fragment
    }

    /** J47: the driver pans the Find Fuel map to an area, and its truck stops from the backend fill the drawer's list. */
    @Test
    fun panningTheMapListsTheStopsOfTheArea() {
        val fragment = openMap()
        HostMap.panTo(LatLng(41.52, -88.08), 7f)
        val drawer = fragment.bottomDrawerSection!!
        val count = fragment.bindingHolder!!.r().tvNumberResults
        assertTrue(count.text.toString(), waitFor { count.text == "2 Stops found" })
        // Joliet's stop and Effingham's, 170 miles away, within the 200-mile search area; Amarillo's is not.
        assertEquals(listOf("Prairie Fuel Center", "Crossroads Travel Plaza"), drawer.getTruckStopAdapter().truckStops.map { it.name })
        assertEquals(2, fragment.bindingHolder!!.r().listTruckStops.adapter!!.itemCount)
    }
}
