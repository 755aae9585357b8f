package com.brarilia.brarilia.location

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplitude.experiment.Variant
import com.amplitude.experiment.d
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.location.adapter.Place
import com.brarilia.brarilia.location.model.LocationShortcutOption
import com.brarilia.brarilia.location.viewmodel.LocationSearchViewModel
import com.brarilia.brarilia.location.viewmodel.selectPlace
import com.brarilia.brarilia.location.viewmodel.state.ErrorState
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.goOnline
import com.brarilia.brarilia.onboarding.ShadowLocationServices
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.turnbyturnnavigation.fragment.NavigationEducationalFragment
import com.brarilia.brarilia.turnbyturnnavigation.fragment.TurnByTurnPreviewFragment
import com.brarilia.brarilia.whileLooping
import java.time.Duration
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The driver picks a place on the location screen, as the Navigation tab opens it for the destination. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchTest {
    private val backend = StandInBackend.start()
    private val koin = appGraph()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        screens.reversed().forEach { it.pause().stop().destroy() }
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

    @Test
    fun theTruckStopPickedForTheDestinationComesBackIntoTheNavigationPreview() {
        flags(Variant("on"))
        goOnline()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = Robolectric.buildActivity(MainNavigationActivity::class.java,
            MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)).also { screens += it }.setup().get()
        val menu = main.binding.navigationMainMenu
        waitFor { menu.menu.findItem(R.id.option_dynamic_feature).isVisible }
        menu.selectedItemId = R.id.option_dynamic_feature
        waitFor { main.findNavigationTabFragment?.view != null }
        val navHost = main.findNavigationTabFragment!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is NavigationEducationalFragment }
        shadowOf(main).clearNextStartedActivities()
        val choose = main.getString(R.string.title_choose_destination)
        composeRoot(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == choose } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The location screen the tab started: the driver types a name and taps the backend's truck stop.
        val opened = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(LocationSearchActivity::class.java, opened).also { screens += it }.setup().get()
        assertEquals(choose, screen.supportActionBar!!.title)
        screen.requireViewById<EditText>(R.id.input_place_edit_text).setText("joliet")
        val list = screen.requireViewById<RecyclerView>(R.id.list_locations)
        val row = { (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.text_title)?.text?.toString() == "Prairie Fuel Center" } }
        // The text and the results are debounced: the screen's clock runs while the search does.
        repeat(400) { if (row() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) } }
        row()!!.performClick()
        waitFor { screen.isFinishing }
        shadowOf(main).receiveResult(opened, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        waitFor { navHost.childFragmentManager.primaryNavigationFragment is TurnByTurnPreviewFragment }
        val preview = navHost.childFragmentManager.primaryNavigationFragment as TurnByTurnPreviewFragment
        val rows = preview.binding.routePlanner.getChildAt(0) as RecyclerView
        waitFor { rows.childCount == 2 }
        assertEquals("Prairie Fuel Center", rows.getChildAt(1).requireViewById<TextView>(R.id.input_stop_name).text.toString())
    }

    /** A driver at Effingham's stop types a name; the truck stop's row reads its distance with its unit. */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun aTruckStopRowReadsItsDistanceWithItsUnit() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.12; longitude = -88.5434; time = System.currentTimeMillis() })
        val args = LocationSearchActivity.Args(app.getString(R.string.title_choose_destination))
        val screen = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent(app, LocationSearchActivity::class.java).putExtra("args", args)).also { screens += it }.setup().get()
        screen.requireViewById<EditText>(R.id.input_place_edit_text).setText("joliet")
        val list = screen.requireViewById<RecyclerView>(R.id.list_locations)
        val row = { (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.text_title)?.text?.toString() == "Prairie Fuel Center" } }
        val distance = { row()?.let { row -> listOf(R.id.text_distance, R.id.text_distance_unit).joinToString(" ") { row.requireViewById<TextView>(it).run { if (isShown) text else "" } } } }
        // The truck stops come last, below the cities: the driver scrolls down to them.
        repeat(400) { if (distance() != "167.939 mi") { list.scrollToPosition(list.adapter!!.itemCount - 1); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) } }
        assertEquals("167.939 mi", distance())
    }

    /** The Navigation tab's destination search opens on the driver's current location, a row with no distance. */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun theCurrentLocationRowShowsNoDistanceUnit() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.12; longitude = -88.5434; time = System.currentTimeMillis() })
        val args = LocationSearchActivity.Args(app.getString(R.string.title_choose_destination), LocationShortcutOption.MY_LOCATION)
        val screen = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent(app, LocationSearchActivity::class.java).putExtra("args", args)).also { screens += it }.setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.list_locations)
        val row = { (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.text_title)?.text?.toString() == app.getString(R.string.title_current_location) } }
        repeat(400) { if (row() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) } }
        assertEquals(listOf(false, false), listOf(R.id.text_distance, R.id.text_distance_unit).map { row()!!.requireViewById<View>(it).isShown })
    }

    @Test
    fun aPlaceWhoseDetailsCantBeFoundEndsThePickInAnError() {
        val viewModel = koin.get<LocationSearchViewModel>()
        val place = PlaceEntity(id = "no-such-place", name = "Nowhere")
        whileLooping { viewModel.selectPlace(Ref.ObjectRef<PlaceEntity>().apply { element = place }, Place(place)) }
        waitFor { viewModel.events.value != null }
        assertEquals(ErrorState, viewModel.events.value)
    }
}
