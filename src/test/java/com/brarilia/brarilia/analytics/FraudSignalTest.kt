package com.brarilia.brarilia.analytics

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.amplitude.experiment.Variant
import com.brarilia.brarilia.analytics.dalratix.DalratixDeviceCallback
import com.brarilia.brarilia.analytics.dalratix.DalratixFraudTracker
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker
import com.brarilia.brarilia.domain.account.usecase.SaveDalratixIDUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFraudTrackingEnabledUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.logger.dependencies.LoggerDependencies
import com.dalratix.idplus.device.SigmaDevice
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J133's fraud signal: a fraud report asks Dalratix for a device session, which is saved while its flag is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FraudSignalTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val data = AppData(context)

    private inline fun <reified T> failing(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
        Result.Failure(Error.UnhandledError())
    } as T

    /** The Experiment flag "android-dalratix-tracking" as the test sets it (off while null). */
    private var flagValue: String? = null
    private val flag = object : ExperimentsManager {
        override fun initialize() = Unit
        override suspend fun initializeSynchronously() = Unit
        override suspend fun fetchUser() = Unit
        override suspend fun fetchFlag(key: String, fallbackKey: String?) = Variant(flagValue)
        override suspend fun fetchVariant(key: String, fallbackKey: String?) = Variant(flagValue)
        override suspend fun fetchAllVariants() = emptyMap<String, Variant>()
    }

    /** The graph as the app's holds it: DalratixFraudTracker resolves its callback once. */
    @Before
    fun start() {
        val googlePay = GetGooglePayAvailabilityUseCase(failing(), failing(), failing())
        val logger = AppLoggerImpl(LoggerDependencies(failing(), failing(), NetworkMonitor2(context),
            GetDefaultPaymentMethodUseCase(failing(), googlePay), GetAllPaymentMethodsUseCase(failing(), googlePay), failing(), failing(), context))
        val activities = ActivityLifecycleTracker().apply {
            currentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        }
        startKoin {
            modules(module {
                single { DalratixDeviceCallback(activities, logger, SaveDalratixIDUseCase(data.session),
                    GetFraudTrackingEnabledUseCase(DefaultExperimentsRepository(flag))) }
            })
        }
        SigmaDevice.initialize(context)
    }

    private fun reportFraud() {
        CompositeFraudTracker(listOf(DalratixFraudTracker)).onFraudDetected()
        val until = System.currentTimeMillis() + 2000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while ((savedSession() as? Result.Success)?.data == null && System.currentTimeMillis() < until)
    }

    private fun savedSession() = runBlocking { data.session.getDalratixUUID() }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theDeviceSessionIsSavedOnlyWhileDalratixTrackingIsOn() {
        reportFraud()
        assertNull((savedSession() as? Result.Success)?.data)

        flagValue = "on"
        reportFraud()
        val saved = savedSession()
        assertTrue("$saved", saved is Result.Success && saved.data.orEmpty().startsWith("signup-"))
    }
}
