package com.brarilia.brarilia.data

import android.app.Application
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.onboarding.DefaultTruckStopsPreviewRepository
import com.brarilia.brarilia.data.onboarding.TruckStopPreviewApi
import com.brarilia.brarilia.data.onboarding.remote.DefaultTruckStopPreviewRemoteDataSource
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.onboarding.repository.SearchParams
import com.brarilia.brarilia.domain.onboarding.usecase.SearchTruckStopsInBoundsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.CreateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationAvailabilityUseCase
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The data layer's jobs through the app's repositories and use cases, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendJobsTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    @After
    fun stop() = backend.stop()

    private fun signIn(password: String = "diesel-2024") =
        whileLooping { app.logIn.getResult(UserLoginParams("driver@example.com", password)) }

    @Test
    fun signingInWithAPasswordKeepsTheSessionAndTheDriversParameters() = whileLooping {
        val user = (signIn() as Result.Success).data
        assertEquals("Dana", user.firstName)
        assertEquals("driver@example.com", (app.session.getUser() as Result.Success).data.email)
        assertTrue((app.session.getSessionCredentials() as Result.Success).data.access.isNotBlank())
        assertEquals(25.0, (app.parameters.getByCode("referral_tracker_extra_bonus_value") as Result.Success).data.valueAsDouble)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheRequestSentAgain() = whileLooping {
        signIn()
        val before = (app.session.getSessionCredentials() as Result.Success).data.access
        backend.advanceClock(16 * 60)

        assertEquals("Reyes", (app.accounts.getUserData() as Result.Success).data.lastName)
        assertNotEquals(before, (app.session.getSessionCredentials() as Result.Success).data.access)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val error = (signIn(password = "petrol") as Result.Failure).error
        assertTrue(error is Error.RemoteError)
        val logger = object : AppLogger {
            override fun error(exception: Throwable, message: String?, attributes: Map<String, Any?>?, tool: AppLogger.LoggingTool) = Unit
            override fun warning(message: String, data: Any?, tool: AppLogger.LoggingTool) = Unit
            override fun warning(message: String, error: Throwable, tool: AppLogger.LoggingTool) = Unit
            override fun debug(message: String, data: Map<String, Any?>?) = Unit
            override fun logCollectingEnvironmentData(message: String, level: AppLogger.Level, tool: AppLogger.LoggingTool, error: Error?, attributes: Map<String, Any?>?) = Unit
        }
        assertEquals("Invalid email or password", ErrorMessageMapper(context, logger).report(error).message)
        assertTrue(app.session.run { whileLooping { getUserCredentials() } } is Result.Failure)
    }

    @Test
    fun aSignInTheFirewallBlocksIsReportedWithTheEmailNotThePassword() {
        val body = Gson().toJson(UserLoginParams("driver@example.com", "diesel-2024")).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("https://127.0.0.1/api/v1/authentication").post(body).build()
        val blocked = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(403).message("Forbidden").build()
        assertEquals("email=\"driver@example.com\"", FirewallException(blocked).info["body"])
    }

    @Test
    fun truckStopsAreFoundInTheMapBounds() = whileLooping {
        val search = SearchTruckStopsInBoundsUseCase(
            DefaultTruckStopsPreviewRepository(DefaultTruckStopPreviewRemoteDataSource(app.service(TruckStopPreviewApi::class.java, app.interceptor)))
        )
        val stops = (search.getResult(SearchParams(PointEntity(42.5, -87.0), PointEntity(37.0, -91.5), "device-1")) as Result.Success).data
        assertEquals(setOf("Joliet, IL", "Effingham, IL"), stops.map { it.locationText }.toSet())
        assertTrue(stops.all { it.driverPrice!! < it.totalRetailPrice!! })
    }

    @Test
    fun aReservationIsKeptInTheLocalStore() = whileLooping {
        signIn()
        val available = GetReservationAvailabilityUseCase(app.session, app.system, app.reservations)
        assertEquals(true, (available.getResult() as Result.Success).data)

        val reservation = CreateReservationUseCase(app.session, app.reservations)
            .getResult(CreateReservationParams("1001", paymentToken = "pm_card_visa"))
        assertEquals("Prairie Fuel Center", (reservation as Result.Success).data.truckStopName)
        app.reservations.saveAll((app.reservations.getAllBrariliaPay(DataSourceType.Remote) as Result.Success).data)

        assertEquals(false, (available.getResult() as Result.Success).data)
    }
}
