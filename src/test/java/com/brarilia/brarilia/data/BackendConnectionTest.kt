package com.brarilia.brarilia.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.onboarding.TruckStopPreviewApi
import com.brarilia.brarilia.data.onboarding.mapper.JsonResponseToTruckStopPreview
import com.brarilia.brarilia.data.parameters.datasource.local.DefaultParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersApi
import com.brarilia.brarilia.data.parameters.datasource.remote.mapper.JsonObjectToParametersList
import com.brarilia.brarilia.base.EnvironmentConfig
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.co.talvator.CouchbaseDatabaseManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's services, built as RetrofitServiceProvider builds them (the custom environment's
 * https host plus "/api/"), against the stand-in backend, with the app's mappers and stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendConnectionTest {
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.start()
    }

    @After
    fun stop() = backend.stop()

    private fun <T : Any> service(api: Class<T>): T =
        RetrofitServiceBuilder.build(EnvironmentConfig.CUSTOM.host() + "/api/", api, true)

    @Test
    fun parametersAreFetchedAndKeptInTheLocalStore() = runBlocking {
        val fetched = JsonObjectToParametersList.mapFrom(service(ParametersApi::class.java).get())
        val store = DefaultParametersLocalDataSource(CouchbaseDatabaseManager(ApplicationProvider.getApplicationContext()))
        store.saveAll((fetched as Result.Success).data)

        val surcharge = store.getByCode("credit_card_payment_surcharge_percentage")
        assertEquals(2.5, (surcharge as Result.Success).data?.valueAsDouble)
        val code = store.getByCodeAndType("first_purchase_promotion_code", String::class.java)
        assertEquals("FIRSTFILL", (code as Result.Success).data?.value)
    }

    @Test
    fun truckStopsAreFoundInTheMapBounds() = runBlocking {
        val illinois = hashMapOf<String, Any?>(
            "north_east[latitude]" to 42.5, "north_east[longitude]" to -87.0,
            "south_west[latitude]" to 37.0, "south_west[longitude]" to -91.5,
        )
        val found = JsonResponseToTruckStopPreview.mapFrom(service(TruckStopPreviewApi::class.java).getTruckStopsPreview(illinois))
        val stops = (found as Result.Success).data
        assertEquals(setOf("Joliet, IL", "Effingham, IL"), stops.map { it.locationText }.toSet())
        assertTrue(stops.all { it.driverPrice!! < it.totalRetailPrice!! })
    }

    @Test
    fun driverParametersWithoutASessionAreASessionExpiredError() = runBlocking {
        val answer = JsonObjectToParametersList.mapFrom(service(ParametersApi::class.java).getRegisteredUser(true))
        assertTrue((answer as Result.Failure).error is Error.SessionExpiredError)
    }
}
