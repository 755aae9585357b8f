package com.brarilia.brarilia.fuelsearch

import android.Manifest
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import android.app.Activity
import com.brarilia.brarilia.databinding.FragmentFindFuelBinding
import com.brarilia.brarilia.fuelsearch.adapter.actions.SearchedPlaceAction
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchedPlaceItem
import android.content.Intent
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.truckstops.entity.RoutePreferencesEntity
import com.brarilia.brarilia.fuelsearch.model.TruckStopItem
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.model.RouteStopModel
import org.junit.Assert.assertEquals
import android.app.Application
import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.whileLooping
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

/** What the driver picks on the map: a searched city in weigh-station mode, the route inputs' two places, the optimize button on the planner's route. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class MapPicksTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var shell: ActivityController<MainNavigationActivity>? = null

    @After
    fun stop() {
        shell?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun waitFor(seconds: Int = 60, ready: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (ready()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun openMap(): FindFuelFragment {
        appGraph()
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        val fragment = shell!!.get().findFuelInstance
        // The map's location check asks for the location; the driver allows it, and the map starts.
        assertTrue(waitFor { fragment.map != null && shadowOf(shell!!.get()).lastRequestedPermission != null })
        val ask = shadowOf(shell!!.get()).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        shell!!.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        assertTrue(waitFor { fragment.mapSection!!.started })
        // The host has no location settings service: the map first settles on its default area, whose search
        // must end before a test moves the map (the later search wins), as in FindFuelTabTest.
        waitFor(10) { fragment.mapSection!!.hasHandledLocationDecline && fragment.bindingHolder!!.r().tvNumberResults.text.isNotEmpty() }
        waitFor(1) { false }
        return fragment
    }

    /** The route inputs' places are searched as a route (the view model's merged streams), its stops fill the drawer, and both picks go to the search history. */
    @Test
    fun theStopsBetweenTheTwoPickedPlacesFillTheDrawer() {
        val fragment = openMap()
        // What FindFuelActionHandler does with the places picked under the route's two inputs.
        val place = { id: String, name: String, point: PointEntity -> PlaceUiModel.SearchedPlaceUiModel(PlaceEntity(id, name, location = point), false) }
        fragment.viewModel.selectDestinationPlace(place("chicago", "Chicago", PointEntity(41.88, -87.63)))
        fragment.viewModel.selectPlace(place("south", "Altamont", PointEntity(38.9, -88.6)), MapModeState.Fuel)
        val listed = { fragment.bottomDrawerSection!!.getTruckStopAdapter().truckStops.map { it.name } }
        assertTrue(listed().toString(), waitFor { listed() == listOf("Prairie Fuel Center", "Crossroads Travel Plaza") })
        // Both picks are kept in the search history.
        val saved = whileLooping { fragment.viewModel.fetchSearchedPlaces(emptyList()) }.map { (it as PlaceUiModel.SearchedPlaceUiModel).name }
        assertTrue(saved.toString(), saved.containsAll(listOf("Chicago", "Altamont")))
    }

    /** Plans Chicago→Altamont with [preferences] on the planner (Plan my route hands it back to Find Fuel). */
    private fun planChicagoToAltamont(preferences: RoutePreferencesEntity, fragment: FindFuelFragment = openMap()): FindFuelFragment {
        fragment.bindingHolder!!.s().textSearchedLocation.performClick()
        val activity = shadowOf(shell!!.get())
        val stops = listOf(PlaceEntity("chicago", "Chicago", location = PointEntity(41.88, -87.63)), PlaceEntity("south", "Altamont", location = PointEntity(38.9, -88.6)))
        val planned = Intent().putExtra("route-settings", RouteSettings(preferences, stops.map { RouteStopModel.Place(it) }))
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, planned)
        assertTrue(waitFor { fragment.viewModel.routeSearchedResult != null })
        return fragment
    }

    /** Plans Chicago→Altamont with [preferences], taps optimize; the tabs and the shown plan's stop names. */
    private fun optimizeChicagoToAltamont(preferences: RoutePreferencesEntity): Pair<TabLayout, () -> List<String>> {
        val fragment = planChicagoToAltamont(preferences)
        fragment.bindingHolder!!.s().buttonRoute.performClick()
        return fragment.bindingHolder!!.q().layoutRouteTabs.tabsRoutes to { fragment.viewModel.optimizedRouteItems.filterIsInstance<TruckStopItem>().map { it.truckStop.name } }
    }

    /** The words of [list]'s rows that lie on the screen. */
    private fun rowsOnScreen(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
        .map { words(it) }

    private fun words(view: View): String = if (view is ViewGroup) (0 until view.childCount).map { words(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ") else (view as? TextView)?.takeIf { it.isShown }?.text?.toString().orEmpty()

    /** At a phone's size: the planned route's stops are the drawer's rows in place of the nearby ones; optimized, the plans' tabs and the chosen plan's rows show; cleared, the nearby ones and the Nearby / Popular / Recent tabs come back. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theDrawerShowsThePlannedRouteThenEachPlanUnderItsTab() {
        val fragment = openMap()
        val drawer = fragment.bindingHolder!!.q()
        val nearby = { rowsOnScreen(drawer.containerTruckStop.listTruckStops) }
        val routeStops = { rowsOnScreen(drawer.sectionRoute.recyclerTruckStops) }
        // The driver's area, Amarillo's, lists its stop.
        HostMap.panTo(LatLng(35.2, -101.9), 7f)
        assertTrue(waitFor { nearby().any { "Lone Mesa Truck Stop" in it } })
        // With no route, the route's Retry and Route settings stay hidden; a shown route brings Route settings.
        val (retry, settings) = drawer.sectionOptimizedRoute.let { it.buttonRetry to it.buttonSettings }
        assertTrue(!retry.isShown && !settings.isShown)
        planChicagoToAltamont(RoutePreferencesEntity(), fragment)
        // The collapsed drawer's row is the route's first stop; Amarillo's gives way.
        assertTrue(routeStops().toString(), waitFor { routeStops().any { "Prairie Fuel Center" in it } })
        assertTrue(settings.isShown && !retry.isShown)
        assertEquals(emptyList<String>(), nearby())
        fragment.bindingHolder!!.s().buttonRoute.performClick()
        val tabs = drawer.layoutRouteTabs.tabsRoutes
        // The planned route already shows its one tab (All stops); the plans bring two more.
        assertTrue(waitFor { tabs.tabCount == 3 && tabs.isShown && tabs.getGlobalVisibleRect(Rect()) })
        assertEquals(listOf("Lowest cost", "Fastest", app.getString(R.string.title_all_stops)), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(fragment.viewModel.viewState is FindFuelFragmentViewState.OptimizedRouteSearch)
        // Pulled up, the drawer shows the lowest-cost plan's rows, then the fastest's.
        fragment.bottomDrawerSection!!.setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        val plan = { rowsOnScreen(drawer.sectionRoute.listRouteItems).joinToString(" / ") }
        assertTrue(plan(), waitFor { "Crossroads Travel Plaza" in plan() })
        assertTrue(settings.isShown && !retry.isShown)
        tabs.selectTab(tabs.getTabAt(1))
        assertTrue(plan(), waitFor { "Prairie Fuel Center" in plan() && "Crossroads Travel Plaza" !in plan() })
        // Cleared, the nearby stops come back, and the plan and its tabs go.
        fragment.bindingHolder!!.s().buttonBack.performClick()
        assertTrue(plan(), waitFor { nearby().isNotEmpty() && plan().isEmpty() && !tabs.isShown })
        assertTrue(!retry.isShown && !settings.isShown)
        // The Nearby / Popular / Recent row is back on screen, and its tabs open their pages.
        assertTrue(drawer.sectionTabs.isShown && drawer.sectionTabs.getGlobalVisibleRect(Rect()))
        drawer.sectionTabs.getTabAt(1)!!.select()
        assertTrue(drawer.sectionPopularRoutes.root.isShown)
        drawer.sectionTabs.getTabAt(2)!!.select()
        assertTrue(drawer.sectionRecent.isShown)
    }

    /** A route with no stops along it has no plan and no stops to list (EmptyResults): the route's Retry shows, Route settings doesn't. */
    @Test
    fun optimizingARouteWithNoStopsAlongItShowsRetry() {
        backend.truckStops.clear()
        optimizeChicagoToAltamont(RoutePreferencesEntity())
        val route = shell!!.get().findFuelInstance.bindingHolder!!.q().sectionOptimizedRoute
        assertTrue(waitFor { route.buttonRetry.isShown && !route.buttonSettings.isShown })
    }

    /** The trip details' amenity and brand: both plans stop only where the stop has showers and is a Crossroads, not at a cheaper Prairie with showers nor a Crossroads without. */
    @Test
    fun anOptimizedPlanStopsOnlyWhereTheChosenAmenityAndBrandHold() {
        val seedStop = { id: String -> backend.truckStops.first { it["id"].asString == id } }
        // Between Chicago and Altamont: a Prairie stop with showers (3.449) and a Crossroads one without (3.399), both cheaper than Crossroads Travel Plaza.
        backend.truckStops.add(seedStop("1004").deepCopy().apply { addProperty("id", "1005"); addProperty("name", "Prairie Showers Stop"); addProperty("latitude", 40.4); addProperty("longitude", -88.1) })
        backend.truckStops.add(seedStop("1003").deepCopy().apply { addProperty("id", "1006"); addProperty("name", "Crossroads Bare Stop"); addProperty("chain", "Crossroads"); addProperty("latitude", 40.0); addProperty("longitude", -88.3) })
        val (tabs, shown) = optimizeChicagoToAltamont(RoutePreferencesEntity(amenities = listOf("showers"), truckStopBrands = listOf("crossroads")))
        val only = listOf("Crossroads Travel Plaza")
        waitFor { shown() == only }
        assertEquals("lowest cost", only, shown())
        tabs.selectTab(tabs.getTabAt(1))
        waitFor { shown() == only }
        assertEquals("fastest", only, shown())
    }

    /** In weigh-station mode a city picked from the typed search moves the map there (SearchedPlaceLambda's LocationFound) and lists its scale; a city picked for fuel is where Weigh stations then looks, within the map's search radius in miles (searchWeighStationsNearPlace). */
    @Test
    fun aCityPickedInWeighStationModeMovesTheMapThere() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val fragment = openMap()
        HostMap.panTo(LatLng(35.2, -101.8), 7f)
        val tabs = (fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionMap.tabsMapMode
        tabs.selectTab(tabs.getTabAt(2))
        val input = fragment.bindingHolder!!.x()
        val adapter = fragment.placesSection!!.adapter
        val pickJoliet = {
            input.performClick()
            input.setText("Joliet")
            assertTrue(waitFor { adapter.items.any { it is SearchedPlaceItem } })
            adapter.placeListener!!.invoke(SearchedPlaceAction(adapter.items.filterIsInstance<SearchedPlaceItem>().first().place))
        }
        pickJoliet()
        assertTrue(HostMap.camera.toString(), waitFor { Math.abs(HostMap.camera.target.latitude - 41.5) < 0.3 })
        val scales = { rowsOnScreen(fragment.bindingHolder!!.q().sectionWeighStations.listWeighStations).joinToString(" / ") }
        assertTrue(waitFor { "I-55 Braidwood Scale" in scales() })
        // Picked for fuel from Amarillo, the city is where Weigh stations looks: zoomed in past its scale, the drawer lists it.
        tabs.selectTab(tabs.getTabAt(0))
        HostMap.panTo(LatLng(35.2, -101.8), 7f)
        pickJoliet()
        assertTrue(HostMap.camera.toString(), waitFor { Math.abs(HostMap.camera.target.latitude - 41.5) < 0.3 })
        HostMap.panTo(HostMap.camera.target, 12f)
        shadowOf(Looper.getMainLooper()).idle()
        tabs.selectTab(tabs.getTabAt(2))
        assertTrue(waitFor { "I-55 Braidwood Scale" in scales() })
    }
}
