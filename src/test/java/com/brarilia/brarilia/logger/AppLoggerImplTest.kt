package com.brarilia.brarilia.logger

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.logger.dependencies.LoggerDependencies
import com.rollbar.api.payload.data.Level
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's logger: which of Rollbar and Embrace each report reaches, and what the environment log carries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLoggerImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val rollbar = com.rollbar.android.a.g(context, "development").let { com.rollbar.android.a.sent }
    private val embrace = Embrace.getInstance().logs

    /** Every repository call fails, as with no session on the device. */
    private inline fun <reified T> failing(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
        Result.Failure(Error.UnhandledError())
    } as T

    private fun <R> answer(value: R) = object : SimpleUseCase<R> {
        override suspend fun getResult(): Result<R> = Result.Success(value)
    }

    private val logger = run {
        val googlePay = GetGooglePayAvailabilityUseCase(failing(), failing(), failing())
        AppLoggerImpl(
            LoggerDependencies(
                failing(),
                answer(UserEntity(id = "u-7", email = "ana@example.com", firstName = "Ana", lastName = "Ruiz", driverType = "owner")),
                NetworkMonitor2(context),
                GetDefaultPaymentMethodUseCase(failing(), googlePay),
                GetAllPaymentMethodsUseCase(failing(), googlePay),
                answer(AuthenticationCredentialsEntity(access = "secret-token")),
                failing(),
                context,
            )
        )
    }

    @Test
    fun eachReportReachesTheToolsItNames() {
        val failure = IllegalStateException("pump offline")
        logger.error(failure, "Checkout failed", mapOf("step" to 2), AppLogger.LoggingTool.ALL)
        assertEquals(Level.ERROR, rollbar.last().data.level)
        assertEquals(Embrace.Log(Severity.ERROR, "Checkout failed", mapOf("step" to 2), failure), embrace.last())

        val (sent, logged) = rollbar.size to embrace.size
        logger.warning("Slow price sync", "extra", AppLogger.LoggingTool.ROLLBAR)
        assertEquals(Level.WARNING, rollbar.last().data.level)
        assertEquals(logged, embrace.size)

        logger.warning("Map tiles late", null, AppLogger.LoggingTool.EMBRACE)
        assertEquals(sent + 1, rollbar.size)
        assertEquals(Embrace.Log(Severity.WARNING, "Map tiles late", null), embrace.last())
    }

    @Test
    fun theEnvironmentLogCarriesUserExtrasAndErrorButNeverTheAccessToken() = runBlocking {
        LogCollectingEnvironmentDataCoroutine(
            logger, mapOf("screen" to "checkout"), null, Error.InternalError(message = "declined"),
            AppLogger.Level.ERROR, "Payment failed", AppLogger.LoggingTool.ROLLBAR,
        ).collect()

        val payload = rollbar.last()
        val custom = payload.data.custom
        assertEquals(Level.ERROR, payload.data.level)
        assertEquals("***", custom["accessToken"])
        assertEquals("checkout", custom["screen"])
        assertEquals("declined", custom["error.message"])
        assertEquals(true, (custom["userInfo"] as String).contains("ana@example.com"))
        assertEquals("Not defined", custom["paymentMethods"].toString().trim('"'))
        assertFalse(payload.toString().contains("secret-token"))
    }
}
