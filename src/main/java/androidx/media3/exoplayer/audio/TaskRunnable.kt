/*
 * Runs one of several unrelated tasks, chosen by the integer kind and fed by four untyped slots
 * that each branch casts back to the types it expects. Nothing is checked when the object is
 * built, so a caller has to put the right objects in the right slots for its kind, or run() fails
 * with a ClassCastException. The tasks are: releasing an audio track, notifying work listeners and
 * then scheduling, two reflective billing queries, predicting an event for a clicked view, handing
 * an event to a transport backend, updating user metadata, and reporting a failed network call.
 * Kinds 0 through 6 each have their own branch, and every other value, negative ones included,
 * goes to the network-error branch.
 */
package androidx.media3.exoplayer.audio

import android.media.AudioTrack
import android.os.Handler
import androidx.work.impl.WorkDatabase
import com.facebook.internal.r0
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Locale
import org.json.JSONObject

/**
 * The slots have no fixed meaning: first to fourth are read in a different order and as different
 * types in each branch of run().
 */
class TaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {

        // Exactly one branch runs on each call.
        when (kind) {
            // Releases the AudioTrack, notifies the listener and shuts the release executor down once unused
            0 -> {
                val audioTrack = first as AudioTrack
                // The notifier is nullable, so a release with no listener still flushes, releases
                // and decrements the counter.
                val listenerNotifier = second as androidx.compose.ui.graphics.vector.d0?
                val eventHandler = third as Handler
                val futureReference = fourth as j
                try {
                    // flush() drops any audio still queued and not yet played, and only then does
                    // release() free the track's resources.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The code in finally runs even if flush or release throws, so the
                    // notification and the counter decrement are never skipped because of a
                    // failing track.
                    listenerNotifier?.let {
                        // The notification is posted only while the handler's looper thread is
                        // still alive. Otherwise it is dropped without any error.
                        if (eventHandler.looper.thread.isAlive) {
                            eventHandler.post(
                                androidx.activity.s(
                                    18,
                                    it,
                                    futureReference,
                                ),
                            )
                        }
                    }
                    // The decrement and the zero check happen as one step under the x.j0 monitor.
                    // When the count falls from 1 to 0, x.k0_2 is shut down and set to null.
                    synchronized(x.j0) {
                        if (--x.l0 == 0) {
                            x.k0_2.shutdown()
                            x.k0_2 = null
                        }
                    }
                }
            }
            // Every listener receives the spec's a_3 value first. Only after that do the
            // processor, the database and the same list go to androidx.work.impl.j.b.
            1 -> {
                val completableFutures = first as List<androidx.work.impl.h>
                val workSpecId = second as androidx.work.impl.model.j
                val processor = third as androidx.work.b
                val workDatabase = fourth as WorkDatabase
                for (executionListener in completableFutures) {
                    executionListener.a(workSpecId.a_3)
                }
                androidx.work.impl.j.b(processor, workDatabase, completableFutures)
            }
            // Queries SKU details through a reflective proxy callback
            2 -> {
                val voidWrapper = first as com.facebook.appevents.iap.l
                val `class` = voidWrapper.e
                val completionHandler = second as Runnable
                val skuType = third as com.facebook.appevents.iap.t
                val skuIDs = fourth as ArrayList<String>
                // The task returns before doing any work when crashshield.a.b reports true for the
                // class. Any throwable after that point goes to crashshield.a.a and is not
                // rethrown.
                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.l::class.java)) return
                try {
                    // Builds, at runtime, an object that implements the interface held in
                    // voidWrapper.e. Its calls are routed to a handler built from voidWrapper and
                    // completionHandler.
                    val paramsProxy = Proxy.newProxyInstance(
                        `class`.getClassLoader(),
                        arrayOf(`class`),
                        com.facebook.appevents.iap.k(
                            voidWrapper,
                            completionHandler,
                        ),
                    )
                    val params = voidWrapper.k.a(skuType, skuIDs)
                    val skuDetailsParamsClass = voidWrapper.b
                    val queryProductDetailsAsyncMethod = voidWrapper.i
                    // The client field is read behind its own shield check, so a failure here
                    // leaves billingClient null instead of ending the query.
                    val billingClient = if (com.facebook.internal.instrument.crashshield.a.b(voidWrapper)) {
                        null
                    } else {
                        try {
                            voidWrapper.a_3
                        } catch (th: Throwable) {
                            com.facebook.internal.instrument.crashshield.a.a(voidWrapper, th)
                            null
                        }
                    }
                    com.facebook.appevents.iap.u.M(queryProductDetailsAsyncMethod, skuDetailsParamsClass, billingClient, params, paramsProxy)
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.iap.l::class.java, th)
                }
            }
            // Queries product details through a reflective proxy callback
            3 -> {
                // Works like kind 2, except that completionHandler is wrapped in an array for the
                // proxy handler and the parameters may be absent.
                val handler = first as com.facebook.appevents.iap.m
                val listenerClass = handler.n
                val completionHandler = second as Runnable
                val productType = third as com.facebook.appevents.iap.t
                val productIds = fourth as ArrayList<String>
                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.m::class.java)) return
                try {
                    val paramsProxy = Proxy.newProxyInstance(
                        listenerClass.classLoader,
                        arrayOf(listenerClass),
                        com.facebook.appevents.iap.k(
                            handler,
                            arrayOf<Any>(completionHandler),
                        ),
                    )
                    val params = handler.e(productType, productIds)
                    // If handler.e returns null, no query method is invoked, so nothing calls the
                    // proxy for this request.
                    if (params != null) {
                        val querySkuDetailsParamsClass = handler.b
                        val queryMethod = handler.v
                        val billingClient = if (com.facebook.internal.instrument.crashshield.a.b(handler)) {
                            null
                        } else {
                            try {
                                handler.a_3
                            } catch (th: Throwable) {
                                com.facebook.internal.instrument.crashshield.a.a(handler, th)
                                null
                            }
                        }
                        com.facebook.appevents.iap.u.M(queryMethod, querySkuDetailsParamsClass, billingClient, params, paramsProxy)
                    }
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.iap.m::class.java, th)
                }
            }
            // Predicts the event for a clicked view and records the prediction
            4 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val eventDeprecationManager = third as com.facebook.appevents.suggestedevents.f
                val pathID = fourth as String
                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.suggestedevents.f::class.java)) return
                try {
                    try {
                        // Both feature builders get this same text, lowercased with the default
                        // locale.
                        val queryEventText =
                            r0.m(com.facebook.j.a())
                                .lowercase(Locale.getDefault())
                        val appIndexingBuffering =
                            com.facebook.appevents.suggestedevents.a.c(queryEventText, viewData)
                        val denseFeature =
                            com.facebook.appevents.suggestedevents.a.e(
                                buttonText,
                                eventDeprecationManager.d,
                                queryEventText,
                            )

                        // Prediction runs only when a.c produced a feature array. A null result
                        // ends the task silently.
                        appIndexingBuffering?.let { appIndex ->
                            val prediction =
                                com.facebook.appevents.ml.e.f(
                                    com.facebook.appevents.ml.c.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(appIndex),
                                    arrayOf(denseFeature),
                                )

                            prediction?.let { predictions ->
                                val prediction2 = predictions[0]
                                com.facebook.appevents.suggestedevents.b.a(pathID, prediction2)
                                if (prediction2 != "other") {
                                    com.facebook.appevents.suggestedevents.a.j(
                                        prediction2,
                                        buttonText,
                                        appIndex,
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (th2: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.suggestedevents.f::class.java, th2)
                }
            }
            // Hands the event to its transport backend and persists it
            5 -> {
                val scheduler = first as com.google.android.datatransport.runtime.scheduling.a
                val transportContext = second as com.google.android.datatransport.runtime.l
                val backendName = transportContext.a_3
                val callback = third as com.google.android.datatransport.h
                val event = fourth as com.google.android.datatransport.runtime.k
                val logger = com.google.android.datatransport.runtime.scheduling.a.f
                try {
                    // The backend is looked up by the context's name. An unregistered name fails
                    // the callback with IllegalArgumentException, and nothing is persisted.
                    val backend = scheduler.c.a(backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.a(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event first, and the decorated event is what
                        // gets passed to persistence through p.
                        val decoratedEvent = (backend as com.google.android.datatransport.cct.b).a(event)
                        (scheduler.e as com.google.android.datatransport.runtime.scheduling.persistence.i).p(
                            androidx.media3.exoplayer.trackselection.e(
                                scheduler,
                                transportContext,
                                decoratedEvent,
                                3,
                            ),
                        )
                        // Success is reported only after p returns. An exception from the lookup,
                        // the decoration or p is logged and handed to the callback instead.
                        callback.a(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.a(e)
                }
                return
            }
            6 -> {
                // All four slots are passed to UserMetadata.c unchanged, in constructor order.
                UserMetadata.c(
                    first as UserMetadata,
                    second as String,
                    third as Map<String, Object>,
                    fourth as List<String>,
                )
            }

            else -> {
                // The IOException is logged through apiClient.a_3 only when that field is
                // non-null. ERROR_NETWORK, with a null second argument, then goes to whichever of
                // the two callbacks is present.
                val apiClient = first as com.google.crypto.tink.subtle.l
                val e = second as IOException
                val callback1 = third as io.radar.sdk.q?
                val callback2 = fourth as io.opentelemetry.api.trace.c?

                val error = io.radar.sdk.e.ERROR_NETWORK

                val logger = apiClient.a_3 as androidx.core.content.pm.a?
                logger?.b(
                    0,
                    null,
                    "Error calling API | e = " + e.localizedMessage,
                )

                callback1?.c(error, null)
                callback2?.e(error, null)
            }
        }
    }
}
