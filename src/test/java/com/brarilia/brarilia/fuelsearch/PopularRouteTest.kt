package com.brarilia.brarilia.fuelsearch

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.adapter.actions.RouteAction
import com.brarilia.brarilia.fuelsearch.adapter.model.RouteItem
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

/** J52's popular routes in the map's drawer (FindFuelEventHandler 29, SearchedPlaceCoroutine). */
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

    /** A tapped popular route turns the map to route search, fills the route inputs with its places and lists the stops between them. */
    @Test
    fun aTappedPopularRouteListsTheStopsAlongIt() {
        appGraph()
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        val fragment = shell!!.get().findFuelInstance
        assertTrue(waitFor { fragment.map != null })
        fragment.mapSection!!.onFragmentResumed()
        val route = RouteItem("Chicago to Altamont", 0, PlaceEntity("chicago", "Chicago", location = PointEntity(41.88, -87.63)), PlaceEntity("south", "Altamont", location = PointEntity(38.9, -88.6)))
        // What the popular routes' row hands its listener when tapped.
        fragment.popularRoutesSection!!.routesAdapter.onRouteClick!!(RouteAction(route))
        assertTrue(fragment.viewModel.viewState is FindFuelFragmentViewState.RouteSearch)
        val listed = { fragment.bottomDrawerSection!!.getTruckStopAdapter().truckStops.map { it.name } }
        assertTrue(listed().toString(), waitFor { listed() == listOf("Prairie Fuel Center", "Crossroads Travel Plaza") })
        assertEquals(setOf("Chicago", "Altamont"), setOf(fragment.bindingHolder!!.y(), fragment.bindingHolder!!.w()).map { it.text.toString() }.toSet())
    }
}
