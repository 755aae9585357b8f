/*
 * Implements nine single-argument callbacks in one class, where caseIndex picks the body and
 * captured and extra hold the two values that body was built with. Each call casts the argument
 * and both fields to the types its case expects, so a mismatched pairing fails with a
 * ClassCastException. Cases complete a future from a job's outcome, attach views for recording or
 * in-app messages, handle an activity result, build a crash envelope, and react to a location fix
 * or a geofence sync. Every case except 6 returns Unit. Case 6 returns the built Envelope or null.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.concurrent.futures.k
import com.amplitude.o
import com.amplitude.o0
import com.amplitude.u3
import com.facebook.appevents.iap.u
import com.facebook.login.t
import io.embrace.android.embracesdk.internal.arch.destination.e
import io.embrace.android.embracesdk.internal.otel.spans.l
import io.embrace.android.embracesdk.internal.otel.spans.q
import io.embrace.android.embracesdk.internal.payload.Envelope
import io.embrace.android.embracesdk.internal.payload.WebViewInfo
import io.embrace.android.embracesdk.internal.session.d
import io.embrace.android.embracesdk.internal.session.orchestrator.j
import io.radar.sdk.RadarLocationReceiver
import io.radar.sdk.b0
import io.radar.sdk.f0
import io.radar.sdk.h
import io.radar.sdk.i
import io.radar.sdk.m0
import io.radar.sdk.model.g
import io.radar.sdk.model.r
import io.radar.sdk.model.v
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.k0

// One class backs several lambdas; caseIndex selects which body runs.
class b(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the case 6 callback, keeping the orchestrator as captured and crashId as extra.
     */
    constructor(orchestrator: j, timestamp: Long, crashId: String) : this(6, orchestrator, crashId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any caseIndex above 8 runs the final else branch, so only 0 through 8 select the earlier
        // bodies.
        return when (this.caseIndex) {
            0 -> {
                // A null argument means success, so the result is then read from the job held in
                // extra.
                val error = arg as Throwable?
                val completer = captured as k<Any?>
                if (error != null) {
                    if (error is CancellationException) {
                        // Flag d is set before the future is touched, so it is true whether or not
                        // completion succeeds.
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            // The completer's references are cleared only when the future accepted
                            // the outcome, so a future that was already done keeps them.
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.setException(error)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    // L() is called only on the success path. A failed or cancelled job never
                    // reaches it.
                    val value = (extra as k0<*>).L()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.set(value)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
                Unit
            }
            1 -> {
                // The argument is the decor view, and extra supplies the Window it belongs to.
                val decorView = arg as View
                (captured as com.amplitude.android.sessionreplay.a).a(decorView, extra as Window)
                Unit
            }
            2 -> {
                val viewId = (arg as Number).toInt()
                val view = captured as View
                val recordingContext = extra as u3
                // A view that is already detached is dropped from tracking at once. An attached
                // one instead gets a listener carrying the same view, id and context.
                if (!view.isAttachedToWindow) {
                    val trackedViews = recordingContext.b.g
                    (trackedViews.value as MutableMap<Int, Any?>).remove(viewId)
                    // Only after the last tracked view is removed is the shared counter reset. For
                    // example, removing id 7 from {7} empties the map and triggers the reset,
                    // while removing it from {7, 9} does not.
                    if ((trackedViews.value as Map<Int, Any?>).isEmpty()) {
                        (o0.a.value as AtomicInteger).set(10)
                    }
                } else {
                    view.addOnAttachStateChangeListener(o(view, viewId, 1, recordingContext))
                }
                Unit
            }
            3 -> {
                val result = arg as ActivityResult
                // The code -1 is Activity.RESULT_OK. Only that code forwards resultCode and data
                // onward, and any other code finishes the activity held in extra.
                if (result.resultCode == -1) {
                    (captured as t).s().k(androidx.work.impl.foreground.b.a(1), result.resultCode, result.data)
                } else {
                    (extra as androidx.fragment.app.o0).finish()
                }
                Unit
            }
            4 -> {
                // The argument is only type-checked. The captured object is called with two nulls,
                // and then extra's h reference is cleared.
                arg as q
                (captured as l).A(null, null)
                (extra as io.embrace.android.embracesdk.internal.capture.powersave.b).h = null
                Unit
            }
            5 -> {
                val destination = arg as e
                val serializer = (captured as io.embrace.android.embracesdk.internal.capture.webview.c).e
                val info = extra as WebViewInfo
                // info.b is serialized as a List, and the UTF-8 bytes of that text are encoded
                // before going into the schema object together with info.c and info.a_3.
                val bytes = serializer.c(List::class.java, info.b).toByteArray(Charsets.UTF_8)
                val encoded = com.facebook.appevents.j.U(bytes)
                val schema = io.embrace.android.embracesdk.internal.arch.schema.c(info.c, encoded, info.a_3, 3)
                (destination as io.embrace.android.embracesdk.internal.spans.b).i(schema, info.d)
                Unit
            }
            6 -> {
                val initial = arg as d
                val orchestrator = captured as j
                val messageFactory = orchestrator.a_3 as io.embrace.android.embracesdk.internal.session.message.b
                val state = orchestrator.m
                val crashId = extra as String
                val collator = messageFactory.a
                val trigger = io.embrace.android.embracesdk.internal.session.orchestrator.k.JVM_CRASH
                // The orchestrator's state ordinal decides whether a crash envelope is built.
                // Ordinal 0 always builds one, ordinal 1 builds one only when messageFactory.b()
                // is true and otherwise yields null, and any other ordinal throws.
                val envelope: Envelope? = when (state.ordinal) {
                    0 -> (collator as io.embrace.android.embracesdk.internal.session.message.d).a(
                        com.bumptech.glide.manager.o(initial, trigger, messageFactory.d, false, crashId)
                    )
                    1 -> if (!messageFactory.b()) {
                        null
                    } else {
                        (collator as io.embrace.android.embracesdk.internal.session.message.d).a(
                            com.bumptech.glide.manager.o(initial, trigger, messageFactory.d, false, crashId)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                envelope
            }
            7 -> {
                val view = arg as View
                val presenter = captured as androidx.compose.ui.platform.actionmodecallback.a
                // A non-null c means a message view is already shown, so a second view is logged
                // and ignored instead of being stacked.
                if (presenter.c != null) {
                    h.h.b(0, null, "In-app message view already exists, skipping")
                } else {
                    val decorView = (presenter.a_3 as Activity).window?.decorView
                    // The safe cast turns both a missing window and a non-ViewGroup decor view
                    // into null, and both cases take the same error branch.
                    val group = decorView as? ViewGroup
                    if (group == null) {
                        androidx.core.content.pm.a.e(
                            h.h,
                            "Activity decorView is null or not a ViewGroup, cannot show in-app message",
                            6
                        )
                    } else {
                        group.addView(view)
                        // The view and the model from extra are stored only after addView
                        // succeeds, so c stays null when adding is skipped.
                        presenter.c = view
                        presenter.e_2 = extra as r
                        androidx.compose.ui.platform.actionmodecallback.a.e(presenter, "in_app_message_clicked", false)
                    }
                }
                Unit
            }
            8 -> {
                val location = arg as Location?
                val client = captured as f0
                val logger = client.c
                // A null location means the request timed out. A timeout error is reported and
                // passed to the client's a callback with no location.
                if (location == null) {
                    logger.b(0, null, "Location timeout")
                    val error = io.radar.sdk.e.ERROR_LOCATION
                    h.n(error, "Location timeout")
                    client.a(error, null)
                } else {
                    // A real fix goes to extra's b with the FOREGROUND_LOCATION source, not to the
                    // client that logged it.
                    logger.b(0, null, "Successfully requested location")
                    (extra as f0).b(location, io.radar.sdk.b.FOREGROUND_LOCATION)
                }
                Unit
            }
            else -> {
                arg as Boolean
                val client = captured as f0
                val logger = client.c
                val nearbyGeofences = extra as Array<io.radar.sdk.model.m>?
                val options = h.h()
                // Syncing runs only when the options mode is not NONE and a geofence array was
                // supplied. Otherwise nothing is registered.
                if (options.q != m0.NONE && nearbyGeofences != null) {
                    val regions = ArrayList<i>()
                    var index = 0
                    for (geofence in nearbyGeofences) {
                        // index advances for every geofence, even a skipped one, so identifiers
                        // can have gaps. If the second geofence has neither geometry type, the
                        // third is still named radar_sync_2.
                        val nextIndex = index + 1
                        val geometry = geofence.f
                        val center: g?
                        val radius: Double
                        if (geometry is io.radar.sdk.model.e) {
                            center = geometry.b
                            radius = geometry.c
                        } else if (geometry is v) {
                            center = geometry.b
                            radius = geometry.c
                        } else {
                            // Any other geometry gets the 100.0 fallback radius but has no center,
                            // so the center check below skips it.
                            radius = 100.0
                            center = null
                        }
                        if (center != null) {
                            try {
                                val identifier = "radar_sync_$index"
                                val latitude = center.a
                                val longitude = center.b
                                // With options.g = 5 this yields 5 * 1000 + 10000 = 15000.
                                val responsiveness = options.g * 1000 + 10000
                                regions.add(i(identifier, latitude, longitude, radius.toFloat(), true, true, responsiveness))
                                androidx.core.content.pm.a.c(
                                    logger,
                                    "Adding synced geofence | latitude = " + center.a + "; longitude = " + center.b +
                                        "; radius = " + radius + "; identifier = " + identifier
                                )
                            } catch (ex: Exception) {
                                // A failure while building one region is only logged, and the loop
                                // goes on with the next geofence.
                                androidx.core.content.pm.a.c(
                                    logger,
                                    "Error building synced geofence | latitude = " + center.a + "; longitude = " +
                                        center.b + "; radius = " + radius
                                )
                            }
                        }
                        index = nextIndex
                    }
                    // An empty list means no geofence produced a region, so nothing is registered
                    // with the geofencing client.
                    if (regions.size == 0) {
                        logger.b(0, null, "No synced geofences")
                    } else {
                        val filter = io.radar.sdk.j(7)
                        val geofencingClient = client.e_2
                        val regionArray = regions.toTypedArray()
                        RadarLocationReceiver.a_3
                        // All regions are registered in one call, with the filter from j(7), a
                        // value from u.H built on the client's a_3, and a b0 callback bound to the
                        // client.
                        geofencingClient.s(regionArray, filter, u.H(client.a_3), b0(client, 2))
                    }
                }
                Unit
            }
        }
    }
}
