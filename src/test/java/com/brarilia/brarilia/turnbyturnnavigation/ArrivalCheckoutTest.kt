package com.brarilia.brarilia.turnbyturnnavigation

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.whileLooping
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.amplitude.experiment.Variant
import com.amplitude.experiment.d
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.fuelsearch.HostMap
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationModelHolder
import com.brarilia.brarilia.turnbyturnnavigation.service.LocationTracker
import com.brarilia.brarilia.turnbyturnnavigation.service.NavigationTrackingService
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/** Navigating to a truck stop, the route recommends a fuel stop on the way, and arriving hands over to checkout (stand-in backend). */
@RunWith(RobolectricTestRunner::class)
class ArrivalCheckoutTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val koin: Koin = appGraph()
    private var fuelIntegration = false

    @After
    fun stop() {
        if (fuelIntegration) fuelIntegration(null)
        stopKoin()
        backend.stop()
    }

    /** The fuel-integration flag's variant, as the Experiment host would give it (the clients outlive a test). */
    private fun fuelIntegration(variant: Variant?) {
        fuelIntegration = true
        val experiments = koin.get<AmplitudeExperimentsManager>()
        whileLooping { experiments.experimentsClient ?: experiments.initializeSynchronously() }
        (experiments.experimentsClient as d).g.put("android-navigation-fuel-integration", variant)
    }

    private val prairie = TruckStopMinimalEntity("1001", "Prairie Fuel Center", latitude = 41.525, longitude = -88.0817)

    /** Navigation from a place (Joliet) to a stop (Prairie Fuel Center), as the preview's Go starts it, with the tracking service bound. */
    private fun navigate(
        from: PlaceEntity = PlaceEntity("joliet", "Joliet", location = PointEntity(41.60, -88.10)),
        to: TruckStopMinimalEntity = prairie,
    ): Pair<ActivityController<TurnByTurnNavigationActivity>, ServiceController<NavigationTrackingService>> {
        val stops = arrayListOf(RouteStopModel.Place(from), RouteStopModel.TruckStop(TruckStopMinimalEntityToUiModel.mapFrom(to)))
        val directions = koin.get<TurnByTurnNavigationViewModel>()
        directions.requestDirections(stops, false)
        waitFor { directions.routeLiveData.value != null }
        NavigationModelHolder.navigationModel = directions.routeLiveData.value!!.fastestRoute

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val tracking = Robolectric.buildService(NavigationTrackingService::class.java).create()
        val service = Intent(app, NavigationTrackingService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, ComponentName(app, NavigationTrackingService::class.java), tracking.get().onBind(service))
        val intent = Intent(app, TurnByTurnNavigationActivity::class.java).putParcelableArrayListExtra("stops", stops).putExtra("avoid_tolls", false)
        val screen = Robolectric.buildActivity(TurnByTurnNavigationActivity::class.java, intent).setup()
        HostMap.newMap() // the host's map factories (the driver's marker icon), which Play services sets up on a device
        return screen to tracking
    }

    /** The driver's fixes along the route's points. */
    private fun drive(tracking: ServiceController<NavigationTrackingService>, route: List<LatLng>) = route.forEach { point ->
        LocationTracker.updates.tryEmit(Location("gps").apply { latitude = point.latitude; longitude = point.longitude })
        waitFor { tracking.get().stateFlowView.value.location.latitude == point.latitude }
    }

    @Test
    fun arrivingAtTheTruckStopOffersItsFuelCode() {
        val (screen, tracking) = navigate()
        val activity = screen.get()
        drive(tracking, NavigationModelHolder.navigationModel!!.geometry.coordinates)
        waitFor { activity.supportFragmentManager.findFragmentByTag("TruckStopArrivedFragment")?.view != null }
        val arrived = activity.supportFragmentManager.findFragmentByTag("TruckStopArrivedFragment")!!.requireView()
        assertEquals("Prairie Fuel Center", arrived.requireViewById<TextView>(R.id.text_destination_name).text.toString())
        val products = arrived.requireViewById<RecyclerView>(R.id.truck_stop_products)
        waitFor { (products.adapter?.itemCount ?: 0) > 0 }

        arrived.requireViewById<View>(R.id.btn_get_fuel_code).tap()
        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component!!.className)
        assertEquals("1001", checkout.getStringExtra("truck-stop-id"))
        screen.destroy()
        tracking.destroy()
    }

    /** After a gap in the fixes that leaves the route from Joliet, the trip reroutes from where the driver is and arrives. */
    @Test
    fun offItsRouteTheTripReroutesFromTheDriverAndArrives() {
        val (screen, tracking) = navigate()
        val activity = screen.get()
        drive(tracking, NavigationModelHolder.navigationModel!!.geometry.coordinates.take(3))
        val off = LatLng(41.56, -88.06)
        drive(tracking, listOf(off))
        waitFor { NavigationModelHolder.navigationModel!!.geometry.coordinates.first() == off }
        assertEquals(off, NavigationModelHolder.navigationModel!!.geometry.coordinates.first())
        drive(tracking, NavigationModelHolder.navigationModel!!.geometry.coordinates)
        waitFor { activity.supportFragmentManager.findFragmentByTag("TruckStopArrivedFragment")?.view != null }
        assertEquals("Prairie Fuel Center", activity.supportFragmentManager.findFragmentByTag("TruckStopArrivedFragment")!!.requireView().requireViewById<TextView>(R.id.text_destination_name).text.toString())
        screen.destroy()
        tracking.destroy()
    }

    /** Halfway (the route's refuel point), the backend's pick along the rest of the way (a cheaper stop beside it) is offered; Add stop routes through it. */
    @Test
    fun halfwayTheRouteRecommendsAFuelStopToAdd() {
        fuelIntegration(Variant("on"))
        backend.truckStops.add(backend.truckStops.first().deepCopy().apply { // under Prairie's 3.579, less than a mile off the way
            addProperty("id", "1005"); addProperty("name", "Lockport Diesel Stop"); addProperty("latitude", 41.55); addProperty("longitude", -88.075)
            getAsJsonArray("products")[0].asJsonObject.addProperty("brarilia_price", 3.299)
        })
        val (screen, tracking) = navigate()
        val activity = screen.get()
        val route = NavigationModelHolder.navigationModel!!.geometry.coordinates
        drive(tracking, route.take(route.size / 2 + 1))
        waitFor { activity.supportFragmentManager.findFragmentByTag("FuelRecommendationFragment")?.view != null }
        val card = activity.supportFragmentManager.findFragmentByTag("FuelRecommendationFragment")!!.requireView()
        val name = card.requireViewById<TextView>(R.id.text_stop_name).text.toString()
        assertEquals("Lockport Diesel Stop", name)
        // The route through the stop takes no longer than what remains (its duration in minutes, as the card reads it).
        assertEquals("Quick detour", card.requireViewById<TextView>(R.id.text_quick_detour).text.toString())

        card.requireViewById<View>(R.id.btn_add_stop).tap()
        waitFor { activity.viewModel.stops?.size == 3 }
        assertEquals(name, activity.viewModel.stops!![1].name)
        screen.destroy()
        tracking.destroy()
    }

    /** On a long route (Effingham to Macon's Peach Line, about 500 miles) that ends at the cheapest stop near it: the pick along the way is another stop, and the arrival card follows. */
    @Test
    fun aLongRouteRecommendsAStopAndArrives() {
        fuelIntegration(Variant("on"))
        backend.truckStops.add(backend.truckStops.first().deepCopy().apply { // a mile off the way, over Peach Line's 3.449
            addProperty("id", "1005"); addProperty("name", "Calhoun Diesel Stop"); addProperty("latitude", 34.5); addProperty("longitude", -84.95)
            getAsJsonArray("products")[0].asJsonObject.addProperty("brarilia_price", 3.499)
        })
        val peach = TruckStopMinimalEntity("1004", "Peach Line Fuel Stop", latitude = 32.8407, longitude = -83.6324)
        val (screen, tracking) = navigate(PlaceEntity("effingham", "Effingham", location = PointEntity(39.12, -88.5434)), peach)
        val activity = screen.get()
        val route = NavigationModelHolder.navigationModel!!.geometry.coordinates
        drive(tracking, route.take(route.size / 2 + 1))
        waitFor { activity.supportFragmentManager.findFragmentByTag("FuelRecommendationFragment")?.view != null }
        assertEquals("Calhoun Diesel Stop", activity.supportFragmentManager.findFragmentByTag("FuelRecommendationFragment")!!.requireView().requireViewById<TextView>(R.id.text_stop_name).text.toString())
        drive(tracking, route.drop(route.size / 2 + 1))
        waitFor { activity.supportFragmentManager.findFragmentByTag("TruckStopArrivedFragment")?.view != null }
        val arrived = activity.supportFragmentManager.findFragmentByTag("TruckStopArrivedFragment")!!.requireView()
        assertEquals("Peach Line Fuel Stop", arrived.requireViewById<TextView>(R.id.text_destination_name).text.toString())
        screen.destroy()
        tracking.destroy()
    }
}
