package com.dalratix.idplus.device

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dalratix.idplus.device.callback.SessionTokenCallback
import com.dalratix.idplus.device.callback.SigmaDeviceCallback
import com.dalratix.idplus.device.context.SigmaDeviceContext
import com.dalratix.idplus.device.error.SigmaDeviceError
import com.dalratix.idplus.device.internal.behavior.manager.BehaviorSessionManager
import com.dalratix.idplus.device.internal.behavior.manager.EventFlusher
import com.dalratix.idplus.device.internal.behavior.manager.FlushTask
import com.dalratix.idplus.device.internal.input.LifeCycleEmitter
import com.dalratix.idplus.device.internal.sigmaDeviceSession.model.SigmaDeviceSessionModel
import com.dalratix.idplus.device.internal.thread.HandlerThreadController
import java.util.UUID

/**
 * The device-signal entry point. The device id is made once and kept in the app's preferences;
 * each processDevice call opens a new session for that device and reports its token, and the
 * behaviour capture takes that token and records the session's start on the SDK's own thread.
 */
object SigmaDevice {
    private const val PREFS = "dalratix_sigma_device"
    private const val KEY_DEVICE_ID = "device_id"

    private var appContext: Context? = null
    private var thread: HandlerThreadController? = null
    private var lifeCycleEmitter: LifeCycleEmitter? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (appContext != null) return
        appContext = context.applicationContext
        val controller = HandlerThreadController().startThread()
        val flusher = object : EventFlusher {
            override val handler: Handler = controller.handler!!
            override fun flushEvents() {
                (controller.listener as BehaviorSessionManager).flushEvents()
            }
        }
        controller.listener = BehaviorSessionManager(controller, { null }, FlushTask(flusher))
        thread = controller
        lifeCycleEmitter = LifeCycleEmitter(controller)
    }

    @JvmStatic
    fun processDevice(context: SigmaDeviceContext, callback: SessionTokenCallback) {
        val app = appContext
        if (app == null) {
            deliver { callback.onError(SigmaDeviceError.NotInitialized, "SigmaDevice.initialize was not called") }
            return
        }
        val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val deviceId = prefs.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
        val session = SigmaDeviceSessionModel(deviceId, "${context.name}-${UUID.randomUUID()}")
        if (!session.validateData()) {
            deliver { callback.onError(SigmaDeviceError.DataError, "Invalid device session") }
            return
        }
        thread?.run { post { (listener as BehaviorSessionManager).sessionToken = session.sessionToken } }
        lifeCycleEmitter?.emitInitialized()
        deliver {
            (callback as? SigmaDeviceCallback)?.onSessionCreated(session.sessionToken)
            callback.onComplete(session.sessionToken)
        }
    }

    private fun deliver(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
