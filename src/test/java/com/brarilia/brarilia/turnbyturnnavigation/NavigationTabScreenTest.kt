package com.brarilia.brarilia.turnbyturnnavigation

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.experiment.Variant
import com.amplitude.experiment.d
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.location.LocationSearchActivity
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.goOnline
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.fragment.NavigationEducationalFragment
import com.brarilia.brarilia.turnbyturnnavigation.fragment.TurnByTurnPreviewFragment
import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationModelHolder
import com.brarilia.brarilia.turnbyturnnavigation.service.LocationTracker
import com.brarilia.brarilia.turnbyturnnavigation.service.NavigationTrackingService
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.test.core.app.ApplicationProvider

/** The main screen's Navigation tab teaches, previews the chosen route (directions from the stand-in backend) and starts it. */
@RunWith(RobolectricTestRunner::class)
class NavigationTabScreenTest {
    private val backend = StandInBackend.start()
    private val koin = appGraph()
    private var host: ActivityController<MainNavigationActivity>? = null

    @After
    fun stop() {
        host?.pause()?.stop()?.destroy()
        flags(null)
        stopKoin()
        backend.stop()
    }

    /** The Navigation tab's flags, as the Experiment host would give them (the clients outlive a test). */
    private fun flags(variant: Variant?) {
        val experiments = koin.get<AmplitudeExperimentsManager>()
        whileLooping { experiments.experimentsClient ?: experiments.initializeSynchronously() }
        listOf("android-navigation-tab", "android-turn-by-turn").forEach { (experiments.experimentsClient as d).g.put(it, variant) }
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun place(id: String, name: String, lat: Double, lng: Double) =
        Intent().putExtra(LocationSearchActivity.KEY_LOCATION_SELECTION_RESULT, LocationSearchResult.Place(PlaceEntity(id, name, location = PointEntity(lat, lng))))

    @Test
    fun theEducationLeadsToThePreviewOfTheChosenRouteWhoseGoStartsNavigating() {
        flags(Variant("on"))
        goOnline()
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java,
            MainNavigationActivity.createIntent(ApplicationProvider.getApplicationContext(), initialPage = MainNavigationActivity.InitialPage.FIND_FUEL))
            .also { host = it }.setup().get()
        val menu = activity.binding.navigationMainMenu
        waitFor { menu.menu.findItem(R.id.option_dynamic_feature).isVisible }
        menu.selectedItemId = R.id.option_dynamic_feature
        waitFor { activity.findNavigationTabFragment?.view != null }
        val tab = activity.findNavigationTabFragment!!
        val navHost = tab.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is NavigationEducationalFragment }
        shadowOf(activity).clearNextStartedActivities()

        val choose = activity.getString(R.string.title_choose_destination)
        composeRoot(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == choose } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(LocationSearchActivity::class.java.name, search.component!!.className)
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, place("omaha", "Omaha", 41.25, -95.93))
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is TurnByTurnPreviewFragment }

        // No location fix here: the origin is chosen like the destination, from its row.
        val preview = navHost.childFragmentManager.primaryNavigationFragment as TurnByTurnPreviewFragment
        val rows = preview.binding.routePlanner.getChildAt(0) as RecyclerView
        waitFor { rows.childCount == 2 }
        assertEquals("Omaha", rows.getChildAt(1).requireViewById<TextView>(R.id.input_stop_name).text.toString())
        rows.getChildAt(0).requireViewById<View>(R.id.input_stop_name).tap()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, place("dsm", "Des Moines", 41.59, -93.62))
        waitFor { preview.binding.unitLayout.visibility == View.VISIBLE }

        preview.binding.buttonGo.tap()
        val navigation = shadowOf(activity).nextStartedActivity
        assertEquals(TurnByTurnNavigationActivity::class.java.name, navigation.component!!.className)
        assertEquals(listOf("Des Moines", "Omaha"), navigation.getParcelableArrayListExtra<RouteStopModel>("stops")!!.map { it.name })
    }

    /** The running screen's "Remove next stop" drops the next stop, and the route followed goes on to the one after it. */
    @Test
    fun removingTheNextStopWhileNavigatingReroutesToTheStopAfterIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val stops = arrayListOf<RouteStopModel>(
            RouteStopModel.Place(PlaceEntity("dsm", "Des Moines", location = PointEntity(41.59, -93.62))),
            RouteStopModel.Place(PlaceEntity("atl", "Atlantic", location = PointEntity(41.40, -95.01))),
            RouteStopModel.Place(PlaceEntity("oma", "Omaha", location = PointEntity(41.25, -95.93))),
        )
        // The preview's directions, as its Go hands them on.
        val directions = koin.get<TurnByTurnNavigationViewModel>()
        directions.requestDirections(stops, false)
        waitFor { directions.routeLiveData.value != null }
        NavigationModelHolder.navigationModel = directions.routeLiveData.value!!.fastestRoute
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val tracking = Robolectric.buildService(NavigationTrackingService::class.java).create()
        val service = Intent(app, NavigationTrackingService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, ComponentName(app, NavigationTrackingService::class.java), tracking.get().onBind(service))
        val screen = Robolectric.buildActivity(TurnByTurnNavigationActivity::class.java,
            Intent(app, TurnByTurnNavigationActivity::class.java).putParcelableArrayListExtra("stops", stops)).setup()
        val start = NavigationModelHolder.navigationModel!!.geometry.coordinates.first()
        LocationTracker.updates.tryEmit(Location("gps").apply { latitude = start.latitude; longitude = start.longitude })
        val sheet = screen.get().binding
        waitFor { sheet.textRemoveNextStop.isShown }

        sheet.textRemoveNextStop.tap()
        waitFor { NavigationModelHolder.navigationModel?.legs?.size == 1 }
        assertEquals(listOf("Omaha"), screen.get().viewModel.stops!!.drop(1).map { it.name })
        assertEquals(1, NavigationModelHolder.navigationModel!!.legs.size)
        screen.destroy()
        tracking.destroy()
    }
}
