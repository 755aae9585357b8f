/*
 * Records the app's visible views as replay events and passes them to an upload pipeline. Root
 * views reported by Curtains get pre-draw and global-layout listeners, and each listener queues
 * captureSnapshot on a debouncer. captureSnapshot walks every visible root within a per-root time
 * budget and hands the merged tree to a single background executor. There, processSnapshot renders
 * the nodes and emits either a full snapshot (a meta event plus a document) or an incremental
 * mutation diffed against the previous tree; events become WRITE commands on the pipeline's
 * command queue. shouldRecord gates capture and storage, and remote config, id changes and memory
 * trims update the state it reads.
 */
package com.amplitude.android.sessionreplay

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import com.amplitude.AddedNode
import com.amplitude.AttributeChange
import com.amplitude.BandwidthThrottler
import com.amplitude.Debouncer
import com.amplitude.DocumentNode
import com.amplitude.ElementNode
import com.amplitude.EventPacker
import com.amplitude.ImageAsset
import com.amplitude.MemoryState
import com.amplitude.MutationData
import com.amplitude.NodeIdGenerator
import com.amplitude.NodeStats
import com.amplitude.PendingView
import com.amplitude.PipelineCommand
import com.amplitude.PipelineCommandType
import com.amplitude.RREvent
import com.amplitude.RRMobileViewNode
import com.amplitude.RecordedEvent
import com.amplitude.RemovedNode
import com.amplitude.ReplayState
import com.amplitude.RootViewState
import com.amplitude.Sampler
import com.amplitude.SerializedNode
import com.amplitude.SessionReplayDispatchers
import com.amplitude.SessionReplayLogger
import com.amplitude.SessionReplayServer
import com.amplitude.SessionReplayTask
import com.amplitude.Snapshot
import com.amplitude.SnapshotException
import com.amplitude.SnapshotStats
import com.amplitude.StartStopTask
import com.amplitude.Storage
import com.amplitude.TextNode
import com.amplitude.TouchEventRecorder
import com.amplitude.Transformer
import com.amplitude.UnmeteredConnectivityChecker
import com.amplitude.UnmeteredNetworkListener
import com.amplitude.UploadPipeline
import com.amplitude.ViewCache
import com.amplitude.WebViewManager
import com.amplitude.android.sessionreplay.config.ConfigManager
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.config.RemoteConfigServer
import com.amplitude.android.sessionreplay.config.SamplingConfig
import com.amplitude.android.sessionreplay.config.SessionReplayConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.amplitude.common.Logger
import com.amplitude.core.ServerZone
import com.google.gson.Gson
import curtains.Curtains
import curtains.OnRootViewsChangedListener
import curtains.onDecorViewReady
import curtains.phoneWindow
import curtains.touchEventInterceptors
import curtains.windowAttachCount
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Abstract base that acts as memory callback, activity lifecycle callback and coroutine scope all
 * at once. The context must be an Application, because the application field casts it during
 * construction and any other Context fails with a ClassCastException. Property initializers and
 * the init block at the end of the class run in textual order, so everything the init block uses
 * is already built when it runs.
 */
