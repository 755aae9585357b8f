/*
 * Collects behavior events in one list per kind and, on flushEvents, drains them all into one
 * SessionData batch. The batch is uploaded with the hashed session token and a rising sequence
 * number when both a token and an API client exist; otherwise it is held in pendingSessionData.
 * Holding more than seven batches, or any failed upload not handed to authFailureCallback, invokes
 * stopCaptureCallback. A 401 clears the token and re-queues the batch on the handler thread.
 */
package com.dalratix.idplus.device.internal.behavior.manager

import android.os.Message
import com.dalratix.idplus.device.internal.api.ApiClient
import com.dalratix.idplus.device.internal.api.ApiClientProvider
import com.dalratix.idplus.device.internal.behavior.dataHandler.BehaviorDataHandler
import com.dalratix.idplus.device.internal.behavior.dataHandler.DataUploadRequest
import com.dalratix.idplus.device.internal.behavior.model.Events
import com.dalratix.idplus.device.internal.behavior.model.FocusChangeEvent
import com.dalratix.idplus.device.internal.behavior.model.InputChangeEvent
import com.dalratix.idplus.device.internal.behavior.model.KeyPressEvent
import com.dalratix.idplus.device.internal.behavior.model.LifeCycleEvent
import com.dalratix.idplus.device.internal.behavior.model.LocationEvent
import com.dalratix.idplus.device.internal.behavior.model.PointerEvent
import com.dalratix.idplus.device.internal.behavior.model.SessionData
import com.dalratix.idplus.device.internal.behavior.model.SessionDataRequest
import com.dalratix.idplus.device.internal.behavior.model.ViewportSizeEvent
import com.dalratix.idplus.device.internal.common.utils.TokenHasher
import com.dalratix.idplus.device.internal.logger.Logger
import com.dalratix.idplus.device.internal.network.NetworkClient
import com.dalratix.idplus.device.internal.thread.EventTarget
import com.dalratix.idplus.device.internal.thread.HandlerThreadController
import com.dalratix.idplus.device.internal.thread.ThreadListener
import java.util.UUID

