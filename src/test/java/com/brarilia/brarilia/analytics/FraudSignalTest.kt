package com.brarilia.brarilia.analytics

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.analytics.dalratix.DalratixFraudTracker
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.onboarding.serveExperiment
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The analytics' fraud signal from the app's start: a fraud report asks Dalratix for a device session, which is saved while its flag is on. */
@RunWith(RobolectricTestRunner::class)
class FraudSignalTest {
    private val backend = StandInBackend.start()
    private val koin = appGraph()
    private val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())

    private fun reportFraud() {
        CompositeFraudTracker(listOf(DalratixFraudTracker)).onFraudDetected()
        val until = System.currentTimeMillis() + 2000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while ((savedSession() as? Result.Success)?.data == null && System.currentTimeMillis() < until)
    }

    private fun savedSession() = whileLooping { session.getDalratixUUID() }

    @After
    fun stop() {
        serveExperiment(koin, "android-dalratix-tracking", null)
        stopKoin()
        backend.stop()
    }

    @Test
    fun theDeviceSessionIsSavedOnlyWhileDalratixTrackingIsOn() {
        // The screen on top, as the main screen records itself on resume.
        koin.get<ActivityLifecycleTracker>().onActivityResumed(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        reportFraud()
        assertNull((savedSession() as? Result.Success)?.data)

        serveExperiment(koin, "android-dalratix-tracking", "on")
        reportFraud()
        val saved = savedSession()
        assertTrue("$saved", saved is Result.Success && saved.data.orEmpty().startsWith("signup-"))
    }
}
