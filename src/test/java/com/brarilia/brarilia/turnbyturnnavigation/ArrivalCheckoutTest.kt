package com.brarilia.brarilia.turnbyturnnavigation

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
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
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J94: navigating to a truck stop, the arrival card lists its products (from the stand-in backend) and hands over to checkout. */
@RunWith(RobolectricTestRunner::class)
class ArrivalCheckoutTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun arrivingAtTheTruckStopOffersItsFuelCode() {
        val prairie = TruckStopMinimalEntity("1001", "Prairie Fuel Center", latitude = 41.525, longitude = -88.0817)
        val stops = arrayListOf(
            RouteStopModel.Place(PlaceEntity("joliet", "Joliet", location = PointEntity(41.60, -88.10))),
            RouteStopModel.TruckStop(TruckStopMinimalEntityToUiModel.mapFrom(prairie)),
        )
        val directions = appGraph().get<TurnByTurnNavigationViewModel>()
        directions.requestDirections(stops, false)
        waitFor { directions.routeLiveData.value != null }
        NavigationModelHolder.navigationModel = directions.routeLiveData.value!!.fastestRoute

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val tracking = Robolectric.buildService(NavigationTrackingService::class.java).create()
        val service = Intent(app, NavigationTrackingService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, ComponentName(app, NavigationTrackingService::class.java), tracking.get().onBind(service))
        val intent = Intent(app, TurnByTurnNavigationActivity::class.java).putParcelableArrayListExtra("stops", stops).putExtra("avoid_tolls", false)
        val screen = Robolectric.buildActivity(TurnByTurnNavigationActivity::class.java, intent).setup()
        val activity = screen.get()
        HostMap.newMap() // the host's map factories (the driver's marker icon), which Play services sets up on a device

        val route = NavigationModelHolder.navigationModel!!.geometry.coordinates
        for (point in route) {
            LocationTracker.updates.tryEmit(Location("gps").apply { latitude = point.latitude; longitude = point.longitude })
            waitFor { tracking.get().stateFlowView.value.location.latitude == point.latitude }
        }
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
}
