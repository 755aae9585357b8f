package com.brarilia.brarilia.fuelsearch

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByTextUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.SearchStopsByTextParams
import com.brarilia.brarilia.geo.GeographicalComputationsImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A typed truck-stop search, measured with the app's great-circle distances. */
class SearchRulesTest {

    private val dallas = PointEntity(32.7767, -96.7970)
    private val nearby = TruckStopMinimalEntity(id = "near", name = "Love Field Fuel", latitude = 32.85, longitude = -96.85)
    private val far = TruckStopMinimalEntity(id = "far", name = "Abilene Fuel", latitude = 32.45, longitude = -99.73)
    private val excluded = TruckStopMinimalEntity(id = "origin", name = "Origin Fuel", latitude = 32.78, longitude = -96.80)

    @Test
    fun `text search drops the excluded stop and lists the rest nearest first`() = runBlocking {
        val repository = fake<TruckStopsRepository>("searchTruckStops" to { Result.Success(listOf(far, excluded, nearby)) })
        val search = SearchTruckStopsByTextUseCase(repository, GeographicalComputationsImpl)

        val stops = (search.getResult(SearchStopsByTextParams("fuel", dallas, listOf("origin"))) as Result.Success).data
        assertEquals(listOf("near", "far"), stops.map { it.id })
        // Abilene lies about 170 miles from Dallas.
        assertEquals(170.0, stops.last().distanceFromOrigin!!, 10.0)

        val down = fake<TruckStopsRepository>("searchTruckStops" to { Result.Failure(Error.InternalError(message = "down")) })
        assertTrue(SearchTruckStopsByTextUseCase(down, GeographicalComputationsImpl).getResult(SearchStopsByTextParams("fuel")) is Result.Failure)
    }
}
