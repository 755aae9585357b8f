package com.brarilia.brarilia.fuelsearch

import androidx.room.Room
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.base.database.BrariliaCache
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsRepository
import com.brarilia.brarilia.data.truckstops.datasource.local.DefaultTruckStopsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.DefaultTruckStopsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsApi
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsServicesApi
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.usecase.RouteSearchParams
import com.brarilia.brarilia.domain.truckstops.usecase.SearchRouteUseCase
import com.brarilia.brarilia.geo.GeographicalComputationsImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The route search the find-fuel view model runs (searchRoute), on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RouteSearchRulesTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val app = AppData(context)
    private val search = SearchRouteUseCase(
        DefaultTruckStopsRepository(
            Room.inMemoryDatabaseBuilder(context, BrariliaCache::class.java).allowMainThreadQueries().build(),
            DefaultTruckStopsLocalDataSource(app.couchbase),
            DefaultTruckStopsRemoteDataSource(app.service(TruckStopsApi::class.java), app.service(TruckStopsServicesApi::class.java))
        ),
        GeographicalComputationsImpl
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun `the stops along the route come with their prices and their distance from the driver`() = whileLooping {
        val chicago = PointEntity(41.88, -87.63)
        val southOfEffingham = PointEntity(38.9, -88.6)

        val route = (search.getResult(RouteSearchParams(listOf(chicago, southOfEffingham), distanceReferencePoint = chicago)) as Result.Success).data

        assertEquals(listOf("Prairie Fuel Center", "Crossroads Travel Plaza"), route.truckStops.map { it.name })
        assertTrue(route.truckStops.all { it.dynamicData?.truckStopId == it.id })
        // Joliet lies about 25 miles from Chicago, Effingham about 190.
        assertEquals(25.0, route.truckStops[0].distanceFromOrigin!!, 10.0)
        assertEquals(190.0, route.truckStops[1].distanceFromOrigin!!, 20.0)
        assertTrue(route.polyline.coordinates.size > 2)
    }

    @Test
    fun `a route with one stop is refused`() = whileLooping {
        assertTrue(search.getResult(RouteSearchParams(listOf(PointEntity(41.88, -87.63)))) is Result.Failure)
    }
}
