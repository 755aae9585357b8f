package com.dalratix.idplus.device

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalratix.idplus.device.callback.SessionTokenCallback
import com.dalratix.idplus.device.callback.SigmaDeviceCallback
import com.dalratix.idplus.device.context.SigmaDeviceContext
import com.dalratix.idplus.device.error.SigmaDeviceError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device signal: no session before the SDK is set up, then a fresh sign-up session per check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigmaDeviceTest {

    private class Recorder : SigmaDeviceCallback, SessionTokenCallback {
        val created = mutableListOf<String>()
        val completed = mutableListOf<String>()
        val errors = mutableListOf<SigmaDeviceError>()
        override fun onSessionCreated(sessionToken: String) { created += sessionToken }
        override fun onComplete(sessionToken: String) { completed += sessionToken }
        override fun onError(errorType: SigmaDeviceError, message: String?) { errors += errorType }
    }

    @Test
    fun processDeviceReportsASessionOnlyOnceInitialized() {
        val recorder = Recorder()
        // Another test of this JVM may have set the SDK up already.
        SigmaDevice::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
        SigmaDevice.processDevice(SigmaDeviceContext.SignUp(), recorder)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SigmaDeviceError.NotInitialized), recorder.errors)
        assertTrue(recorder.completed.isEmpty())

        SigmaDevice.initialize(ApplicationProvider.getApplicationContext())
        SigmaDevice.processDevice(SigmaDeviceContext.SignUp(), recorder)
        SigmaDevice.processDevice(SigmaDeviceContext.SignUp(), recorder)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, recorder.completed.size)
        assertEquals(recorder.completed, recorder.created)
        assertTrue(recorder.completed.all { it.startsWith("signup-") })
        assertNotEquals(recorder.completed[0], recorder.completed[1])
    }
}
