package com.dalratix.idplus.device

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalratix.idplus.device.callback.SessionTokenCallback
import com.dalratix.idplus.device.callback.SigmaDeviceCallback
import com.dalratix.idplus.device.context.SigmaDeviceContext
import com.dalratix.idplus.device.error.SigmaDeviceError
import com.dalratix.idplus.device.internal.api.ApiClient
import com.dalratix.idplus.device.internal.behavior.manager.BehaviorSessionManager
import com.dalratix.idplus.device.internal.behavior.manager.EventFlusher
import com.dalratix.idplus.device.internal.behavior.manager.FlushTask
import com.dalratix.idplus.device.internal.behavior.model.LifeCycleEvent
import com.dalratix.idplus.device.internal.behavior.model.LifeCycleType
import com.dalratix.idplus.device.internal.common.utils.TokenHasher
import com.dalratix.idplus.device.internal.thread.HandlerThreadController
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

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

    @Test
    fun aFlushUploadsTheCapturedEventsUnderTheSessionsHashedToken() {
        SigmaDevice.initialize(ApplicationProvider.getApplicationContext())
        val recorder = Recorder()
        SigmaDevice.processDevice(SigmaDeviceContext.SignUp(), recorder)
        shadowOf(Looper.getMainLooper()).idle()
        val token = recorder.completed.single()
        // The SDK's own capture takes the session's token on its thread.
        val sdkThread = SigmaDevice::class.java.getDeclaredField("thread").apply { isAccessible = true }.get(null) as HandlerThreadController
        val until = System.currentTimeMillis() + 2000
        while ((sdkThread.listener as BehaviorSessionManager).sessionToken != token && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(token, (sdkThread.listener as BehaviorSessionManager).sessionToken)

        // A capture whose client reaches a device service uploads its flush there.
        val uploads = LinkedBlockingQueue<String>()
        val service = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                uploads += "${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")}"
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            val thread = HandlerThreadController().startThread()
            val flusher = object : EventFlusher {
                override val handler = thread.handler!!
                override fun flushEvents() {}
            }
            val capture = BehaviorSessionManager(thread, { ApiClient("http://127.0.0.1:${service.address.port}") }, FlushTask(flusher))
            capture.sessionToken = token
            capture.addLifeCycleEvent(LifeCycleEvent(1L, LifeCycleType.INITIALIZED))
            capture.flushEvents()
            assertEquals("/behavior Bearer ${TokenHasher.hash(token)}", uploads.poll(5, TimeUnit.SECONDS))
            thread.quit()
        } finally {
            service.stop(0)
        }
    }
}
