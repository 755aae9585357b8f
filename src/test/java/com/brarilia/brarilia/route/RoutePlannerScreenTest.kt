package com.brarilia.brarilia.route

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.location.LocationSearchActivity
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.route.fragment.RouteStopsFragment
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragment
import com.brarilia.brarilia.route.fragment.RouteTruckPreferencesFragment
import com.brarilia.brarilia.route.model.RouteStopModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The route planner as Find Fuel opens it from a searched place: a destination, the truck, the trip, handed back. */
@RunWith(RobolectricTestRunner::class)
class RoutePlannerScreenTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private lateinit var navHost: NavHostFragment

    /** The route settings' page now shown, if it is a [T]. */
    private inline fun <reified T> shown(): T? = navHost.childFragmentManager.primaryNavigationFragment as? T

    @Test
    fun theStopsTruckAndTripDetailsBecomeTheRouteSettingsHandedBack() {
        appGraph()
        val origin = RouteStopModel.Place(PlaceEntity("dsm", "Des Moines", location = PointEntity(41.59, -93.62)))
        val intent = RouteSettingsActivity.createIntent(ApplicationProvider.getApplicationContext(), RouteSettingsActivity.SettingsMode.OriginRouteStop(origin))
        val screen = Robolectric.buildActivity(RouteSettingsActivity::class.java, intent).setup()
        val activity = screen.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        this.navHost = navHost

        waitFor { shown<RouteStopsFragment>() != null }
        val rows = RouteStopsFragment.getRoutePlanner(shown<RouteStopsFragment>()!!).getChildAt(0) as RecyclerView
        waitFor { rows.childCount == 2 }
        rows.getChildAt(1).requireViewById<View>(R.id.input_stop_name).tap()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(LocationSearchActivity::class.java.name, search.component!!.className)
        val omaha = LocationSearchResult.Place(PlaceEntity("oma", "Omaha", location = PointEntity(41.25, -95.93)))
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, Intent().putExtra(LocationSearchActivity.KEY_LOCATION_SELECTION_RESULT, omaha))
        waitFor { shown<RouteStopsFragment>()!!.binding.buttonPlanMyRoute.isEnabled }
        shown<RouteStopsFragment>()!!.binding.buttonPlanMyRoute.tap()

        // The driver's truck isn't known yet: its tank and mpg are asked first.
        waitFor { shown<RouteTruckPreferencesFragment>() != null }
        with(shown<RouteTruckPreferencesFragment>()!!.viewBinding) {
            tankSizeEditText.setText("150")
            mpgEditText.setText("6.5")
            buttonNext.tap()
        }
        waitFor { shown<RouteTripDetailsFragment>()?.binding?.listAmenities?.adapter?.itemCount ?: 0 > 0 }
        shown<RouteTripDetailsFragment>()!!.binding.buttonNext.tap()

        waitFor { activity.isFinishing }
        val settings = shadowOf(activity).resultIntent.getParcelableExtra<RouteSettings>("route-settings")!!
        assertEquals(listOf("Des Moines", "Omaha"), settings.stops.map { it.name })
        assertEquals(150, settings.preferences.tankSize)
        assertTrue(activity.isFinishing)
        screen.destroy()
    }

    /** A stop long-pressed and dropped again leaves the add-stop button shown, so the driver can still add a stop. */
    @Test
    fun aDroppedStopLeavesTheAddStopButtonShown() {
        appGraph()
        val origin = RouteStopModel.Place(PlaceEntity("dsm", "Des Moines", location = PointEntity(41.59, -93.62)))
        val intent = RouteSettingsActivity.createIntent(ApplicationProvider.getApplicationContext(), RouteSettingsActivity.SettingsMode.OriginRouteStop(origin))
        val screen = Robolectric.buildActivity(RouteSettingsActivity::class.java, intent).setup()
        navHost = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { shown<RouteStopsFragment>() != null }
        val planner = RouteStopsFragment.getRoutePlanner(shown<RouteStopsFragment>()!!)
        val rows = planner.getChildAt(0) as RecyclerView
        waitFor { rows.childCount == 2 }
        val addStop = planner.getChildAt(1)
        assertEquals(View.VISIBLE, addStop.visibility)
        rows.getChildAt(1).requireViewById<View>(R.id.input_stop_name).performLongClick()
        val now = SystemClock.uptimeMillis()
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, addStop.visibility)
        assertEquals(1f, addStop.alpha, 0f)
        screen.destroy()
    }
}
