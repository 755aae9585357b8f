package com.brarilia.brarilia.route

import android.app.Application
import android.os.Looper
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.session.entity.TruckFuelParamsEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopChainsUseCase
import com.brarilia.brarilia.domain.truckstops.entity.RoutePreferencesEntity
import com.brarilia.brarilia.parking.await
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import com.brarilia.brarilia.route.viewmodel.state.CalculationIdleState
import com.brarilia.brarilia.route.viewmodel.state.InvalidMpg
import com.brarilia.brarilia.route.viewmodel.state.InvalidTankSize
import com.brarilia.brarilia.route.viewmodel.state.RouteDefaultState
import com.brarilia.brarilia.route.viewmodel.state.RouteTruckDetailsState
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragment
import com.brarilia.brarilia.route.fragment.RouteTruckPreferencesFragment
import com.brarilia.brarilia.route.model.RouteSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The trip details of a planned route (tank, mpg, the stops it needs). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripDetailsTest {

    private fun preferences(stored: TruckFuelParamsEntity?): RoutePreferencesViewModel {
        val session = fake<SessionRepository>(
            "getUser" to { Result.Failure(Error.SessionExpiredError()) },
            "getTruckFuelParams" to { stored?.let { Result.Success(it) } ?: Result.Failure(Error.InternalError()) },
        )
        return RoutePreferencesViewModel(
            GetAmenitiesFilterUseCase(fake(), fake()), GetTruckStopChainsUseCase(fake()),
            GetTruckFuelParamsUseCase(session), SaveTruckFuelParamsUseCase(fake(), session), AnalyticsManager(emptyList()),
        )
    }

    @Test
    fun aTankOrMpgOutOfRangeIsRefusedUntilMended() {
        val viewModel = preferences(null)
        viewModel.setTankSize(5)
        assertTrue(viewModel.fuelValidationError.await { it != null } is InvalidTankSize)
        viewModel.setTankSize(150)
        viewModel.setTruckMpg(45f)
        assertTrue(viewModel.fuelValidationError.await { it is InvalidMpg } is InvalidMpg)
        viewModel.setTruckMpg(6.5f)
        assertEquals(CalculationIdleState, viewModel.fuelValidationError.await { it == CalculationIdleState })
    }

    @Test
    fun theTripNeedsTheTrucksTankAndMpgThenTwoStops() {
        val unknown = preferences(null)
        runBlocking { unknown.evaluateTruckDetailsCompletion() }
        assertEquals(RouteDefaultState, unknown.truckDetailsState.await { it != null })

        val known = preferences(TruckFuelParamsEntity(150, 6.5f))
        runBlocking { known.evaluateTruckDetailsCompletion() }
        assertEquals(RouteTruckDetailsState, known.truckDetailsState.await { it != null })

        val here = RouteStopModel.MyLocation("0", "Current location", LocationEntity(PointEntity(41.6, -93.6)))
        val stops = listOf(here, RouteStopModel.Blank("1"))
        assertNull(known.refreshRouteInfo(stops))
        known.pendingState.value = RoutePreferencesEntity(tankSize = 150, truckMpg = 6.5f)
        assertNull(known.refreshRouteInfo(stops))
        val there = RouteStopModel.MyLocation("2", "Omaha", LocationEntity(PointEntity(41.25, -95.93)))
        assertEquals(listOf(here, there), known.refreshRouteInfo(listOf(here, RouteStopModel.Blank("1"), there))!!.stops)
    }

    /** The trip page, opened from the truck's page of a planned route. */
    private fun openTripPage(): RouteTripDetailsFragment {
        appGraph()
        val stops = listOf("Des Moines" to PointEntity(41.59, -93.62), "Omaha" to PointEntity(41.25, -95.93))
            .map { (name, at) -> RouteStopModel.Place(PlaceEntity(name, name, location = at)) }
        val intent = RouteSettingsActivity.createIntent(ApplicationProvider.getApplicationContext(),
            RouteSettingsActivity.SettingsMode.TruckDetails(RouteSettings(RoutePreferencesEntity(tankSize = 150, truckMpg = 6.5f), stops)))
        val activity = Robolectric.buildActivity(RouteSettingsActivity::class.java, intent).setup().get()
        val shown = { (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        waitFor { shown() is RouteTruckPreferencesFragment }
        (shown() as RouteTruckPreferencesFragment).viewBinding.buttonNext.tap()
        waitFor { (shown() as? RouteTripDetailsFragment)?.binding?.listTruckStopBrands?.adapter?.itemCount ?: 0 > 0 }
        return shown() as RouteTripDetailsFragment
    }

    /** On a phone-sized screen the trip page lays out all the backend's amenities and brands. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPhoneSizedTripPageLaysOutEveryAmenityAndTheBrands() {
        val backend = StandInBackend.start()
        val trip = openTripPage().binding
        assertEquals(4, trip.listAmenities.childCount)
        // The brands' row is laid out whole, names and all (the page scrolls), not cut to what is left above the buttons.
        assertEquals(3, trip.listTruckStopBrands.childCount)
        assertTrue(trip.listTruckStopBrands.getChildAt(0).requireViewById<android.view.View>(R.id.text_name).height > 0)
        backend.stop()
    }

    /** The driver types 15 hours of service: it is taken once (and refused, 1 to 14), and the page goes on to take 11. */
    @Test
    fun typedHoursOfServiceAreTakenOnce() {
        val backend = StandInBackend.start()
        val trip = openTripPage().binding
        val field = trip.inputHoursOfServiceRemainingText
        field.requestFocus()
        field.setText("15")
        // Posted once, the value leaves the main looper idle (the text set back on the field posted it again, without end).
        val looper = shadowOf(Looper.getMainLooper())
        repeat(1000) { if (!looper.isIdle) looper.runOneTask() }
        assertTrue(looper.isIdle)
        assertEquals("15", field.text.toString())
        assertEquals("Enter a value from 1 to 14.", trip.inputHoursOfServiceRemaining.error)
        field.setText("11")
        waitFor { trip.inputHoursOfServiceRemaining.error == null }
        assertTrue(trip.buttonNext.isEnabled)
        backend.stop()
    }
}
