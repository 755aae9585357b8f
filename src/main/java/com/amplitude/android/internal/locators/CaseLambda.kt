/*
 * Defers many small computations behind one callable type: each instance holds an untyped payload
 * and a case index, and `invoke()` casts the payload to the type that case expects and computes
 * that case's value on demand. Most cases build log message strings or wrap an object, but several
 * do real work: emitting a timestamp signal, reading session properties and user info from
 * preferences, finding a host IPv4 address, parsing stored file names, and choosing native symbols
 * for the device ABI. Nothing is cached, so each `invoke()` recomputes its value from the current
 * payload state.
 */
package com.amplitude.android.internal.locators

import android.os.Build
import android.text.format.DateUtils
import android.util.Base64
import com.amplitude.SessionReplayUploader
import com.amplitude.UploadHistory
import com.amplitude.ViewBitmapCapture
import com.amplitude.ViewEntry
import com.amplitude.android.Amplitude
import com.amplitude.android.plugins.SessionReplayPlugin
import com.amplitude.android.sessionreplay.config.ConfigManager
import com.amplitude.android.signals.TimestampSignal
import com.amplitude.common.android.AndroidContextProvider
import com.amplitude.core.platform.EventPipeline
import com.amplitude.experiment.evaluation.EvaluationDistribution
import com.amplitude.experiment.evaluation.EvaluationFlag
import com.amplitude.experiment.evaluation.EvaluationSegment
import io.embrace.android.embracesdk.internal.payload.NativeSymbols
import io.embrace.android.embracesdk.internal.payload.UserInfo
import java.io.BufferedInputStream
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Date
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.Response

/**
 * The payload type must match the case index, or the cast in that branch throws
 * `ClassCastException`; any index not listed, including negatives and 29 or above, falls into the
 * `else` branch.
 */
