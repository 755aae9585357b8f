package com.brarilia.brarilia.fuelsearch

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.card.fragment.BrariliaCardFaqFragment
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.DisplayMapContent
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel.SearchedPlaceUiModel
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.RoutePreferencesEntity
import com.brarilia.brarilia.route.RouteSettingsActivity
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.model.RouteStopModel
import android.content.Intent
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.fuelsearch.view.MapFiltersActivity
import android.os.Looper
import android.location.Location
import android.location.LocationManager
import com.brarilia.brarilia.onboarding.ShadowLocationServices
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FragmentFindFuelBinding
import com.brarilia.brarilia.fuelsearch.adapter.TruckStopDetailsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.model.PositionItem
import com.brarilia.brarilia.fuelsearch.adapter.model.ActionUiModel
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopItem
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchedPlaceItem
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.SaveRecentVisitedTruckStopUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopByIdParams
import com.brarilia.brarilia.fuelsearch.adapter.RecommendedStopsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopMinimalItem
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab
import com.brarilia.brarilia.whileLooping
import com.brarilia.brarilia.account.fragment.CarrierCollectorDialog
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import org.koin.core.qualifier.named
import org.junit.After
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AnnouncementDisabledState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsHiddenState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsVisibleState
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

    private fun openFindFuel(email: String = "driver@example.com"): FindFuelFragment {
        appGraph(email)
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        return shell!!.get().findFuelInstance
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

    /** The tab with its map, started by the map's location check once the driver allows the location it asks for. */
    private fun openMap(email: String = "driver@example.com"): FindFuelFragment {
        val fragment = openFindFuel(email)
        assertTrue(waitFor { fragment.map != null && shadowOf(shell!!.get()).lastRequestedPermission != null })
        val ask = shadowOf(shell!!.get()).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        shell!!.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        assertTrue(waitFor { fragment.mapSection!!.started })
        // The host has no location settings service: the map first settles on its default area, whose search
        // must end before a test moves the map (the later search wins).
        waitFor(10) { fragment.mapSection!!.hasHandledLocationDecline && fragment.bindingHolder!!.r().tvNumberResults.text.isNotEmpty() }
        waitFor(1) { false }
        return fragment
    }

    /** The driver pans the Find Fuel map to an area, and its truck stops from the backend fill the drawer's list. */
    @Test
    fun panningTheMapListsTheStopsOfTheArea() {
        val fragment = openMap()
        HostMap.panTo(LatLng(41.52, -88.08), 7f)
        val drawer = fragment.bottomDrawerSection!!
        val count = fragment.bindingHolder!!.r().tvNumberResults
        assertTrue(count.text.toString(), waitFor { count.text == "2 Stops found" })
        // Joliet's stop and Effingham's, 170 miles away, within the 200-mile search area; Amarillo's is not.
        assertEquals(listOf("Prairie Fuel Center", "Crossroads Travel Plaza"), drawer.getTruckStopAdapter().truckStops.map { it.name })
        // The rows laid out in the drawer (as many as its height holds), each with its stop's tinted parking pill.
        val list = fragment.bindingHolder!!.r().listTruckStops
        assertTrue(waitFor { list.childCount > 0 })
        val row = list.getChildAt(0)
        assertEquals("Prairie Fuel Center Some parking", listOf(R.id.text_truck_stop_name, R.id.text_parking_status).joinToString(" ") { row.requireViewById<android.widget.TextView>(it).text })
    }

    /** The driver, a few miles from Amarillo's stop, opens the map; the nearby stop's row reads its distance in miles (as the parking mode's list and the map's card take it). */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun aNearbyStopsRowReadsItsDistanceInMiles() {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.2; longitude = -101.9; time = System.currentTimeMillis() })
        val list = openMap().bindingHolder!!.r().listTruckStops
        val row = { list.getChildAt(0)?.let { row -> listOf(R.id.text_truck_stop_name, R.id.text_distance).joinToString(" ") { row.requireViewById<android.widget.TextView>(it).text } } }
        assertTrue(row().toString(), waitFor { row() == "Lone Mesa Truck Stop 7.172 mi" })
    }

    /** The driver, a few miles from Amarillo's stop, taps the my-location button; the map moves to them and lists the stops around them. */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun theMyLocationButtonListsTheStopsAroundTheDriver() {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.2; longitude = -101.9; time = System.currentTimeMillis() })
        val fragment = openMap()
        val count = fragment.bindingHolder!!.r().tvNumberResults
        // The map's first load, the location allowed, lists the stops around the driver.
        assertEquals("1 Stop found", count.text.toString())
        HostMap.panTo(LatLng(41.52, -88.08), 7f)
        assertTrue(count.text.toString(), waitFor { count.text == "2 Stops found" })
        (fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionMapControls.buttonMyLocation.performClick()
        assertTrue(HostMap.camera.toString(), waitFor { Math.abs(HostMap.camera.target.latitude - 35.2) < 0.1 })
        assertTrue(count.text.toString(), waitFor { count.text == "1 Stop found" })
        assertEquals(listOf("Lone Mesa Truck Stop"), fragment.bottomDrawerSection!!.getTruckStopAdapter().truckStops.map { it.name })
    }

    /** The driver taps the map's search box and types a name; the backend's truck stops and cities of that name are listed under their headers. */
    @Test
    fun typingANameListsItsTruckStopsAndPlaces() {
        val fragment = openMap()
        HostMap.panTo(LatLng(35.2, -101.8), 7f)
        // The map's popup (the fuel card's FAQ) comes up once the first stops arrive; the driver closes it.
        assertTrue(waitFor { fragment.childFragmentManager.findFragmentByTag("BrariliaCardFaqDialog") != null })
        (fragment.childFragmentManager.findFragmentByTag("BrariliaCardFaqDialog") as DialogFragment).dialog!!.cancel()
        val input = fragment.bindingHolder!!.x()
        input.performClick()
        input.setText("Joliet")
        val items = fragment.placesSection!!.adapter.items
        val stops = { items.filterIsInstance<TruckStopItem>().map { it.item.truckStop.name } }
        val cities = { items.filterIsInstance<SearchedPlaceItem>().map { it.place.name } }
        val listed = waitFor { stops() == listOf("Prairie Fuel Center") && cities().isNotEmpty() }
        assertTrue(items.toString(), listed)
        assertEquals(listOf("Joliet, IL"), cities())
        assertEquals(R.string.title_truck_stops, (items[items.indexOfFirst { it is TruckStopItem } - 1] as PositionItem).position)
        assertEquals(R.string.title_cities, (items[items.indexOfFirst { it is SearchedPlaceItem } - 1] as PositionItem).position)
        assertTrue((fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionPlaceSearchResults.root.isShown)
        // The driver taps the stop's row: its card opens; then the city's row: the map moves to the city and the drawer lists its stops.
        val rows = (fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionPlaceSearchResults.listPlaces
        val row = { i: Int -> rows.scrollToPosition(i); waitFor { rows.findViewHolderForAdapterPosition(i) != null }; rows.findViewHolderForAdapterPosition(i)!!.itemView }
        row(items.indexOfFirst { it is TruckStopItem }).performClick()
        val card = shadowOf(shell!!.get()).nextStartedActivity
        assertEquals(TruckStopDetailsActivity::class.java.name, card.component!!.className)
        assertEquals("Prairie Fuel Center", card.getParcelableExtra<TruckStopMinimalUiModel>("truck-stop")!!.name)
        row(items.indexOfFirst { it is SearchedPlaceItem }).performClick()
        assertTrue(waitFor { fragment.viewModel.placesResult.value.let { it is DisplayMapContent && (it.placeUiModel as? SearchedPlaceUiModel)?.name == "Joliet, IL" } })
        assertTrue(HostMap.camera.toString(), waitFor { Math.abs(HostMap.camera.target.latitude - 41.5) < 0.3 })
        val drawn = { fragment.bottomDrawerSection!!.getTruckStopAdapter().truckStops.map { it.name } }
        assertTrue(drawn().toString(), waitFor { drawn().contains("Prairie Fuel Center") })
        // The results list has closed over the map, whose search box names the city.
        assertFalse((fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionPlaceSearchResults.root.isShown)
        assertEquals("Joliet, IL", input.text.toString())
    }

    /** The driver taps a city the search box lists; back on the map, the stops drawer shows the city's stops with their count. */
    @Test
    fun aTappedCityShowsTheStopsDrawerWithItsCount() {
        val fragment = openMap()
        val binding = fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding
        fragment.bindingHolder!!.x().apply { performClick(); setText("Joliet") }
        val items = fragment.placesSection!!.adapter.items
        val rows = binding.sectionPlaceSearchResults.listPlaces
        val city = { items.indexOfFirst { it is SearchedPlaceItem } }
        assertTrue(items.toString(), waitFor { city() >= 0 && rows.scrollToPosition(city()) == Unit && rows.findViewHolderForAdapterPosition(city()) != null })
        rows.findViewHolderForAdapterPosition(city())!!.itemView.performClick()
        val count = fragment.bindingHolder!!.r().tvNumberResults
        assertTrue(count.text.toString(), waitFor { count.isShown && count.text == "2 Stops found" })
        assertTrue(binding.buttonOpenClose.isShown)
    }

    /** A city the search box lists has no distance, so its row shows no bare "mi". */
    @Test
    fun aListedCityShowsNoDistanceUnit() {
        val fragment = openMap()
        fragment.bindingHolder!!.x().apply { performClick(); setText("Joliet") }
        val items = fragment.placesSection!!.adapter.items
        val rows = (fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionPlaceSearchResults.listPlaces
        val city = { items.indexOfFirst { it is SearchedPlaceItem } }
        assertTrue(items.toString(), waitFor { city() >= 0 && rows.scrollToPosition(city()) == Unit && rows.findViewHolderForAdapterPosition(city()) != null })
        val row = rows.findViewHolderForAdapterPosition(city())!!.itemView
        assertEquals(listOf(true, false, false), listOf(R.id.text_place_name, R.id.text_distance, R.id.text_miles_label).map { row.requireViewById<android.view.View>(it).isShown })
    }

    /** The driver, who let the app use the location in the background, switches the map to weigh stations; the area's weigh stations from the backend fill the drawer. */
    @Test
    fun theWeighStationTabListsTheAreasWeighStations() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val fragment = openMap()
        HostMap.panTo(LatLng(41.3, -88.2), 9f)
        waitFor(1) { false }
        val tabs = (fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionMap.tabsMapMode
        tabs.selectTab(tabs.getTabAt(2))
        val listed = { fragment.bottomDrawerSection!!.getWeighStationAdapter().weighStations.orEmpty().map { it.name } }
        assertTrue(listed().toString(), waitFor { listed() == listOf("I-55 Braidwood Scale") })
        assertTrue(fragment.bindingHolder!!.q().sectionWeighStations.root.isShown)
        // The driver moves the map to Amarillo and back; each area's stations load.
        HostMap.panTo(LatLng(35.19, -101.65), 9f)
        assertTrue(listed().toString(), waitFor { listed() == listOf("I-40 Amarillo Scale") })
        HostMap.panTo(LatLng(41.3, -88.2), 9f)
        assertTrue(listed().toString(), waitFor { listed() == listOf("I-55 Braidwood Scale") })
    }

    /** The driver opens the map's filters from the filter button and applies "Truck parking"; the drawer keeps the area's stops that have it. */
    @Test
    fun aFilterFromTheFilterButtonNarrowsTheAreasStops() {
        val fragment = openMap()
        HostMap.panTo(LatLng(41.52, -88.08), 7f)
        val listed = { fragment.bottomDrawerSection!!.getTruckStopAdapter().truckStops.map { it.name } }
        assertTrue(waitFor { listed().size == 2 })
        fragment.bindingHolder!!.p().performClick()
        val activity = shadowOf(shell!!.get())
        val started = activity.nextStartedActivityForResult
        assertEquals(MapFiltersActivity::class.java.name, started.intent.component!!.className)
        val picked = Intent().putParcelableArrayListExtra("filters", arrayListOf(AmenityEntity(name = "Truck parking", code = "parking")))
        activity.receiveResult(started.intent, Activity.RESULT_OK, picked)
        assertTrue(listed().toString(), waitFor { listed() == listOf("Prairie Fuel Center") })
        val count = fragment.bindingHolder!!.r().tvNumberResults
        assertTrue(count.text.toString(), waitFor { count.text == "1 Stop found" })
    }

    /** After Apply with Showers, the map's filter bar names the filter. */
    @Test
    fun theFilterBarNamesTheAppliedFilter() {
        val fragment = openMap()
        fragment.bindingHolder!!.p().performClick()
        val activity = shadowOf(shell!!.get())
        val started = activity.nextStartedActivityForResult
        val picked = Intent().putParcelableArrayListExtra("filters", arrayListOf(AmenityEntity("Showers", "showers", "Private showers", "icons/showers.png")))
        activity.receiveResult(started.intent, Activity.RESULT_OK, picked)
        val bar = fragment.bindingHolder!!.s()
        assertTrue(waitFor { bar.sectionFilter.isShown })
        assertEquals("Showers", bar.searchSummary.text.toString())
    }

    /** The driver, near Amarillo's stop, types a name and taps the results' "Current location" row; the map shows the stops drawer with the count around them. */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun theCurrentLocationRowShowsTheDriversStopsOnTheMap() {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.2; longitude = -101.9; time = System.currentTimeMillis() })
        val fragment = openMap()
        HostMap.panTo(LatLng(41.52, -88.08), 7f)
        val count = fragment.bindingHolder!!.r().tvNumberResults
        assertTrue(count.text.toString(), waitFor { count.text == "2 Stops found" })
        val binding = fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding
        fragment.bindingHolder!!.x().apply { performClick(); setText("Joliet") }
        val rows = binding.sectionPlaceSearchResults.listPlaces
        assertTrue(fragment.placesSection!!.adapter.items.toString(), waitFor { fragment.placesSection!!.adapter.items.firstOrNull() == ActionUiModel && rows.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(count.text.toString(), waitFor { count.isShown && count.text == "1 Stop found" })
        assertTrue(binding.buttonOpenClose.isShown)
        assertFalse(binding.sectionPlaceSearchResults.root.isShown)
    }

    /** The driver opens the route planner from the map's search bar; the route it hands back is searched and its stops fill the drawer. */
    @Test
    fun thePlannersRouteListsTheStopsAlongIt() {
        val fragment = openMap()
        fragment.bindingHolder!!.s().textSearchedLocation.performClick()
        val activity = shadowOf(shell!!.get())
        val started = activity.nextStartedActivityForResult
        assertEquals(RouteSettingsActivity::class.java.name, started.intent.component!!.className)
        val stops = listOf(PlaceEntity("chicago", "Chicago", location = PointEntity(41.88, -87.63)), PlaceEntity("south", "Altamont", location = PointEntity(38.9, -88.6)))
        val planned = Intent().putExtra("route-settings", RouteSettings(RoutePreferencesEntity(), stops.map { RouteStopModel.Place(it) }))
        activity.receiveResult(started.intent, Activity.RESULT_OK, planned)
        val routeStops = fragment.bindingHolder!!.q().sectionRoute.recyclerTruckStops
        val listed = { (routeStops.adapter as TruckStopDetailsAdapter).truckStops.map { it.name } }
        assertTrue(listed().toString(), waitFor { listed() == listOf("Prairie Fuel Center", "Crossroads Travel Plaza") })
    }

    /** A route the backend can't search (the planner's trip of one place) leaves the drawer's retry button, not its spinner. */
    @Test
    fun aFailedRouteSearchOffersRetry() {
        val fragment = openMap()
        fragment.bindingHolder!!.s().textSearchedLocation.performClick()
        val activity = shadowOf(shell!!.get())
        val started = activity.nextStartedActivityForResult
        val trip = listOf(RouteStopModel.Place(PlaceEntity("chicago", "Chicago", location = PointEntity(41.88, -87.63))))
        activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("route-settings", RouteSettings(RoutePreferencesEntity(), trip)))
        val drawer = fragment.bindingHolder!!.q().includeTruckstopDetailsLayout
        assertTrue(waitFor(20) { drawer.buttonRetry.visibility == android.view.View.VISIBLE })
        assertFalse(drawer.loadingView.visibility == android.view.View.VISIBLE)
    }

    /** The map shows the backend's announcement of a version newer than the app's (3.26.2), with its button to update. */
    @Test
    fun theMapShowsTheAnnouncementOfANewerVersion() {
        backend.table("announcements").single().addProperty("version", "3.27.0")
        val fragment = openMap()
        val announcement = (fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionMap.sectionAnnouncement.sectionCommonAnnouncement
        assertTrue(waitFor { announcement.root.isShown })
        assertEquals("New version", announcement.textAnnouncementTitle.text.toString())
        assertEquals("Update for faster checkout", announcement.textAnnouncementMessage.text.toString())
        assertTrue(announcement.buttonSubmit.isShown)
        announcement.buttonSubmit.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.brarilia.brarilia", shadowOf(shell!!.get()).nextStartedActivity.dataString)
    }

    /** Upsells: once the area's stops arrive, the map offers the driver whose fuel card is issued its FAQ, whose button opens the FAQ page. */
    @Test
    fun theMapOffersTheIssuedCardsFaq() {
        val fragment = openMap()
        assertTrue(waitFor { fragment.childFragmentManager.findFragmentByTag("BrariliaCardFaqDialog") != null })
        val faq = fragment.childFragmentManager.findFragmentByTag("BrariliaCardFaqDialog") as BrariliaCardFaqFragment
        faq.requireView().findViewById<android.view.View>(R.id.button_faq)!!.performClick()
        val page = shadowOf(shell!!.get()).nextStartedActivity
        assertEquals(CustomWebActivity::class.java.name, page.component!!.className)
        assertEquals("https://links.brarilia.com/faq/brarilia-card", page.getStringExtra("page"))
    }

    /** With the complete-profile switch on, the map asks a driver without carrier info for it within 25 s of the tab's start. */
    @Test
    fun theMapAsksADriverWithoutCarrierInfoForIt() {
        val koin = appGraph("applicant@example.com")
        // The app keeps the global parameters from its start (the splash's sync).
        whileLooping { koin.get<SimpleUseCase<*>>(named<SynchronizeGlobalParametersUseCase>()).getResult() }
        val start = System.currentTimeMillis()
        val fragment = openMap("applicant@example.com")
        assertTrue(waitFor(25 - ((System.currentTimeMillis() - start) / 1000).toInt()) {
            fragment.childFragmentManager.findFragmentByTag("CompleteProfileDialog") is CarrierCollectorDialog })
    }

    /** The rule: the backend's announcement of an older version (2.0.0) than the app's is not shown, nor the "how it works" card that nothing fills. */
    @Test
    fun anAnnouncementOfAnOlderVersionStaysHidden() {
        val fragment = openMap()
        assertTrue(waitFor { fragment.viewModel.loadingState.value == AnnouncementDisabledState })
        assertFalse((fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionMap.sectionAnnouncement.root.isShown)
        val controls = (fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionMapControls
        assertTrue(controls.root.isShown)
        assertFalse(controls.sectionBrariliaExplainer.root.isShown)
    }

    /** The app's "recent" link opens the map's drawer on its Recent tab, whose pages list the stop the driver viewed and the one they bought at. */
    @Test
    fun theRecentTabListsTheStopsTheDriverViewed() {
        // The driver's purchase at stop 1001 today (the owner's seeded one, dated now)
        val purchase = backend.users["owner@example.com"]!!.getAsJsonArray("transactions")[0].asJsonObject.deepCopy().apply { addProperty("transaction_date", backend.stamp()) }
        backend.users["driver@example.com"]!!.add("transactions", com.google.gson.JsonArray().apply { add(purchase) })
        val koin = appGraph()
        val stop = whileLooping { koin.get<TruckStopsRepository>().getTruckStopMinimalById(GetTruckStopByIdParams("1001", source = DataSourceType.Remote)).dataOrNull!! }
        whileLooping { koin.get<SaveRecentVisitedTruckStopUseCase>().getResult(stop) }
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, MainNavigationActivity.createFindFuelIntent(app, FindFuelDrawerTab.RECENT)).setup()
        val drawer = shell!!.get().findFuelInstance.bindingHolder!!.q()
        val viewed = { (drawer.sectionRecentlyViewed.recyclerView.adapter as? RecommendedStopsAdapter)?.stops?.map { (it as TruckStopMinimalItem).truckStop.name } }
        assertTrue(viewed().toString(), waitFor { viewed() == listOf("Prairie Fuel Center") })
        val bought = { (drawer.sectionRecentPurchases.recyclerView.adapter as? RecommendedStopsAdapter)?.stops?.map { (it as TruckStopMinimalItem).truckStop.name } }
        assertTrue(bought().toString(), waitFor { bought() == listOf("Prairie Fuel Center") })
        assertEquals(2, drawer.sectionTabs.selectedTabPosition)
        assertTrue(drawer.sectionRecent.isShown)
        assertFalse(drawer.sectionTruckStops.isShown)
    }

    /** A stop's distance reads in miles as given: the driver at Effingham's stop sees Joliet's, viewed before, 168 miles away. */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun aStopsDistanceReadsInMilesAsGiven() {
        val koin = appGraph()
        val stop = whileLooping { koin.get<TruckStopsRepository>().getTruckStopMinimalById(GetTruckStopByIdParams("1001", source = DataSourceType.Remote)).dataOrNull!! }
        whileLooping { koin.get<SaveRecentVisitedTruckStopUseCase>().getResult(stop) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.12; longitude = -88.5434; time = System.currentTimeMillis() })
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, MainNavigationActivity.createFindFuelIntent(app, FindFuelDrawerTab.RECENT)).setup()
        val list = shell!!.get().findFuelInstance.bindingHolder!!.q().sectionRecentlyViewed.recyclerView
        val distance = { list.getChildAt(0)?.findViewById<android.widget.TextView>(R.id.textDistance)?.text?.toString() }
        assertTrue(distance().toString(), waitFor { distance() == "167.939 mi" })
    }

    /** The driver near Macon sees the recommended stops around them ("New on Brarilia"), the seed's highlighted Peach Line among them. */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun theRecommendedSectionListsTheStopsAroundTheDriver() {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 32.7; longitude = -83.65; time = System.currentTimeMillis() })
        val section = openMap().bindingHolder!!.q().sectionRecommendations
        val listed = { (section.recyclerView.adapter as? RecommendedStopsAdapter)?.stops?.map { (it as? TruckStopMinimalItem)?.truckStop?.name } }
        assertTrue(listed().toString(), waitFor { listed() == listOf("Peach Line Fuel Stop") })
        assertTrue(section.root.isShown)
    }

    /** The driver's location, known only after the section shows its empty text, fills the recommended stops. */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun theRecommendedSectionListsTheStopsAroundALocationThatComesLate() {
        val fragment = openMap()
        val section = fragment.bindingHolder!!.q().sectionRecommendations
        assertTrue(waitFor { fragment.viewModel.placeDetailState.value == RecommendationsVisibleState && section.emptyText.isShown })
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 32.7; longitude = -83.65; time = System.currentTimeMillis() })
        (fragment.bindingHolder!!.b_3 as FragmentFindFuelBinding).sectionMapControls.buttonMyLocation.performClick()
        val listed = { (section.recyclerView.adapter as? RecommendedStopsAdapter)?.stops?.map { (it as? TruckStopMinimalItem)?.truckStop?.name } }
        assertTrue(listed().toString(), waitFor { listed() == listOf("Peach Line Fuel Stop") })
    }

    /** The recommended stops' rule: with their parameter off, their section stays hidden. */
    @Test
    fun theRecommendedSectionStaysHiddenWhileItsParameterIsOff() {
        backend.seed.getAsJsonArray("parameters").map { it.asJsonObject }.first { it["code"].asString == "android_recommended_stops_category_status" }.addProperty("value", false)
        val fragment = openMap()
        assertTrue(waitFor { fragment.viewModel.placeDetailState.value == RecommendationsHiddenState })
        assertFalse(fragment.bindingHolder!!.q().sectionRecommendations.root.isShown)
    }

    /** The driver near Macon taps the recommended Peach Line's row, then, having viewed Prairie Fuel Center, its row on the Recent tab; each opens that stop's details. */
    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun aTappedRecommendedOrRecentlyViewedRowOpensItsStop() {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 32.7; longitude = -83.65; time = System.currentTimeMillis() })
        val drawer = openMap().bindingHolder!!.q()
        val open = { list: androidx.recyclerview.widget.RecyclerView ->
            assertTrue(waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true })
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val started = shadowOf(shell!!.get()).nextStartedActivity
            assertEquals(TruckStopDetailsActivity::class.java.name, started?.component?.className)
            started.getParcelableExtra<TruckStopMinimalUiModel>("truck-stop")!!.name
        }
        assertEquals("Peach Line Fuel Stop", open(drawer.sectionRecommendations.recyclerView))
        val koin = org.koin.core.context.GlobalContext.get()
        val stop = whileLooping { koin.get<TruckStopsRepository>().getTruckStopMinimalById(GetTruckStopByIdParams("1001", source = DataSourceType.Remote)).dataOrNull!! }
        whileLooping { koin.get<SaveRecentVisitedTruckStopUseCase>().getResult(stop) }
        drawer.sectionTabs.getTabAt(2)!!.select()
        assertEquals("Prairie Fuel Center", open(drawer.sectionRecentlyViewed.recyclerView))
    }
}
