/*
 * Sends one session replay data block to the replay server and then settles its stored file.
 * upload checks capture, opt-out and sampling. It then posts the events as JSON with device,
 * session and sequence query parameters and diagnostic headers, and adds the body size to the
 * daily bandwidth total. handleResponse deletes the block's file after a 200 or keeps it for a
 * later attempt. The channels, counters and flags are shared state for code that queues blocks and
 * results.
 */
package com.amplitude

import android.util.Base64
import com.amplitude.android.sessionreplay.Diagnostics
import com.amplitude.android.sessionreplay.SessionReplay
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SessionReplayUploader(
    val config: SessionReplay,
    val storage: ReplayPersistentStorage,
    val sessionReplayDispatchers: SessionReplayDispatchers,
    val logger: DelegatingLogger,
    val bandwidthThrottler: UploadHistory,
) {

    val retryCount = AtomicInteger(0)
    /**
     * Starts at 1; upload reads its own sequence number from the uri instead.
     */
    val sequenceNumber = AtomicInteger(1)
    var pendingBlocks: List<ReplayFileDataBlock> = emptyList()

    // Unlimited capacity.
    val dataChannel: Channel<ReplayFileDataBlock> = Channel(Channel.UNLIMITED)
    /**
     * Pairs each server response with its data-block file name, the same two values handleResponse
     * takes.
     */
    val resultChannel: Channel<Pair<SimpleUrlResponse, String>> = Channel(Channel.UNLIMITED)

    var uploadInProgress = false
    var closed = false

    init {
        // The hook runs when the JVM shuts down and sets closed to true.
        Runtime.getRuntime().addShutdownHook(Thread { closed = true })
    }

    /**
     * Uploads session replay events to the server.
     *
     * @param dataItems The session replay events to upload
     * @param uri The data block name, ending in "-<sessionId>-<sequenceNumber>"
     * @return SimpleUrlResponse containing the result of the upload
     */
    fun upload(
        dataItems: ArrayList<SessionReplayEvent>,
        uri: String,
    ): SimpleUrlResponse {
        // Code 4 marks each local refusal (disabled, opted out, not sampled), so no request is
        // sent for any of them.
        if (!config.captureEnabled) {
            return SimpleUrlResponse("Session replay is disabled", 4)
        }

        if (config.optOut) {
            return SimpleUrlResponse("Session is opted out", 4)
        }

        // Only the last two dash-separated parts are used, so the prefix may contain dashes:
        // "replay-a-1234-3" gives session 1234 and sequence 3. A non-numeric part throws
        // NumberFormatException, and a name with fewer than two parts throws an index error.
        val sessionEventList = uri.split("-")
        val elementCount = sessionEventList.size
        val sessionId = sessionEventList[elementCount - 2].toLong()
        val sequenceNumber = sessionEventList[elementCount - 1].toInt()

        // Check if session is in sample
        if (!config.sampler.isSampled(sessionId)) {
            return SimpleUrlResponse("Session not in sample", 4)
        }

        // Serialize diagnostics
        val diagnosticsJson =
            try {
                // The call also clears the diagnostics, so each upload carries only what has
                // gathered since the previous one.
                Diagnostics.toJsonAndClear(config.gson)
            } catch (e: Throwable) {
                // A serialization failure does not stop the upload; it goes ahead with empty
                // diagnostics.
                config.sessionReplayLogger.errorWithStackTrace({ "Failed to serialize diagnostics: ${e.message}" }, e)
                ""
            }

        config.sessionReplayLogger.debug { "events = $dataItems" }

        // Log the final payload if logPayloads is enabled
        if (config.internalOptions.logPayloads) {
            config.logger?.debug(config.prettyGson.toJson(dataItems))
        }

        // Create the request with all data
        val server = config.sessionReplayServer
        val serverUrl = config.getServerUrl(config.serverZone)
        val apiKey = config.apiKey
        val deviceId = config.deviceId
        val packageName = config.context.packageName
        val library = config.library
        val sampleRate = config.sampleRate
        val queryParams = listOf(
            QueryParameter("device_id", deviceId),
            QueryParameter("session_id", sessionId.toString()),
            QueryParameter("seq_number", sequenceNumber.toString()),
            QueryParameter("mobile_translation", "false"),
        )
        // The body wraps the events with version 2, matching the X-Client-Version header.
        val body = SessionReplayServer.gson.toJson(mapOf("version" to 2, "events" to dataItems))
        // NO_WRAP keeps the Base64 on one line, since a header value cannot hold line breaks.
        val encodedDiagnostics = Base64.encode(diagnosticsJson.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
        val headers = mapOf(
            "Content-Type" to "application/json",
            "Accept" to "*/*",
            "Authorization" to "Bearer $apiKey",
            "X-Client-Version" to 2.toString(),
            "X-Client-Bundle-Id" to packageName,
            "X-Client-Sample-Rate" to sampleRate.toString(),
            "X-Client-Library" to library,
            "X-Client-Platform" to "Android",
            "X-Client-Diagnostics" to String(encodedDiagnostics, Charsets.UTF_8),
        )
        val result = com.caverock.androidsvg.y1("POST", serverUrl, body, headers, queryParams, server.logger).a()

        // Record the uploaded amount for bandwidth throttling
        val throttler = config.bandwidthThrottler
        // Only the UTF-8 size of the body counts toward the daily total; headers and query
        // parameters are left out.
        val amount = body.toByteArray(Charsets.UTF_8).size
        if (throttler.enabled && amount != 0) {
            val today = UploadHistory.dateFormat.format(Date())
            // On the same day the size is added (5000 + 1200 = 6200); on a new day the total
            // restarts at the body size (1200). The result is saved as "<day>|<total>".
            if (throttler.lastRecordedDate == today) {
                throttler.dailyTotal += amount
            } else {
                throttler.dailyTotal = amount
            }
            throttler.store.put("upload-history", "$today|${throttler.dailyTotal}")
        }

        config.sessionReplayLogger.debug { "Upload(${dataItems}): result $result" }

        return result
    }

    /**
     * Deletes the uploaded data block on success, otherwise logs the error and keeps it.
     */
    suspend fun handleResponse(result: SimpleUrlResponse, sessionEventsFile: String) {
        // Only code 200 deletes the file, and join waits for the deletion to finish before
        // returning.
        if (result.code == 200) {
            sessionReplayDispatchers.scope.launch(sessionReplayDispatchers.storageIODispatcher) {
                storage.deleteFile(sessionEventsFile)
            }.join()
        } else {
            // The file stays in storage, so the same block can be sent again later.
            logger.error("Error response: ${result.code}. Keeping data block for next upload attempt.")
        }
    }
}
