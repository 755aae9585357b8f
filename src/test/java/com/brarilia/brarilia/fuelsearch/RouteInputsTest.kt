package com.brarilia.brarilia.fuelsearch

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.rewards.appGraph
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** J50 from the map's route inputs: the two places picked there are searched as a route (the view model's merged streams). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class RouteInputsTest {
    private val backend = StandInBackend.start()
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

    @Test
    fun theStopsBetweenTheTwoPickedPlacesFillTheDrawer() {
        appGraph()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        val fragment = shell!!.get().findFuelInstance
        assertTrue(waitFor { fragment.map != null })
        fragment.mapSection!!.onFragmentResumed()
        // What FindFuelActionHandler does with the places picked under the route's two inputs.
        val place = { id: String, name: String, point: PointEntity -> PlaceUiModel.SearchedPlaceUiModel(PlaceEntity(id, name, location = point), false) }
        fragment.viewModel.selectDestinationPlace(place("chicago", "Chicago", PointEntity(41.88, -87.63)))
        fragment.viewModel.selectPlace(place("south", "Altamont", PointEntity(38.9, -88.6)), MapModeState.Fuel)
        val listed = { fragment.bottomDrawerSection!!.getTruckStopAdapter().truckStops.map { it.name } }
        assertTrue(listed().toString(), waitFor { listed() == listOf("Prairie Fuel Center", "Crossroads Travel Plaza") })
    }
}
