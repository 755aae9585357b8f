package com.brarilia.brarilia.fuelsearch

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.rewards.appGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The popular routes in the map's drawer (FindFuelEventHandler 22 and 29, SearchedPlaceCoroutine). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class PopularRouteTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var shell: ActivityController<MainNavigationActivity>? = null

    @After
    fun stop() {
        shell?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun waitFor(ready: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (ready()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The drawer's Popular page lists its routes; a tapped one turns the map to route search, fills the route inputs with its places and lists the stops between them; Back lists the stops around the map again. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aTappedPopularRouteListsTheStopsAlongIt() {
        appGraph()
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        val fragment = shell!!.get().findFuelInstance
        assertTrue(waitFor { fragment.map != null })
        fragment.mapSection!!.onFragmentResumed()
        val drawer = fragment.bindingHolder!!.q()
        drawer.sectionTabs.getTabAt(1)!!.select()
        val list = drawer.sectionPopularRoutes.listRoutes
        val rows = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title_text)?.text.toString() } }
        // Its three routes side by side, the first on the screen.
        assertTrue(rows().toString(), waitFor { rows() == listOf("Joliet to Amarillo") })
        assertEquals(3, list.adapter!!.itemCount)
        // Taps within half a second of the clock's start are dropped as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.getChildAt(0).performClick()
        assertTrue(fragment.viewModel.viewState is FindFuelFragmentViewState.RouteSearch)
        val listed = { fragment.bottomDrawerSection!!.getTruckStopAdapter().truckStops.map { it.name } }
        assertTrue(listed().toString(), waitFor { listed() == listOf("Prairie Fuel Center", "Lone Mesa Truck Stop") })
        assertEquals(setOf("Joliet, IL", "Amarillo, TX"), setOf(fragment.bindingHolder!!.y(), fragment.bindingHolder!!.w()).map { it.text.toString() }.toSet())
        // Back lists the stops around the map again (Amarillo's, where the search moves it), as after a planned route.
        shell!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(listed().toString(), waitFor { fragment.viewModel.viewState is FindFuelFragmentViewState.LocationSearch && listed() == listOf("Lone Mesa Truck Stop") })
    }
}
