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
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.brarilia.databinding.BottomDialogUpdateParkingBinding
import com.brarilia.brarilia.databinding.DialogOutOfFuelBinding
import com.brarilia.brarilia.databinding.FragmentNavigationBottomSheetBinding
import com.brarilia.brarilia.parking.fragment.UpdateParkingFragment
import com.brarilia.brarilia.truckstop.fragment.TruckStopMiniCardFragment
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnPreviewActivity
import io.intercom.android.sdk.activities.IntercomSheetActivity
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

    /** A linked stop's details show its name, amenities, prices and parking from the backend. */
    @Test
    fun aLinkedStopShowsItsDetails() {
        val activity = details()
        waitFor { activity.adapter.items.isNotEmpty() && activity.productAdapter.itemCount > 0 }

        assertEquals("Prairie Fuel Center", activity.binding.sectionContent.textTruckStopName.text.toString())
        assertEquals(listOf("Showers", "Truck parking", "CAT scale"), activity.adapter.items.map { (it as AmenityModel).name })
        assertEquals(listOf("Diesel $3.58 $3.90", "DEF $4.10 $4.30"),
            activity.productAdapter.currentList.map { "${it.name} ${it.brariliaPrice} ${it.retailPrice}" })
        assertEquals("Some parking", activity.binding.layoutDetails.textParkingStatus.text.toString())
        assertEquals("Get fuel code", activity.binding.sectionContent.sectionBrariliaCheckout.buttonCheckout.text.toString())
    }

    /** The details' map button opens the map full screen on the stop, whose button starts driving directions. */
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

    /** The parking status's "more info" opens the stop's parking screen with the drivers' reports. */
    @Test
    fun parkingInfoListsTheDriversReports() {
        val activity = details()
        waitFor { activity.viewModel.truckStop != null }
        activity.binding.layoutDetails.layoutStatusButtons.buttonMoreInfo.tap()
        val parking = open<ParkingInfoActivity>(shadowOf(activity).nextStartedActivity)
        waitFor { parking.historyAdapter.itemCount > 1 }

        assertEquals("1001", parking.truckStopId)
        assertEquals(2, parking.historyAdapter.itemCount) // the day's title and Road Runner's report
        // The rows laid out: the report and the other info (spaces, overnight), whose values are tinted pills.
        val rows = { listOf(parking.binding.listOtherInfo.childCount, parking.binding.listParkingHistory.childCount) }
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); rows() == listOf(2, 2) }
        assertEquals(listOf(2, 2), rows())
        val overnight = com.brarilia.brarilia.databinding.TwoTextAltBinding.bind(parking.binding.listOtherInfo.getChildAt(1))
        assertEquals("Overnight parking Yes", "${overnight.primaryText.text} ${overnight.secondaryText.text}")
    }

    /** A stop tapped on the map opens its card (as the map section shows it): name, prices, parking; its button opens the details. */
    @Test
    fun theMapsCardShowsTheStopAndOpensItsDetails() {
        val koin = appGraph()
        val stop = whileLooping { koin.get<GetTruckStopMinimalByIdUseCase>().getResult("1001") }.dataOrNull!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened += it }.get()
        val card = TruckStopMiniCardFragment.newInstance(TruckStopMinimalEntityToUiModel.mapFrom(stop))
        card.show(host.supportFragmentManager, "TruckStopMiniCardFragment")
        waitFor { card.isResumed && (card.binding.productsList.adapter?.itemCount ?: 0) == 2 && card.binding.textParkingStatus.text.isNotEmpty() }

        assertEquals("Prairie Fuel Center", card.binding.textTruckStopName.text.toString())
        assertEquals("Some parking", card.binding.textParkingStatus.text.toString())
        assertEquals(2, card.binding.productsList.adapter!!.itemCount)
        card.binding.buttonAction.tap()
        assertEquals(TruckStopDetailsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** A driver reports the stop's parking full from its parking screen; the backend keeps the report. */
    @Test
    fun aDriverReportsParking() {
        appGraph()
        // As the details' parking buttons open it (TruckStopDetailsCallback 9).
        val parking = open<ParkingInfoActivity>(Intent(context, ParkingInfoActivity::class.java)
            .putExtra("truck-stop-id", "1001").putExtra("truck-stop-name", "Prairie Fuel Center"))
        parking.binding.buttonUpdateParking.tap()
        // Cancel closes the sheet and sends nothing.
        val cancelled = parking.supportFragmentManager.findFragmentByTag("ParkingStatusUpdateBottomDialog") as UpdateParkingFragment
        BottomDialogUpdateParkingBinding.bind(cancelled.requireView()).buttonCancel.tap()
        waitFor { !cancelled.isAdded }
        assertEquals(false to "some", cancelled.isAdded to backend.truckStops.first { it["id"].asString == "1001" }["parking_status"].asString)
        parking.binding.buttonUpdateParking.tap()
        val sheet = parking.supportFragmentManager.findFragmentByTag("ParkingStatusUpdateBottomDialog") as UpdateParkingFragment
        BottomDialogUpdateParkingBinding.bind(sheet.requireView()).buttonFull.tap()
        waitFor { backend.truckStops.first { it["id"].asString == "1001" }["parking_status"].asString == "full" }

        assertEquals("full", backend.truckStops.first { it["id"].asString == "1001" }["parking_status"].asString)
        waitFor { !sheet.isAdded }
        assertEquals(false, sheet.isAdded)
        // The screen thanks the driver (sheet and text) and offers no second report.
        assertEquals(listOf(true, true, false), listOf(parking.supportFragmentManager.findFragmentByTag("DefaultSuccessBottomDialog") != null,
            parking.binding.textSubmissionThanks.isShown, parking.binding.buttonUpdateParking.isShown))
    }

    /** From the stop's details: the report the backend took thanks the driver, and the page shows the stop's new parking. */
    @Test
    fun aParkingReportFromTheDetailsShowsTheNewParking() {
        val activity = details()
        val parking = activity.binding.layoutDetails.textParkingStatus
        waitFor { parking.text.toString() == "Some parking" }
        activity.binding.layoutDetails.layoutStatusButtons.buttonUpdateStatus.tap()
        waitFor { activity.supportFragmentManager.findFragmentByTag("ParkingStatusUpdateBottomDialog")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ParkingStatusUpdateBottomDialog") as UpdateParkingFragment
        BottomDialogUpdateParkingBinding.bind(sheet.requireView()).buttonFull.tap()

        waitFor { parking.text.toString() == "Parking full" }
        assertEquals("Parking full", parking.text.toString())
        assertEquals(true, activity.supportFragmentManager.findFragmentByTag("DefaultSuccessBottomDialog") != null)
    }

    /** The details' star makes the stop the driver's favourite on the backend. */
    @Test
    fun theStarMakesTheStopAFavourite() {
        val activity = details()
        waitFor { activity.viewModel.truckStop != null }
        activity.binding.layoutDetails.buttonFavoriteStar.tap()
        val favorites = { backend.users["driver@example.com"]!!.getAsJsonArray("favorites") }
        waitFor { favorites()?.any { it.asString == "1001" } == true && activity.binding.layoutDetails.buttonFavoriteStar.isSelected }

        assertEquals(listOf("1001"), favorites()!!.map { it.asString })
        assertEquals(true, activity.binding.layoutDetails.buttonFavoriteStar.isSelected)
    }

    /** The details' directions offer the ways to navigate; the app's own turn-by-turn preview opens on the stop. */
    @Test
    fun directionsOfferTheAppsOwnNavigation() {
        val activity = details()
        waitFor { activity.viewModel.truckStop != null }
        activity.binding.sectionContent.buttonGetDirections.tap()
        waitFor { activity.supportFragmentManager.findFragmentByTag("NavigationBottomSheetDialog")?.isResumed == true }
        val sheet = activity.supportFragmentManager.findFragmentByTag("NavigationBottomSheetDialog")!!
        FragmentNavigationBottomSheetBinding.bind(sheet.requireView()).navigateWithBrarilia.tap()

        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(TurnByTurnPreviewActivity::class.java.name, preview.component!!.className)
    }

    /** A stop the backend marks out of fuel explains so as its details open; its less-IFTA price explains itself on a tap. */
    @Test
    fun theDetailsExplainOutOfFuelAndTheLessIftaPrice() {
        val stop = backend.truckStops.first { it["id"].asString == "1001" }
        stop.addProperty("operational_status", "paused_but_visible")
        stop.getAsJsonArray("products")[0].asJsonObject.addProperty("less_ifta_price", "$3.41")
        val activity = details()
        val fragments = activity.supportFragmentManager
        waitFor { fragments.findFragmentByTag("OutOfFuelDialog")?.isResumed == true }
        DialogOutOfFuelBinding.bind(fragments.findFragmentByTag("OutOfFuelDialog")!!.requireView()).buttonDone.tap()
        val lessIfta = activity.binding.layoutDetails.textLessIftaPrice
        waitFor { lessIfta.text.isNotEmpty() }

        assertEquals(null, fragments.findFragmentByTag("OutOfFuelDialog"))
        assertEquals("Less IFTA: $3.41", lessIfta.text.toString())
        lessIfta.tap()
        assertEquals(true, fragments.findFragmentByTag("LessIftaPriceDialog")?.isResumed)
    }

    /** The details' chat button opens the support conversation (Intercom, the Zendesk flag being off). */
    @Test
    fun supportChatOpensFromAStop() {
        val activity = details()
        activity.binding.sectionContent.sectionSupport.buttonChat.tap()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(IntercomSheetActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The details' Call us opens the dialer on the support number, as the dashboard's does. */
    @Test
    fun callUsDialsSupportFromAStop() {
        val activity = details()
        waitFor { activity.viewModel.truckStop != null }
        activity.binding.sectionContent.sectionSupport.buttonCallUs.tap()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals("${Intent.ACTION_DIAL} tel:(800) 555-0199", "${dial.action} ${dial.data?.scheme}:${dial.data?.schemeSpecificPart}")
    }
}