internal class BehaviorSessionManager(
    dalratixThread: HandlerThreadController,
    private val apiClient: ApiClientProvider,
    stopCaptureCallback: FlushTask
) : ThreadListener {

    /**
     * The constructor only accepts a HandlerThreadController, so the casts back to it below always
     * succeed.
     */
    private val dalratixThread: EventTarget = dalratixThread
    /**
     * Invoking this runs the FlushTask, which calls its flusher's flushEvents.
     */
    private val stopCaptureCallback: () -> Unit = stopCaptureCallback

    private val behaviorDataHandler = BehaviorDataHandler()
    /**
     * Only its TokenHasher hash is sent. While it is null, batches go to pendingSessionData, and a
     * 401 resets it to null.
     */
    var sessionToken: String? = null
    private var delayMillis: Long? = null

    /**
     * Holds batches built without a token or client, plus batches re-queued after a 401; nothing
     * in this class removes them.
     */
    private val pendingSessionData = mutableListOf<SessionData>()
    private val keyPressEvents = mutableListOf<KeyPressEvent>()
    private val pointerEvents = mutableListOf<PointerEvent>()
    private val focusChangeEvents = mutableListOf<FocusChangeEvent>()
    private val inputChangeEvents = mutableListOf<InputChangeEvent>()
    private val locationEvents = mutableListOf<LocationEvent>()
    private val viewportSizeEvents = mutableListOf<ViewportSizeEvent>()
    private val lifeCycleEvents = mutableListOf<LifeCycleEvent>()

    private var sessionApiClient: ApiClient? = null
    private var authFailureCallback: (() -> Unit)? = null

    /**
     * Returns at once while delayMillis is null; otherwise it leaves exactly one delayed flush
     * message queued.
     */
    fun rescheduleFlush() {
        val delay = delayMillis ?: return
        (dalratixThread as HandlerThreadController).handler?.removeMessages(THREAD_MESSAGE_FLUSH_EVENTS)
        val controller = dalratixThread as HandlerThreadController
        val message = Message.obtain()
        message.what = THREAD_MESSAGE_FLUSH_EVENTS
        message.obj = null
        controller.handler?.sendMessageDelayed(message, delay)
    }

    fun addKeyPressEvent(event: KeyPressEvent) {
        keyPressEvents.add(event)
    }

    fun addPointerEvent(event: PointerEvent) {
        pointerEvents.add(event)
    }

    fun addFocusChangeEvent(event: FocusChangeEvent) {
        focusChangeEvents.add(event)
    }

    fun addInputChangeEvent(event: InputChangeEvent) {
        inputChangeEvents.add(event)
    }

    fun addLocationEvent(event: LocationEvent) {
        locationEvents.add(event)
    }

    fun addViewportSizeEvent(event: ViewportSizeEvent) {
        viewportSizeEvents.add(event)
    }

    fun addLifeCycleEvent(event: LifeCycleEvent) {
        lifeCycleEvents.add(event)
    }

    /**
     * Empties all seven buffers, even when nothing is sent, so each event goes into at most one
     * batch.
     */
    fun flushEvents() {
        val keyPressEvents = keyPressEvents.drain()
        val pointerEvents = pointerEvents.drain()
        val focusChangeEvents = focusChangeEvents.drain()
        val inputChangeEvents = inputChangeEvents.drain()
        val locationEvents = locationEvents.drain()
        val lifeCycleEvents = lifeCycleEvents.drain()
        val viewportSizeEvents = viewportSizeEvents.drain()

        // drain returns null for an empty list, so any kind with at least one event counts as
        // data, and empty kinds reach Events as null.
        val hasData = keyPressEvents != null || pointerEvents != null ||
                focusChangeEvents != null || inputChangeEvents != null ||
                locationEvents != null || lifeCycleEvents != null ||
                viewportSizeEvents != null

        if (!hasData) return

        val behaviorData = SessionData(
            events = Events(
                focusChangeEvents,
                inputChangeEvents,
                keyPressEvents,
                pointerEvents,
                locationEvents,
                viewportSizeEvents,
                lifeCycleEvents
            )
        )
        val apiClient = apiClient.get()
        val sessionToken = sessionToken
        // Both values are read once, so a later change cannot split this decision. With a limit of
        // 7, the eighth held batch makes the size 8 > 7 and fires the callback, as does every
        // later held batch.
        if (sessionToken == null || apiClient == null) {
            pendingSessionData.add(behaviorData)
            if (pendingSessionData.size > MAX_PENDING_SESSION_DATA_LIMIT) {
                stopCaptureCallback.invoke()
            }
        } else {
            uploadSessionData(apiClient, sessionToken, behaviorData)
        }
    }

    private fun uploadSessionData(
        apiClient: ApiClient,
        sessionToken: String,
        data: SessionData
    ) {
        // Incremented before the request is built, so the first upload carries 1; a failed upload
        // still uses up its number.
        sequenceNumber++

        val requestObject = SessionDataRequest(
            eventId = UUID.randomUUID().toString(),
            sequenceNumber = sequenceNumber,
            sessionData = data,
        )

        NetworkClient.send<Unit>(
            request = DataUploadRequest(apiClient, TokenHasher.hash(sessionToken), requestObject),
            onSuccess = UploadSuccessHandler,
            onFailure = failure@{ error ->
                Logger.log(TAG, "Error uploading behavior data ${error.message}")
                // The re-queue is posted to the handler thread rather than run on the network
                // callback's thread. If an auth callback is set, capture is not stopped.
                if (error.statusCode == 401) {
                    (dalratixThread as HandlerThreadController).post { queueSessionData(data) }
                    val callback = authFailureCallback
                    if (callback != null) {
                        callback.invoke()
                        return@failure
                    }
                }
                // Reached for every non-401 error, and for a 401 when no authFailureCallback is
                // set.
                stopCaptureCallback.invoke()
            },
        )
    }

    private fun queueSessionData(sessionData: SessionData) {
        this.sessionToken = null
        pendingSessionData.add(sessionData)
    }

    /**
     * Returns a snapshot copy before clearing, so the batch is not emptied along with the buffer;
     * null stands for an empty buffer.
     */
    private fun <T> MutableList<T>.drain(): List<T>? {
        if (this.isEmpty()) return null
        val copy = this.toList()
        this.clear()
        return copy
    }

    private var sequenceNumber = 0

    private companion object {
        const val TAG = "BehaviorSessionManager"
        const val THREAD_MESSAGE_FLUSH_EVENTS = 3
        const val MAX_PENDING_SESSION_DATA_LIMIT = 7
    }
}