class CaseLambda(val payload: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> LoggerHolder((payload as ComposeViewTargetLocator).logger)
            1 -> {
                val plugin = payload as SessionReplayPlugin
                val sessionReplay = plugin.sessionReplay
                // A null `sessionReplay` counts as not recording, so no signal is sent.
                if (sessionReplay?.shouldRecord() ?: false) {
                    val amplitude = plugin.amplitude
                    if (amplitude != null) {
                        if (amplitude.signalOptions.isEnabled()) {
                            val signal = TimestampSignal(Date())
                            if (plugin.signalsEnabled) {
                                // `plugin.amplitude` is read again here, and this throws only if
                                // it has become null since the earlier check.
                                val currentAmplitude: Amplitude = plugin.amplitude ?: throw UninitializedPropertyAccessException("amplitude")
                                currentAmplitude.signalProvider.emit(signal)
                            }
                        }
                    }
                }
                // This case is run only for its side effect, so it returns `Unit` whether or not a
                // signal was emitted.
                Unit
            }
            2 -> {
                com.facebook.appevents.iap.u.O("androidx.fragment.app.FragmentActivity", ((payload as androidx.compose.foundation.text.input.internal.o).b_3 as Amplitude).logger)
            }
            3 -> {
                AndroidContextProvider(payload as androidx.appcompat.widget.v3)
            }
            4 -> {
                val pipeline = payload as EventPipeline
                val storage = pipeline.storage
                val amplitude = pipeline.amplitude
                storage.getResponseHandler(pipeline, amplitude.configuration, pipeline.scope, amplitude.retryDispatcher)
            }
            5 -> {
                "Segment bucket is null, returning default variant ${(payload as EvaluationSegment).variant}."
            }
            6 -> {
                "Bucketing hit allocation and distribution, returning variant ${(payload as EvaluationDistribution).variant}."
            }
            7 -> {
                "Flag ${(payload as EvaluationFlag).key} evaluation returned a null result."
            }
            8 -> {
                "Evaluation completed. ${(payload as LinkedHashMap<*, *>)}"
            }
            9 -> {
                "AndroidViewBitmapRendering: Getting base64 for bitmap rendering, viewType: ${(payload as ViewBitmapCapture)}"
            }
            10 -> {
                "Missing remote config, using ${(payload as ConfigManager).configSource} config"
            }
            11 -> {
                "View is not visible. Skipping. ${(payload as ViewEntry).view.javaClass.kotlin.simpleName}"
            }
            12 -> {
                val history = payload as UploadHistory
                "Bandwidth limit of ${history.limit} bytes reached, already sent ${history.uploadCountToday} today"
            }
            13 -> {
                "Upload already in progress. Waiting for pending upload to complete. uri=${(payload as SessionReplayUploader).pendingBlocks}"
            }
            14 -> {
                androidx.vectordrawable.graphics.drawable.d(payload as com.google.accompanist.drawablepainter.a, 1)
            }
            15 -> {
                (payload as kotlinx.coroutines.q).V(kotlin.Unit)
            }
            16 -> {
                val instrumentedConfig = (payload as io.embrace.android.embracesdk.internal.buildinfo.c).a
                io.embrace.android.embracesdk.internal.buildinfo.a(instrumentedConfig.project.buildId, instrumentedConfig.project.buildType, instrumentedConfig.project.buildFlavor, instrumentedConfig.project.reactNativeBundleId)
            }
            17 -> {
                (payload as io.embrace.android.embracesdk.internal.capture.connectivity.a).javaClass
                    .runCatching {
                        val interfaces = NetworkInterface.getNetworkInterfaces()
                        for (networkInterface in interfaces) {
                            val addresses = networkInterface.inetAddresses
                            for (address in addresses) {
                                if (!address.isLoopbackAddress && address is Inet4Address ) {
                                    // The first non-loopback IPv4 address found wins; IPv6
                                    // addresses are skipped, and null results if none exists.
                                    return@runCatching address.hostAddress
                                }
                            }
                        }
                        null
                    }
                    .getOrNull()
            }
            18 -> {
                val prefs = (payload as io.embrace.android.embracesdk.internal.capture.session.a).a as io.embrace.android.embracesdk.internal.prefs.a
                val json = prefs.a.getString("io.embrace.session.properties", null)
                @Suppress("UNCHECKED_CAST")
                val properties = if (json != null) {
                    prefs.c_2.b(json, Map::class.java) as Map<String, String>
                } else {
                    null
                }
                if (properties != null) HashMap(properties) else HashMap<String, String>()
            }
            19 -> {
                val preferenceService = (payload as io.embrace.android.embracesdk.internal.capture.user.a).a_3
                try {
                    // This call is paired with the one in `finally`, so the closing call runs even
                    // if reading preferences throws.
                    io.embrace.android.embracesdk.internal.utils.d.c("load-user-info-from-pref")
                    val prefs = preferenceService as io.embrace.android.embracesdk.internal.prefs.a
                    val userId: String? = prefs.a.getString("io.embrace.userid", null)
                    val userName = prefs.a.getString("io.embrace.username", null)
                    val email: String? = prefs.a.getString("io.embrace.useremail", null)
                    val personas: MutableSet<String>

                    // add persisted personas to the set
                    val persistedPersonas = prefs.a.getStringSet("io.embrace.userpersonas", null)
                    // A fresh set is used so the persisted set is never modified in place.
                    personas = HashSet()
                    if (persistedPersonas != null) {
                        personas.addAll(persistedPersonas)
                    }
                    // remove 'payer' persona
                    personas.remove("payer")

                    val storedPrefs = preferenceService as io.embrace.android.embracesdk.internal.prefs.a
                    // check if marked as payer
                    val isPayer = storedPrefs.a.getBoolean("io.embrace.userispayer", false)
                    if (isPayer) {
                        personas.add("payer")
                    }

                    // remove 'first_day' persona
                    personas.remove("first_day")

                    val installTime = storedPrefs.a.getLong("io.embrace.installtimestamp", -1L).takeIf { it != -1L }
                    // The comparison is inclusive: with an install time of 1000 and a current time
                    // of 1000 + 86,400,000, the user still counts as on the first day. A missing
                    // timestamp, stored as -1, never does.
                    val isFirstDay = installTime != null && storedPrefs.b.now() - installTime <= DateUtils.DAY_IN_MILLIS
                    if (isFirstDay) {
                        personas.add("first_day")
                    }

                    UserInfo(userId, email, userName, personas)
                } finally {
                    io.embrace.android.embracesdk.internal.utils.d.a()
                }
            }
            20 -> {
                (payload as io.embrace.android.embracesdk.internal.prefs.b as io.embrace.android.embracesdk.internal.prefs.a).a()
            }
            21 -> {
                val configSource = payload as io.embrace.android.embracesdk.internal.config.source.a
                try {
                    io.embrace.android.embracesdk.internal.utils.d.c("load-config-from-store")
                    (configSource.a as io.embrace.android.embracesdk.internal.config.store.b).a()
                } finally {
                    io.embrace.android.embracesdk.internal.utils.d.a()
                }
            }
            22 -> {
                (payload as Response?)?.headers?.toMap() ?: mapOf()
            }
            23 -> {
               payload as BufferedInputStream
            }
            24 -> {
                val storage = payload as androidx.constraintlayout.core.motion.utils.j
                @Suppress("UNCHECKED_CAST")
                val files = runCatching { (storage.e_2 as Lazy<File>).value.listFiles() }.getOrNull()?.toList() ?: listOf()
                // Stored file names have seven '_'-separated parts
                CopyOnWriteArraySet(files.mapNotNull { file ->
                    val name = file.name
                    val split = name.split("_")
                    // Any name that fails a check is dropped by `mapNotNull` instead of aborting
                    // the whole scan. For example, a name with six parts fails the `require`, and
                    // a non-numeric second part fails the timestamp parse.
                    runCatching {
                        require(split.size == 7) { "Invalid filename: $name" }
                        val priority = io.embrace.android.embracesdk.internal.delivery.d.e[split[0]] as io.embrace.android.embracesdk.internal.delivery.d? ?: throw IllegalArgumentException("Invalid priority: $name")
                        val timestamp = split[1].toLongOrNull() ?: throw IllegalArgumentException("Invalid timestamp: $name")
                        val uuid = split[2]
                        val sessionId = split[3]
                        // Only the exact strings "true" and "false" are accepted here.
                        val completeState = split[4].toBooleanStrictOrNull() ?: throw IllegalArgumentException("Invalid completeness state: $name")
                        val componentName = split[5]
                        // An unrecognized component name does not drop the file; it maps to
                        // `UNKNOWN`. The seventh part is never read.
                        val source = io.embrace.android.embracesdk.internal.delivery.a.c[componentName] as io.embrace.android.embracesdk.internal.delivery.a? ?: io.embrace.android.embracesdk.internal.delivery.a.UNKNOWN
                        io.embrace.android.embracesdk.internal.delivery.c(
                            timestamp,
                            uuid,
                            sessionId,
                            priority,
                            completeState,
                            source
                        )
                    }.getOrNull()
                })
            }
            25 -> {
                payload as Map<*, *>
            }
            26 -> {
                val ndkService = payload as io.embrace.android.embracesdk.internal.ndk.d
                try {
                    // The handler installation is bracketed by this call and the one in `finally`,
                    // which runs even if installation throws.
                    io.embrace.android.embracesdk.internal.utils.d.c("native-install-handlers")
                    ndkService.f.let {
                        ndkService.d_2.installSignalHandlers(it.a_3, it.b, it.c, it.d, it.e_2, false)
                    }
                } finally {
                    io.embrace.android.embracesdk.internal.utils.d.a()
                }
                Unit
            }
            27 -> {
                val symbolsLoader = payload as io.embrace.android.embracesdk.internal.ndk.symbols.b
                val symbols: NativeSymbols? = try {
                    val base64SharedObjectFilesMap = symbolsLoader.d.symbols.base64SharedObjectFilesMap
                    if (base64SharedObjectFilesMap != null) {
                        // Any failure in Base64 decoding or parsing is caught below, logged as
                        // invalid native symbols, and turned into null.
                        val decoded = Base64.decode(base64SharedObjectFilesMap, Base64.DEFAULT)
                        symbolsLoader.b.b(decoded.decodeToString(), NativeSymbols::class.java) as NativeSymbols?
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    (symbolsLoader.c as io.embrace.android.embracesdk.internal.logging.c).b(io.embrace.android.embracesdk.internal.logging.e.INVALID_NATIVE_SYMBOLS, e)
                    null
                }
                when (symbols) {
                    null -> null
                    else -> {
                        val symbolsByAbi = symbols.a
                        val abi = Build.SUPPORTED_ABIS[0]
                        // Fall back to the 32-bit ABI's symbols
                        val abiSymbols = when {
                            symbolsByAbi.containsKey(abi) -> symbolsByAbi[abi]
                            abi == "arm64-v8a" -> symbolsByAbi["armeabi-v7a"]
                            abi == "x86_64" -> symbolsByAbi["x86"]
                            else -> null
                        }
                        abiSymbols ?: emptyMap<String, String>()
                    }
                }
            }
            28 -> {
                io.embrace.android.embracesdk.internal.network.logging.i()
            }
            else -> {
                // `checkNotNull` throws `IllegalStateException` if the referenced value is null.
                checkNotNull((payload as io.embrace.android.embracesdk.internal.serialization.b).a.get()) as com.squareup.moshi.d0
            }
        }
    }
}
