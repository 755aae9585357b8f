package com.brarilia.brarilia.data

import android.app.Application
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleGeoServicesDataSource
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleServicesApi
import com.brarilia.brarilia.data.geoservices.datasource.remote.authentication.DefaultGoogleCredentialsManager
import com.brarilia.brarilia.data.truckstops.datasource.remote.DefaultTruckStopsDynamicDataRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.DefaultTruckStopsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsDynamicDataApi
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsApi
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsServicesApi
import com.brarilia.brarilia.data.turnbyturnnavigation.DefaultTurnByTurnNavigationRemoteDataSource
import com.brarilia.brarilia.data.turnbyturnnavigation.DefaultTurnByTurnNavigationRepository
import com.brarilia.brarilia.data.turnbyturnnavigation.TurnByTurnNavigationApi
import com.brarilia.brarilia.data.weighstation.DefaultWeighStationsRepository
import com.brarilia.brarilia.data.weighstation.datasource.remote.DefaultWeighStationRemoteDataSource
import com.brarilia.brarilia.data.weighstation.datasource.remote.WeighStationsApi
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationParams
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.domain.weighstations.repository.SearchBounds
import com.brarilia.brarilia.domain.weighstations.repository.UpdateParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Drivers' parking and weigh-station reports and turn-by-turn directions, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapJobsTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = backend.stop()

    @Test
    fun aParkingReportLeadsTheStopsOverview() = whileLooping {
        app.signIn()
        val stops = DefaultTruckStopsRemoteDataSource(
            app.service(TruckStopsApi::class.java, app.interceptor), app.service(TruckStopsServicesApi::class.java, app.interceptor)
        )
        assertTrue(stops.updateParking("1002", ParkingStatus.FULL) is Result.Success)

        assertEquals(ParkingStatus.FULL, (stops.getParkingOverview("1002") as Result.Success).data.recentUpdates!!.first().status)
        assertTrue(stops.getParkingHistory("9999") is Result.Failure)
    }

    @Test
    fun aStopsPricesQuoteEachWayOfPayingWithTheCardSurchargeOnCredit() = whileLooping {
        val prices = DefaultTruckStopsDynamicDataRemoteDataSource(app.service(TruckStopsDynamicDataApi::class.java, app.interceptor))
        val diesel = (prices.fetch("1001") as Result.Success).data.truckStopProducts.single { it.main }

        assertEquals(3.579, diesel.defaultQuote!!.personalPrice!!, 0.0005)
        assertEquals(3.579 * 1.025, diesel.priceQuotes.single { it.isCardType() }.personalPrice!!, 0.0005)
        assertEquals(ParkingStatus.SOME, (prices.fetch("1001") as Result.Success).data.parkingStatus!!.status)
    }

    @Test
    fun aPlaceSearchFindsCitiesAndWhereTheyAre() = whileLooping {
        val places = GoogleGeoServicesDataSource(DefaultGoogleCredentialsManager(), app.service(GoogleServicesApi::class.java).getService())
        val found = (places.searchPlacesByName("jol", PlaceSearchParams.PlaceType.CITY) as Result.Success).data

        assertEquals(listOf("Joliet"), found.map { it.name })
        assertEquals(41.525, (places.getPlaceDetails(found.single().id) as Result.Success).data.location.latitude, 0.0001)
        assertTrue(places.getPlaceDetails("nowhere") is Result.Failure)
    }

    @Test
    fun aWeighStationReportBecomesItsLastUpdate() = whileLooping {
        app.signIn()
        val stations = DefaultWeighStationsRepository(DefaultWeighStationRemoteDataSource(app.service(WeighStationsApi::class.java, app.interceptor)))
        val found = (stations.searchInBounds(SearchBounds(PointEntity(42.0, -87.5), PointEntity(40.0, -89.0))) as Result.Success).data
        assertEquals(listOf("301"), found.map { it.id })

        assertTrue(stations.updateStatus(UpdateParams("301", WeighStationStatus.ACTIVELY_MONITORED)) is Result.Success)
        assertEquals(WeighStationStatus.ACTIVELY_MONITORED, (stations.get("301") as Result.Success).data.lastUpdate.status)
        assertEquals(2, (stations.statusHistory("301") as Result.Success).data.size)
    }

    @Test
    fun aWeighStationReportComesBackWithItsTimeAndReporter() = whileLooping {
        app.signIn()
        val stations = DefaultWeighStationsRepository(DefaultWeighStationRemoteDataSource(app.service(WeighStationsApi::class.java, app.interceptor)))
        val update = (stations.updateStatus(UpdateParams("301", WeighStationStatus.OPEN)) as Result.Success).data

        assertNotNull(update.createdAt)
        assertEquals("Dana", update.socialDisplayName)
    }

    @Test
    fun directionsRunFromStopToStopPastTheTruckStopsOnTheWay() = whileLooping {
        val navigation = DefaultTurnByTurnNavigationRepository(
            DefaultTurnByTurnNavigationRemoteDataSource(app.service(TurnByTurnNavigationApi::class.java, app.interceptor))
        )
        val trip = TurnByTurnNavigationParams(listOf(PointEntity(41.53, -88.08), PointEntity(39.12, -88.54)), avoidTolls = false)
        val route = (navigation.getDirections(trip) as Result.Success).data.routes.single()

        assertEquals(1, route.legs.size)
        assertEquals(167.0, route.distance.value / 1609.344, 3.0)
        assertEquals(setOf("1001", "1002"), route.pointsOfInterest!!.filter { it.category == "truck_stop" }.map { it.id }.toSet())
    }
}
