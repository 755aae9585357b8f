package com.brarilia.brarilia.truckstop

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.parking.ParkingInfoActivity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import com.brarilia.brarilia.truckstop.adapter.model.AmenityModel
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

/** The truck-stop details screen as the app opens it, and the screens it opens, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class TruckStopDetailsTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        stopKoin()
        backend.stop()
    }

    /** The details of seeded stop 1001, as an app link opens them (MainNavigationActivity.handleAppLink). */
    private fun details(): TruckStopDetailsActivity {
        val koin = appGraph()
        val stop = whileLooping { koin.get<GetTruckStopMinimalByIdUseCase>().getResult("1001") }.dataOrNull!!
        return open(TruckStopDetailsIntents.createIntent(context, TruckStopMinimalEntityToUiModel.mapFrom(stop)))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : android.app.Activity> open(intent: Intent): T {
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
    }

    /** J54: a linked stop's details show its name, amenities, prices and parking from the backend. */
    @Test
    fun aLinkedStopShowsItsDetails() {
        val activity = details()
        waitFor { activity.adapter.items.isNotEmpty() && activity.productAdapter.itemCount > 0 }

        assertEquals("Prairie Fuel Center", activity.binding.sectionContent.textTruckStopName.text.toString())
        assertEquals(listOf("Showers", "Truck parking", "CAT scale"), activity.adapter.items.map { (it as AmenityModel).name })
        assertEquals(listOf("Diesel $3.58 $3.90", "DEF $4.10 $4.30"),
            activity.productAdapter.currentList.map { "${it.name} ${it.brariliaPrice} ${it.retailPrice}" })
        assertEquals("Some parking", activity.binding.layoutDetails.textParkingStatus.text.toString())
    }

    /** J57: the details' map button opens the map full screen on the stop, whose button starts driving directions. */
    @Test
    fun theFullScreenMapNamesTheStopAndStartsDirections() {
        val activity = details()
        activity.binding.buttonFullScreenMap.tap()
        val map = open<TruckStopFullScreenMapActivity>(shadowOf(activity).nextStartedActivity)

        assertEquals("Prairie Fuel Center", map.binding.sectionTruckStopDetails.textTruckStopName.text.toString())
        assertEquals("1200 W Route 66", map.binding.sectionTruckStopDetails.textCity.text.toString())
        map.binding.sectionTruckStopDetails.buttonGetDirections.tap()
        assertEquals("google.navigation:q=41.525,-88.0817", shadowOf(map).nextStartedActivity.data.toString())
    }

    /** J99: the parking status's "more info" opens the stop's parking screen with the drivers' reports. */
    @Test
    fun parkingInfoListsTheDriversReports() {
        val activity = details()
        waitFor { activity.viewModel.truckStop != null }
        activity.binding.layoutDetails.layoutStatusButtons.buttonMoreInfo.tap()
        val parking = open<ParkingInfoActivity>(shadowOf(activity).nextStartedActivity)
        waitFor { parking.historyAdapter.itemCount > 1 }

        assertEquals("1001", parking.truckStopId)
        assertEquals(2, parking.historyAdapter.itemCount) // the day's title and Road Runner's report
    }
}