abstract class SessionReplay(
    val apiKey: String,
    val context: Context,
    deviceId: String,
    sessionId: Long,
    var optOut: Boolean,
    var sampleRate: Number,
    var logger: Logger?,
    enableRemoteConfig: Boolean,
    var serverZone: ServerZone,
    private var serverUrl: String?,
    sessionReplayOptions: Int?,
    logsBufferOptions: Int?,
    val internalOptions: InternalOptions,
    privacyConfig: PrivacyConfig,
    val library: String,
    private val autoStart: Boolean,
    val uiChangeCallback: (() -> Unit)?,
) : ComponentCallbacks2, Application.ActivityLifecycleCallbacks, CoroutineScope {
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling its siblings. Launches
     * with no dispatcher of their own run on the main thread, and shutdown cancels this whole
     * scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Changed only through setSessionAndDeviceId, which also rebuilds sessionReplayId from it.
     */
    var deviceId: String = deviceId
        private set

    /**
     * A value of zero or less makes shouldRecord return false with a warning.
     */
    var sessionId: Long = sessionId
        private set

    var isStarted = false

    // indicates the device is running in low-memory mode
    private var lowMemoryMode = false

    private val sessionReplayDispatchers = SessionReplayDispatchers()

    /**
     * When no option is given this falls back to 10,000,000 bytes and is handed to the bandwidth
     * throttler.
     */
    private var bandwidthLimitBytes = sessionReplayOptions ?: 10_000_000
    /**
     * The result is the larger of 94,371,840 bytes (2 × 45 MiB) and the buffer option × 1,000,000.
     * The default option of 100 gives 100,000,000, while an option of 50 gives 50,000,000, which
     * loses to the 94,371,840 floor.
     */
    var storageLimitBytes = max(
        (2 * 45 * 1024 * 1024).toLong(),
        (logsBufferOptions ?: 100).toLong() * 10 * 100 * 1000,
    )

    /**
     * Set by the remote sampling config. When false, shouldRecord refuses and flush does nothing.
     */
    var captureEnabled = true

    /**
     * Identifiers of images whose CSS has already been emitted since the last full snapshot. It is
     * cleared on each full snapshot, so every image's CSS is written again at that point.
     */
    private var existingImageIdentifiers = mutableListOf<String>()

    /**
     * Built as device id, then a slash, then session id; device "abc" with session 1700 gives
     * "abc/1700". It is rebuilt whenever either id changes.
     */
    private var sessionReplayId = "$deviceId/$sessionId"

    val sessionReplayLogger = SessionReplayLogger(logger)

    private val debouncer = Debouncer(this, sessionReplayLogger)

    private val viewCache = ViewCache(privacyConfig, sessionReplayLogger)

    /**
     * A single thread, created on first use, so submitted tasks run one at a time in submission
     * order. Snapshot processing, event storage, flushes and cache eviction all run here, which
     * keeps replayState.lastRootNode and existingImageIdentifiers on one thread.
     */
    internal val backgroundProcessor: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }

    /**
     * Events produced by web views go through storeEventsForSessionInBackgroundQueue, so the
     * shouldRecord gate applies to them as well.
     */
    private val webViewManager =
        WebViewManager({ events -> storeEventsForSessionInBackgroundQueue(events) }, sessionReplayLogger, context)

    val gson = Gson()

    /**
     * Used only to log full and incremental events when both logPayloads and pack are enabled.
     */
    val prettyGson: Gson = Gson().newBuilder().setPrettyPrinting().create()

    /**
     * Holds the tracked root views, their per-view listener state and the last captured tree and
     * screen size that processSnapshot diffs against.
     */
    val replayState = ReplayState()

    /**
     * Incremented once per recorded event. A full snapshot consumes two values, meta first and
     * then document, so the meta event always gets the lower number.
     */
    val snapshotSequence = AtomicLong()

    private val snapshot = Snapshot(sessionReplayLogger, viewCache, webViewManager)

    private val packer = EventPacker()
    /**
     * Chooses the serialization once at construction: the packer when internalOptions.pack is set,
     * otherwise plain Gson JSON through eventToJson.
     */
    val packFn: (RREvent) -> String = if (internalOptions.pack) packer::pack else ::eventToJson

    /**
     * Rebuilt by onConfigChangedHandler whenever remote config supplies a new sample rate.
     * shouldRecord asks it about the current session id.
     */
    var sampler = Sampler(this.sampleRate)

    private val transformer = Transformer()

    val storage = Storage(this, context, sessionReplayLogger)

    val bandwidthThrottler = BandwidthThrottler(
        bandwidthLimitBytes,
        storage = storage,
        logger = sessionReplayLogger,
    )

    private val uploadPipeline = UploadPipeline(
        this,
        storage,
        sessionReplayDispatchers,
        sessionReplayLogger,
        bandwidthThrottler,
    )

    val sessionReplayServer = SessionReplayServer(sessionReplayLogger)

    private val remoteConfigServer = RemoteConfigServer(this.serverZone, sessionReplayLogger)

    /**
     * The initial config starts with capture enabled and the constructor's sample rate. Remote
     * updates arrive later through onConfigChangedHandler.
     */
    private val configManager = ConfigManager(
        apiKey = apiKey,
        optOut = this.optOut,
        enableRemoteConfig = enableRemoteConfig,
        initialConfig = SessionReplayConfig(
            privacyConfig = privacyConfig,
            samplingConfig = SamplingConfig(
                captureEnabled = true,
                sampleRate = this.sampleRate.toDouble(),
            ),
        ),
        configServer = remoteConfigServer,
        storage = storage,
        dispatchers = sessionReplayDispatchers,
        logger = sessionReplayLogger,
    )

    /**
     * Held weakly. Once it is cleared, updateLowMemoryMode reports an unknown state and listener
     * registration and unregistration are silently skipped.
     */
    private val application = WeakReference(context as Application)

    /**
     * Only views backed by a phone window are handled. For an added view that has never been
     * attached, the listeners wait for the decor view. Otherwise the current decor view is used if
     * one exists, and if peekDecorView returns null nothing is attached.
     */
    private val onRootViewsChangedListener = OnRootViewsChangedListener { view, added ->
        if (added) {
            val window = view.phoneWindow
            if (window != null) {
                if (view.windowAttachCount == 0) {
                    // not attached yet: wait until the decor view is ready
                    window.onDecorViewReady { decorView -> attachListeners(decorView, window) }
                } else {
                    window.peekDecorView()?.let { decorView ->
                        attachListeners(decorView, window)
                    }
                }
            }
        } else {
            // On removal, the decor view's listener state is dropped from replayState.
            view.phoneWindow?.peekDecorView()?.let { decorView ->
                sessionReplayLogger.debug { "Detaching listeners from root view $decorView" }
                replayState.removeView(decorView)
            }
        }
    }

    fun setDeviceId(deviceId: String) {
        setSessionAndDeviceId(deviceId = deviceId)
    }

    fun setSessionId(sessionId: Long) {
        setSessionAndDeviceId(sessionId = sessionId)
    }

    fun setServerUrl(serverUrl: String) {
        this.serverUrl = serverUrl
    }

    /**
     * A value equal to the current one counts as no change. For example, passing sessionId 5 while
     * the session is already 5 with no new device id returns early, without fetching config or
     * launching tasks. The task launched with code 1 is queued before sessionReplayId is rebuilt
     * and the one with code 0 after, so that order must stay.
     */
    fun setSessionAndDeviceId(
        sessionId: Long? = null,
        deviceId: String? = null,
    ) {
        // handle sessionId or deviceId change
        val newSessionId = sessionId?.let { if (sessionId == this.sessionId) null else sessionId }
            ?.also { sessionIdUpdated -> this.sessionId = sessionIdUpdated }
        val newDeviceId = deviceId?.let { if (deviceId == this.deviceId) null else deviceId }
            ?.also { deviceIdUpdated -> this.deviceId = deviceIdUpdated }
        if (newSessionId == null && newDeviceId == null) {
            return
        }

        // leave low-memory mode if memory has recovered
        if (lowMemoryMode) {
            updateLowMemoryMode()
            if (!lowMemoryMode) {
                sessionReplayLogger.info { "Exiting low memory mode" }
            }
        }

        configManager.fetchRemoteConfig(this.context, library) { oldConfig, newConfig ->
            onConfigChangedHandler(oldConfig, newConfig)
        }

        sessionReplayDispatchers.launch(SessionReplayTask(this, null, 1))
        sessionReplayId = "${this.deviceId}/${this.sessionId}"
        sessionReplayDispatchers.launch(SessionReplayTask(this, null, 0))
    }

    /**
     * Checks run in a fixed order: started, not in low memory, capture enabled, not opted out,
     * then a positive and sampled session id. The first failing check decides the result and its
     * debug reason. The opt-out reason is logged only when a session id is set.
     */
    fun shouldRecord(): Boolean {
        if (!isStarted) {
            sessionReplayLogger.debug { "Not recording: session replay is not started" }
            return false
        }

        if (lowMemoryMode) {
            sessionReplayLogger.debug { "Not recording: low memory mode" }
            return false
        }
        if (!captureEnabled) {
            sessionReplayLogger.debug { "Not recording: capture is disabled" }
            return false
        }

        if (this.optOut) {
            if (sessionId > 0) {
                sessionReplayLogger.debug { "Not recording: opted out of session ${this.sessionId}" }
            }
            return false
        }

        return if (this.sessionId > 0) {
            val hasSampled = this.sampler.shouldSample(this.sessionId)
            if (!hasSampled) {
                sessionReplayLogger.debug { "Not recording: session ${this.sessionId} is not sampled" }
            }
            hasSampled
        } else {
            sessionReplayLogger.warn { "Not recording: session id is not set" }
            false
        }
    }

    /**
     * The map is empty when recording is off, so the replay id is attached only to sessions that
     * are actually recorded.
     */
    fun getSessionReplayProperties(): Map<String, Any> {
        return buildMap {
            if (shouldRecord()) {
                put(AMPLITUDE_SR_ID, sessionReplayId)
            }
        }
    }

    /**
     * Listeners are detached first so no new captures are queued. The pipeline queues and loop
     * flag are stopped next, then the cache thread and executor. Cancelling the scope last means
     * later launches on this object never run.
     */
    fun shutdown() {
        sessionReplayLogger.debug("shutdown")
        this.stopListening()
        uploadPipeline.uploadQueue.cancel(null)
        uploadPipeline.commandQueue.cancel(null)
        uploadPipeline.isRunning = false
        viewCache.handlerThread.quitSafely()
        backgroundProcessor.shutdown()
        cancel()
    }

    /**
     * Main.immediate runs the task at once when the caller is already on the main thread. start
     * passes code 0 and stop passes code 1.
     */
    fun start() {
        launch(Dispatchers.Main.immediate, block = StartStopTask(this, null, 0))
    }

    fun stop() {
        launch(Dispatchers.Main.immediate, block = StartStopTask(this, null, 1))
    }

    /**
     * Output is for debugging only.
     */
    fun logRRMobileViewNodeHierarchy(rootNode: RRMobileViewNode) {
        fun traverseNode(
            node: RRMobileViewNode,
            indent: Int = 0,
        ): String {
            // Depth 0 has no prefix, depth 1 gives "|-- ", and depth 2 gives "|  |-- ".
            val indentation = if (indent > 0) "|  ".repeat(indent - 1) + "|-- " else ""
            val nodeString =
                "${indentation}- ${node.className} (id: ${node.id}, width: ${node.width}, height: ${node.height})"

            val childrenString = node.children.joinToString("\n") { child -> traverseNode(child, indent + 1) }

            return if (childrenString.isNotEmpty()) {
                "$nodeString\n$childrenString"
            } else {
                nodeString
            }
        }

        val hierarchyTreeString = traverseNode(rootNode)
        sessionReplayLogger.debug { "RRMobileViewNode hierarchy:\n$hierarchyTreeString" }
    }

    /**
     * Walks the live View tree through ViewGroup children and logs it at debug level. Depth 2 is
     * prefixed "|  |  ".
     */
    fun logViewHierarchy(rootView: View) {
        fun traverseViewHierarchy(
            view: View,
            indent: Int = 0,
        ): String {
            val indentation = "|  ".repeat(indent)
            val viewString =
                "$indentation- ${view::class.java.simpleName} (id: ${view.id}, visible: ${view.visibility == View.VISIBLE})"

            val childrenString = if (view is ViewGroup) {
                (0 until view.childCount).joinToString("\n") { index ->
                    val child = view.getChildAt(index)
                    traverseViewHierarchy(child, indent + 1)
                }
            } else {
                ""
            }

            return if (childrenString.isNotEmpty()) {
                "$viewString\n$childrenString"
            } else {
                viewString
            }
        }

        val hierarchyTreeString = traverseViewHierarchy(rootView)
        sessionReplayLogger.debug { "View hierarchy:\n$hierarchyTreeString" }
    }

    /**
     * Skipped when opted out or capture is disabled. Otherwise a FLUSH command is queued from the
     * background executor, behind any snapshot work already submitted there.
     */
    fun flush() {
        if (this.optOut || !this.captureEnabled) {
            return
        }
        backgroundProcessor.submit { uploadReplayEvents() }
    }

    /**
     * Events are dropped outright when shouldRecord is false at call time. Accepted events are
     * written from the background executor.
     */
    fun storeEventsForSessionInBackgroundQueue(events: List<RREvent>) {
        if (!shouldRecord()) {
            return
        }
        backgroundProcessor.submit { storeEventsForSession(events, sessionId) }
    }

    /**
     * Maps system memory info to LOW or OK. When the application reference or the ActivityManager
     * is unavailable the state is UNKNOWN, and the previous lowMemoryMode value is kept instead of
     * being reset.
     */
    fun updateLowMemoryMode() {
        val context: Context? = this.application.get()
        val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        this.lowMemoryMode = when (activityManager?.let {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            if (memoryInfo.lowMemory) {
                MemoryState.LOW
            } else {
                MemoryState.OK
            }
        } ?: MemoryState.UNKNOWN) {
            // keep the previous value when the memory state is unknown
            MemoryState.UNKNOWN -> this.lowMemoryMode
            MemoryState.LOW -> true
            MemoryState.OK -> false
        }
    }

    /**
     * Undoes attachAllListeners. Any error is reported to diagnostics and swallowed, so shutdown
     * continues past it.
     */
    fun stopListening() {
        try {
            // shut down network listener
            if (this::unmeteredNetworkListener.isInitialized) {
                this.unmeteredNetworkListener.stop()
            }

            Curtains.onRootViewsChangedListeners -= this.onRootViewsChangedListener
            for (rootView in replayState.rootViews) {
                replayState.removeView(rootView)
            }
            this.application.get()?.unregisterComponentCallbacks(this)
            this.application.get()?.unregisterActivityLifecycleCallbacks(this)
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "detach all listeners")
        }
    }

    /**
     * A failure to start the network listener is only logged and does not stop view tracking. Any
     * later failure is reported and logged, and stops the remaining registrations.
     */
    internal fun attachAllListeners() {
        try {
            // start listening for network changes
            val networkListener = this.unmeteredNetworkListener
            try {
                networkListener.start()
            } catch (e: Throwable) {
                networkListener.logger.warn("Error starting network listener: " + e.message)
            }

            // The listener is registered before existing root views are scanned, so views added
            // during startup are reported through the listener as well.
            Curtains.onRootViewsChangedListeners += this.onRootViewsChangedListener
            for (view in Curtains.rootViews) {
                val window = view.phoneWindow
                if (window != null) {
                    if (view.windowAttachCount == 0) {
                        // not attached yet: wait until the decor view is ready
                        window.onDecorViewReady { decorView -> attachListeners(decorView, window) }
                        continue
                    }
                    window.peekDecorView()?.let {
                        this.attachListeners(it, window)
                    }
                }
            }
            this.application.get()?.registerActivityLifecycleCallbacks(this)
            this.application.get()?.registerComponentCallbacks(this)
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "startup")
            sessionReplayLogger.warn { "Failed to attach listeners: ${e.message}" }
        }
    }

    /**
     * The listener objects are created on every call, but they are registered only when the decor
     * view has no entry in viewStates yet. Repeated calls for the same view therefore never
     * register listeners twice.
     */
    fun attachListeners(decorView: View, window: Window) {
        sessionReplayLogger.debug { "Attaching listeners to root view $decorView" }
        // Returning true lets the draw proceed. Each pre-draw or layout pass only enqueues a
        // capture on the debouncer and does not capture inline.
        val preDrawListener = ViewTreeObserver.OnPreDrawListener {
            debouncer.taskQueue.enqueue { captureSnapshot() }
            true
        }
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            debouncer.taskQueue.enqueue { captureSnapshot() }
        }
        val touchEventRecorder = TouchEventRecorder(this)
        val lifecycleStatus = RootViewState(
            preDrawListener,
            globalLayoutListener,
            touchEventRecorder,
            window,
        )

        val lifecycleCallbacks = replayState.viewStates
        val viewTreeListeners = replayState.rootViews

        if (!viewTreeListeners.contains(decorView)) {
            viewTreeListeners.add(decorView)
        }
        if (!lifecycleCallbacks.containsKey(decorView)) {
            lifecycleCallbacks[decorView] = lifecycleStatus
            decorView.viewTreeObserver.addOnPreDrawListener(
                preDrawListener,
            )
            decorView.viewTreeObserver.addOnGlobalLayoutListener(
                globalLayoutListener,
            )
            // Touches in this window are routed to the recorder through Curtains' touch
            // interceptor list.
            window.touchEventInterceptors += touchEventRecorder
        }
    }

    /**
     * Runs on the thread that drains the debouncer queue and walks the live views there. Only the
     * finished tree is handed to the background executor.
     */
    fun captureSnapshot() {
        if (!shouldRecord()) {
            return
        }
        val startTime = System.currentTimeMillis()
        val screenSize = Point()
        // API 30 and later read the window metrics bounds. Older versions use the deprecated real
        // display size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            screenSize.x = bounds.width()
            screenSize.y = bounds.height()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(screenSize)
        }

        // Root views that are detached, not VISIBLE, zero-sized, have alpha below 0.001, or are
        // ViewStubs are left out of the snapshot.
        val visibleRootViews = replayState.rootViews.filter { view ->
            view.isAttachedToWindow &&
                view.visibility == View.VISIBLE &&
                view.width > 0 &&
                view.height > 0 &&
                view.alpha >= 0.001 &&
                view !is ViewStub
        }

        // build a node tree per root view within a 10 ms budget
        val results = visibleRootViews.map { view ->
            val queue = ArrayDeque<PendingView>()
            // Each root gets its own 10 ms budget. A root whose queue is still non-empty when the
            // budget runs out counts as failed.
            val snapshotStart = System.currentTimeMillis()
            var snapshotRoot: RRMobileViewNode? = null
            try {
                queue.add(PendingView(view, null))
                while (queue.isNotEmpty() && System.currentTimeMillis() - snapshotStart < 10L) {
                    val node = snapshot.processNext(queue)
                    if (snapshotRoot == null) {
                        // The first node returned by processNext for this root becomes the root of
                        // its subtree.
                        snapshotRoot = node
                    }
                }
                if (queue.isEmpty() && snapshotRoot != null) {
                    Result.success(snapshotRoot)
                } else if (queue.isNotEmpty()) {
                    Result.failure(SnapshotException("Time limit reached"))
                } else {
                    Result.failure(SnapshotException("Root node is null"))
                }
            } catch (e: Throwable) {
                Diagnostics.trackError(e, "Snapshot.create")
                Result.failure(e)
            }
        }

        // If any root failed, nothing from this pass is submitted. A new capture is queued on the
        // debouncer instead, so a partial tree is never recorded.
        val failure = results.firstOrNull { it.isFailure }
        if (failure != null) {
            val elapsed = System.currentTimeMillis() - startTime
            sessionReplayLogger.warn(androidx.compose.material3.y2(3, elapsed, failure))
            debouncer.taskQueue.enqueue { captureSnapshot() }
            return
        }

        val children = results.mapNotNull { it.getOrNull() }
        for (child in children) {
            // All root subtrees are reparented under a synthetic root with id 2, sized to the
            // screen.
            child.parentId = 2
        }
        val rootNode = RRMobileViewNode(
            id = 2,
            className = SR_ROOT,
            width = screenSize.x,
            height = screenSize.y,
            children = children.toMutableList(),
        )

        val captureTime = System.currentTimeMillis() - startTime
        // Running totals are kept only when the stats logger has debug enabled. Diagnostics
        // receive the capture time either way.
        if (SnapshotStats.logger?.isEnabled(Logger.LogMode.DEBUG) == true) {
            SnapshotStats.totalCaptureMs += captureTime.toFloat()
            SnapshotStats.captureCount++
        }
        Diagnostics.trackCaptureMs(captureTime)
        sessionReplayLogger.debug { "Snapshot captured in $captureTime ms" }
        backgroundProcessor.submit {
            submitSnapshot(rootNode, startTime, screenSize)
        }
    }

    /**
     * Only queues a FLUSH command. The upload itself happens inside the pipeline. An exception
     * while offering the command is reported and logged.
     */
    private fun uploadReplayEvents() {
        try {
            // ask for pipeline to flush its events
            uploadPipeline.commandQueue.offer(
                PipelineCommand(PipelineCommandType.FLUSH, null),
            )
        } catch (t: Throwable) {
            Diagnostics.trackError(t, "uploadReplayEvents")
            sessionReplayLogger.error({ "Failed to upload replay events" }, t)
        }
    }

    // clears the cached view assets
    private fun flushAfterTrim() {
        // Called after entering low-memory mode to release cached view assets.
        viewCache.assetCache.evictAll()
    }

    internal fun storeEventsForSession(events: List<RREvent>, sessionId: Long) {
        addToEvents(events)
    }

    private fun eventToJson(replayEvent: RREvent): String {
        return gson.toJson(replayEvent)
    }

    /**
     * An explicitly set serverUrl wins regardless of zone. Otherwise the EU zone gets the EU
     * endpoint and every other zone gets the default endpoint.
     */
    internal fun getServerUrl(serverZone: ServerZone): String {
        serverUrl?.let { return it }
        return if (serverZone == ServerZone.EU) {
            "https://api-sr.eu.amplitude.com/sessions/v2/track"
        } else {
            "https://api-sr.amplitude.com/sessions/v2/track"
        }
    }

    /**
     * Invoked by ConfigManager after a fetch, both at construction and on each real session or
     * device id change. Fields missing from the new config leave the current values untouched.
     */
    fun onConfigChangedHandler(
        oldConfig: SessionReplayConfig,
        newConfig: SessionReplayConfig,
    ) {
        // Only a change in mask level triggers a privacy update. It runs on the background
        // executor, so it takes effect between snapshot processing tasks.
        newConfig.privacyConfig?.let { privacyConfig ->
            if (oldConfig.privacyConfig?.maskLevel != privacyConfig.maskLevel) {
                // reset cache of stored assets
                backgroundProcessor.submit {
                    updatePrivacyConfig(newConfig)
                }
            }
        }
        newConfig.samplingConfig?.let { configUpdate ->
            configUpdate.sampleRate?.let {
                this.sampleRate = it
                // A new Sampler is built from the new rate, so later shouldRecord calls sample
                // sessions at that rate.
                this.sampler = Sampler(
                    it,
                )
            }

            configUpdate.captureEnabled?.let {
                this.captureEnabled = it
            }
        }
    }

    /**
     * The cached assets are evicted together with the privacy config change, so they are rebuilt
     * under the new masking. The non-null assertion holds because the only caller checks
     * privacyConfig first.
     */
    private fun updatePrivacyConfig(newConfig: SessionReplayConfig) {
        viewCache.privacyConfig = newConfig.privacyConfig!!
        viewCache.assetCache.evictAll()
    }

    /**
     * Wraps processSnapshot so an exception is reported and logged rather than left to the
     * executor task.
     */
    private fun submitSnapshot(
        rootNode: RRMobileViewNode,
        startTime: Long,
        screenSize: Point,
    ) {
        try {
            processSnapshot(
                rootNode,
                startTime,
                screenSize,
            )
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "submitSnapshot")
            sessionReplayLogger.error({ "Failed to submit snapshot" }, e)
        }
    }

    /**
     * Runs on the background executor. Time is measured from the start of the capture, so waiting
     * in the executor queue counts. A capture started at 1000 ms and processed at 1600 ms has
     * waited 600 ms, which exceeds 500, so it is dropped without updating lastRootNode.
     */
    fun processSnapshot(
        rootNode: RRMobileViewNode,
        startTime: Long,
        screenSize: Point,
    ) {
        val processTime = System.currentTimeMillis() - startTime

        sessionReplayLogger.debug { "Snapshot processing started after $processTime ms" }

        if (processTime > 500) {
            this.sessionReplayLogger.debug { "Snapshot dropped after $processTime ms" }
            return
        }

        // Every node is rendered before diffing or serialization, so both paths see rendered
        // output.
        setChildNodes(rootNode)

        if (SnapshotStats.logger?.isEnabled(Logger.LogMode.DEBUG) == true) {
            SnapshotStats.record(rootNode)
            // Every 50th processed snapshot, the top five entries of the sorted node statistics
            // are logged.
            if (++SnapshotStats.processCount % 50 == 0) {
                val sortedStats = SnapshotStats.nodeStats.values.sortedWith(androidx.constraintlayout.core.f(9))
                SnapshotStats.logger?.debug { "Snapshot node statistics:" }
                val count = min(5, sortedStats.size)
                for (index in 0 until count) {
                    val stats: NodeStats = sortedStats[index]
                    val average = 0L / stats.count
                    SnapshotStats.logger?.debug(androidx.compose.material3.y2(2, average, stats))
                }
            }
        }

        // An incremental diff is used only once a full snapshot exists and the screen size is
        // unchanged. Rotation or any other size change forces a new full snapshot.
        if (replayState.lastRootNode != null && replayState.hasFullSnapshot && replayState.lastScreenSize == screenSize) {
            val previousRootNode = replayState.lastRootNode
            if (previousRootNode != null) {
                val images = ArrayList<ImageAsset>()
                sessionReplayLogger.debug { "Computing incremental snapshot" }
                // The three destructured lists are treated as added, removed and changed nodes.
                // When all three are empty, no event is written for this snapshot.
                val (addedNodes, removedNodes, changedNodes) =
                    com.bumptech.glide.d.f(listOf(previousRootNode), listOf(rootNode))
                if (addedNodes.isEmpty() && removedNodes.isEmpty() && changedNodes.isEmpty()) {
                    sessionReplayLogger.debug { "No changes since the last snapshot" }
                } else {
                    // Added nodes are transformed only when internalOptions.transform is set.
                    // Changed attributes are always transformed, and both steps collect referenced
                    // images into the images list.
                    val adds = addedNodes.map { node ->
                        val serializedNode: SerializedNode = if (internalOptions.transform) {
                            transformer.transform(node, images)
                        } else {
                            node
                        }
                        AddedNode(serializedNode, node.parentId ?: 0, node.nextSiblingId)
                    }
                    val removes = removedNodes.map { node ->
                        RemovedNode(node.nodeId(), node.parentId)
                    }
                    val attributes = changedNodes.map { (_, node) ->
                        val nodeId = node.nodeId()
                        AttributeChange(nodeId, transformer.transformAttributes(node, images))
                    }
                    // CSS is emitted only for images not yet seen since the last full snapshot.
                    // Each new image becomes a text node under parent id 1, which is the id the
                    // full snapshot assigns to its style element.
                    val imageAdds = images.mapNotNull { image ->
                        if (!existingImageIdentifiers.contains(image.identifier)) {
                            existingImageIdentifiers.add(image.identifier)
                            val textId = NodeIdGenerator.next()
                            val css = transformer.imageCss(image.image, image.identifier)
                            AddedNode(TextNode(css, textId), 1, null)
                        } else {
                            null
                        }
                    }
                    val mutationData = MutationData(adds + imageAdds, removes, attributes)
                    // 3: incremental snapshot event
                    val incrementalEvent =
                        RecordedEvent(3, startTime, mutationData, snapshotSequence.incrementAndGet())
                    if (internalOptions.logPayloads && internalOptions.pack) {
                        logger?.debug(prettyGson.toJson(incrementalEvent))
                    }
                    addToEvents(listOf(incrementalEvent))
                }
            }
        } else {
            sessionReplayLogger.debug { "Capturing full snapshot" }
            val href = "android://" + context.packageName
            val metaSequence = snapshotSequence.incrementAndGet()
            // 4: meta event
            val metaEvent = RecordedEvent(
                4,
                startTime,
                mapOf("href" to href, "width" to screenSize.x, "height" to screenSize.y),
                metaSequence,
            )
            sessionReplayLogger.debug(androidx.compose.material3.k4(24, this, metaEvent))
            // Clearing the set makes the full snapshot carry CSS for every image it references.
            existingImageIdentifiers.clear()
            val images = ArrayList<ImageAsset>()
            val bodyNode = transformer.transform(rootNode, images)
            val cssRules = images.mapNotNull { image ->
                if (!existingImageIdentifiers.contains(image.identifier)) {
                    existingImageIdentifiers.add(image.identifier)
                    transformer.imageCss(image.image, image.identifier)
                } else {
                    null
                }
            }
            val css = cssRules.joinToString("\n")
            // With transform on, the tree is wrapped as html, with a head whose style element has
            // fixed id 1 and holds the image CSS, and a body with fixed id 0. With transform off,
            // the raw root node is used.
            val documentChild: SerializedNode = if (internalOptions.transform) {
                // wrap the body in an html document carrying the image styles
                val textId = NodeIdGenerator.next()
                val style = ElementNode(1, "style", childNodes = listOf(TextNode(css, textId)))
                val head = ElementNode(NodeIdGenerator.next(), "head", childNodes = listOf(style))
                val body = ElementNode(0, "body", childNodes = listOf(bodyNode))
                ElementNode(NodeIdGenerator.next(), "html", childNodes = listOf(head, body))
            } else {
                rootNode
            }
            val fullSequence = snapshotSequence.incrementAndGet()
            val documentId = NodeIdGenerator.next()
            // 2: full snapshot event
            val fullSnapshotEvent = RecordedEvent(
                2,
                startTime,
                mapOf(
                    "node" to DocumentNode(documentId, listOf(documentChild)),
                    "initialOffset" to mapOf("left" to 0, "top" to 0),
                ),
                fullSequence,
            )
            if (internalOptions.logPayloads && internalOptions.pack) {
                logger?.debug(prettyGson.toJson(fullSnapshotEvent))
            }
            // The meta and full snapshot events are written together with the flags that enable
            // incremental diffs, under the replayState lock.
            synchronized(this.replayState) {
                addToEvents(listOf(metaEvent, fullSnapshotEvent))
                this.replayState.hasFullSnapshot = true
                this.replayState.lastScreenSize = screenSize
            }
        }

        // Set on both paths, so the next snapshot diffs against this tree.
        replayState.lastRootNode = rootNode
    }

    /**
     * Renders depth-first. Each node's rendered output comes from its render source's renderer,
     * and nodes without a renderer get null.
     */
    fun setChildNodes(node: RRMobileViewNode) {
        node.rendered = node.renderSource.renderer?.render(this.viewCache, this.sessionReplayLogger)
        node.children.forEach { child ->
            setChildNodes(child)
        }
    }

    /**
     * Each event becomes a separate WRITE command. The upload pipeline consumes the commands in
     * queue order.
     */
    fun addToEvents(events: List<RREvent>) {
        for (replayEvent in events) {
            uploadPipeline.commandQueue.offer(
                PipelineCommand(PipelineCommandType.WRITE, replayEvent),
            )
        }
    }

    companion object {
        private const val DEBOUNCER_DELAY_MS = 100L
        private const val SR_ROOT = "sr_root"
        /**
         * Key under which getSessionReplayProperties exposes sessionReplayId.
         */
        private const val AMPLITUDE_SR_ID = "[Amplitude] Session Replay ID"
    }

    /**
     * Enters low-memory mode when the trim level reaches TRIM_MEMORY_RUNNING_CRITICAL
     * and the device reports low memory.
     */
    override fun onTrimMemory(level: Int) {
        /**
         * TRIM_MEMORY_COMPLETE: The process is nearing the end of the background LRU list, and if more memory isn't found
         * soon it will be killed.
         * TRIM_MEMORY_MODERATE: The process is around the middle of the background LRU list; freeing memory can help the
         * system keep other processes running later in the list for better overall performance.
         * TRIM_MEMORY_BACKGROUND: The process has gone on to the LRU list. This is a good opportunity to clean up
         * resources that can efficiently and quickly be re-built if the user returns to the app.
         * TRIM_MEMORY_RUNNING_CRITICAL: The system is running low on memory and the process is among those first to be killed
         * if the system does not recover memory. Consider reducing the memory used by your application.
         */
        if (lowMemoryMode || level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // not yet critically low for trimming.
            return
        }
        // Low-memory mode is entered only at trim level RUNNING_CRITICAL or higher and only when
        // the system also reports low memory. Asset eviction is then queued on the background
        // executor.
        this.updateLowMemoryMode()
        if (lowMemoryMode) {
            sessionReplayLogger.info { "Entering low memory mode" }
            this.backgroundProcessor.submit({ this.flushAfterTrim() })
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // no-op
    }

    override fun onLowMemory() {
        // no-op
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    /**
     * Resolved on first use, during the first capture.
     */
    private val windowManager: WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    val startMutex = Mutex()

    private lateinit var unmeteredConnectivityChecker: UnmeteredConnectivityChecker

    private lateinit var unmeteredNetworkListener: UnmeteredNetworkListener

    /**
     * All fields above are initialized by the time this block runs. The session replay id is
     * rebuilt here from the current ids.
     */
    init {
        launch(Dispatchers.Default, block = SessionReplayTask(this, null, 2))
        sessionReplayId = "${this.deviceId}/${this.sessionId}"

        unmeteredConnectivityChecker = UnmeteredConnectivityChecker(context, sessionReplayLogger)
        // Throttling stays on unless the active network is confirmed unmetered. A missing network,
        // missing capabilities, an error or an unsupported checker all leave isUnmetered false. A
        // connectivity service that is not a ConnectivityManager is treated as unmetered, which
        // turns throttling off.
        var isUnmetered = false
        if (unmeteredConnectivityChecker.isSupported) {
            try {
                val connectivityService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                if (connectivityService is ConnectivityManager) {
                    val activeNetwork: Network? = connectivityService.activeNetwork
                    if (activeNetwork != null) {
                        val networkCapabilities: NetworkCapabilities? =
                            connectivityService.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null) {
                            isUnmetered =
                                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        }
                    }
                } else {
                    logger?.debug("Service is not an instance of ConnectivityManager. Offline mode is not supported")
                    isUnmetered = true
                }
            } catch (e: Throwable) {
                sessionReplayLogger.warn("Error checking network connectivity: " + e.message)
                sessionReplayLogger.warn(e.stackTraceToString())
            }
        }
        bandwidthThrottler.throttlingEnabled = !isUnmetered

        unmeteredNetworkListener = UnmeteredNetworkListener(context, sessionReplayLogger)
        unmeteredNetworkListener.onUnmeteredChanged = androidx.media3.extractor.i0(this)

        // The same config fetch that a real id change triggers in setSessionAndDeviceId.
        configManager.fetchRemoteConfig(context, library) { oldConfig, newConfig ->
            onConfigChangedHandler(oldConfig, newConfig)
        }
        sessionReplayDispatchers.launch(SessionReplayTask(this, null, 1))
        sessionReplayDispatchers.launch(SessionReplayTask(this, null, 3))

        // start the upload pipeline
        uploadPipeline.isRunning = true
        sessionReplayDispatchers.launch(androidx.lifecycle.c(uploadPipeline, null, 18))
        sessionReplayDispatchers.scope.launch(
            sessionReplayDispatchers.context,
            block = androidx.datastore.preferences.core.c(androidx.paging.i(uploadPipeline, null, 17), null, 3),
        )

        // Without autoStart, isStarted stays false until start is called, and shouldRecord refuses
        // every capture.
        if (autoStart) {
            start()
        }
    }
}
