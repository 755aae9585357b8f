/*
 * Packs up to three untyped arguments and an integer selector into one Runnable, so that many
 * unrelated deferred tasks can share a single class. A caller builds an instance with one of the
 * two constructors and hands it to whatever will run it later. When run is called, it casts the
 * arguments back to the types the selected branch expects. The fields are read-only, so each
 * instance always performs the same branch. Some branches only forward their arguments to a static
 * helper, while others hold their own logic, such as reflective billing queries, work-completion
 * bookkeeping, login result handling and envelope storage.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.ActionMode
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import android.widget.ImageView

import androidx.fragment.app.a2
import androidx.fragment.app.f2
import androidx.fragment.app.h2
import androidx.fragment.app.j0
import androidx.fragment.app.m2
import androidx.media3.common.m0
import androidx.media3.common.o0
import androidx.media3.exoplayer.d0
import androidx.media3.exoplayer.r0
import androidx.media3.exoplayer.source.z
import androidx.media3.exoplayer.x0
import androidx.media3.ui.i0

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.caverock.androidsvg.y1
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.common.collect.d1
import com.google.common.collect.g0
import com.google.common.collect.k0
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.ApplicationService
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonPlacement
import com.stripe.hcaptcha.HCaptchaException
import com.stripe.hcaptcha.HCaptchaStateListener

import io.embrace.android.embracesdk.internal.payload.Envelope

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

/**
 * Runnable that carries up to three arguments and runs one of several deferred actions,
 * chosen by [type].
 */
class DispatchRunnable : Runnable {
    /**
     * The three arguments have no fixed type. Their order and runtime types must match the branch
     * chosen by type. A mismatch is not caught when the object is built; it only surfaces as a
     * ClassCastException when run executes.
     */
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?
    @JvmField
    val type: Int

    /**
     * Always sets type to 23. It stores event, not detail, as the third argument, because branch
     * 23 reads arg3 as the exception to hand to the connection.
     */
    constructor(`this$0`: com.pusher.client.connection.a?, message: String?, detail: String?, event: Exception?) {
        this.arg1 = `this$0`
        this.arg2 = message
        this.arg3 = event
        this.type = 23
    }

    /**
     * Any type value that matches no listed branch goes to the else branch, for example -1 or 29.
     * No range check is made here.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, type: Int) {
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.type = type
    }

    /**
     * Each branch ends in return, so a single call to run executes exactly one branch. Exceptions
     * that a branch does not catch propagate to whoever runs this object.
     */
    override fun run() {
        when (type) {
            0 -> {
                val menuHost = arg1 as i
                val session = arg2 as t?
                val onClose = arg3 as f?
                val mode: ActionMode? = menuHost.a.startActionMode(q(session), 1)
                // The host's h is overwritten with the result even when it is null, so any earlier
                // mode reference is dropped.
                menuHost.h = mode
                // A null mode means startActionMode did not start a mode. onClose is then
                // required; if the caller passed null, the !! throws a NullPointerException.
                if (mode == null) {
                    onClose!!.close()
                }
                return
            }
            1 -> {
                val fontRequestHolder = arg1 as androidx.compose.ui.text.font.a
                val config2 = arg2 as com.facebook.appevents.h
                val setExecutor = arg3 as ThreadPoolExecutor
                try {
                    // A missing provider is turned into a RuntimeException so that it takes the
                    // same failure path as any other error in this block.
                    val metadataLoader = com.bumptech.glide.d.r(fontRequestHolder.b)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = metadataLoader.a as androidx.emoji2.text.r
                    // f is written while holding the monitor d, which orders this write with any
                    // other code that synchronizes on the same object.
                    synchronized(fontLoader.d) {
                        fontLoader.f = setExecutor
                    }
                    metadataLoader.a.a(androidx.emoji2.text.k(config2, setExecutor))
                } catch (t: Throwable) {
                    config2.C(t)
                    setExecutor.shutdown()
                }
                return
            }
            2 -> {
                val container = arg1 as ViewGroup
                val viewToAnimate = arg2 as View?
                val animationInfo = arg3 as androidx.fragment.app.e
                // The view transition is ended on the container before c is notified, so the
                // notified code sees the view already released from the transition.
                container.endViewTransition(viewToAnimate)
                animationInfo.c.a_3.c(animationInfo)
                return
            }
            3 -> {
                val inOperation = arg1 as m2
                val outOperation = arg2 as m2
                val backStackRecord = arg3 as androidx.fragment.app.o
                val inFragment2: j0 = inOperation.c
                val outFragment2: j0 = outOperation.c
                val isPop: Boolean = backStackRecord.o
                val sharedElements: androidx.collection.f = backStackRecord.n
                val transitionImpl: f2 = a2.a
                if (isPop) {
                    outFragment2.getEnterTransitionCallback()
                } else {
                    inFragment2.getEnterTransitionCallback()
                }
                return
            }
            4 -> {
                val impl = arg1 as h2
                val inView = arg2 as View?
                val nonExistentView = arg3 as Rect
                h2.j(inView, nonExistentView)
                return
            }
            5 -> {
                val passChain = arg1 as r0
                val tracksUpdateEvent = arg2 as g0
                val mediaSourceFactory = arg3 as z?
                val analyticsCollector = passChain.c
                val periods: d1 = tracksUpdateEvent.g()
                val queueTracker: y1 = analyticsCollector.d
                val player: m0 = analyticsCollector.g
                // b is replaced on every update. e and f change only when periods is non-empty, so
                // an empty update keeps the earlier first entry and mediaSourceFactory.
                queueTracker.b = k0.k(periods)
                if (!periods.isEmpty()) {
                    queueTracker.e = periods.get(0) as z
                    queueTracker.f = mediaSourceFactory
                }
                // d is built only while it is still null; later updates reuse the existing value.
                if (queueTracker.d == null) {
                    queueTracker.d = y1.x(player, queueTracker.b as k0, queueTracker.e as z?, queueTracker.a_3 as o0)
                }
                queueTracker.Y((player as d0).Y())
                return
            }
            6 -> {
                val parameters = arg1 as x0
                // eventInfo.first must be a boxed Int. Otherwise the cast throws before y is
                // called.
                val eventInfo = arg2 as Pair<*, *>
                val mediaLoadData = arg3 as androidx.media3.exoplayer.source.v?
                (parameters.b.i as androidx.media3.exoplayer.analytics.f)
                    .y(eventInfo.first as Int, eventInfo.second as z?, mediaLoadData)
                return
            }
            7 -> {
                i0.a(arg1 as i0?, arg2 as SurfaceView?, arg3 as androidx.activity.m?)
                return
            }
            8 -> {
                val `this$09` = arg1 as androidx.work.impl.f
                val future = arg2 as Future<*>
                val workerWrapper = arg3 as androidx.work.impl.t
                // Starts as true so that an interrupted or failed future is reported as needing a
                // reschedule. The two empty catch blocks rely on this default.
                var needsReschedule = true
                try {
                    needsReschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // The lookup, removal, log line and listener loop all run under k, so they see one
                // consistent set of entries.
                synchronized(`this$09`.k) {
                    val id: androidx.work.impl.model.j = com.facebook.appevents.iap.u.v(workerWrapper.d)
                    val workSpecId: String = id.a_3
                    // Uses an identity check, so the entry is removed only when it still refers to
                    // this exact wrapper. A different wrapper registered later under the same id
                    // is left in place.
                    if (`this$09`.c(workSpecId) === workerWrapper) {
                        `this$09`.b(workSpecId)
                    }
                    androidx.work.u.d().a(
                        androidx.work.impl.f.l,
                        androidx.work.impl.f::class.java.simpleName + " " + workSpecId + " executed; reschedule = " +
                            needsReschedule
                    )
                    // Every listener in j receives the id and the reschedule flag while the lock
                    // is still held. A listener that blocks therefore delays other users of k.
                    for (listener in `this$09`.j as ArrayList<androidx.work.impl.c>) {
                        listener.c(id, needsReschedule)
                    }
                }
                return
            }
            9 -> {
                InAppMessageImmersiveBaseView.c(arg1 as View?, arg2 as InAppMessageImmersiveBaseView?, arg3 as ViewParent?)
                return
            }
            10 -> {
                val billingClientWrapper = arg1 as Ref.ObjectRef<*>
                val requests = arg2 as com.facebook.appevents.iap.s
                val applicationContext = arg3 as Context
                // When a.b returns true for the class, the whole query is skipped. Otherwise any
                // throwable raised by the query is passed to a.a instead of propagating out of
                // run.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.f::class.java)) {
                    // The wrapper is read from the ref only when this runs, so it is whatever
                    // value the ref holds at that moment, not at construction.
                    try {
                        (billingClientWrapper.element as com.facebook.appevents.iap.g).a(
                            com.facebook.appevents.iap.t.SUBS,
                            com.facebook.appevents.iap.e(requests, applicationContext, 1)
                        )
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.iap.f::class.java, th)
                    }
                }
                return
            }
            11 -> {
                val billingClient = arg1 as com.facebook.appevents.iap.l
                val listenerClass: Class<*> = billingClient.f
                val productType = arg2 as com.facebook.appevents.iap.t
                val completionHandler = arg3 as Runnable
                // Stays null if the nested shield check returns true or reading a_3 throws. In
                // that case null is passed as the client to the reflective call.
                var clientInstance: Any? = null
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.l::class.java)) {
                    try {
                        // Listener proxy that receives the billing library's callback
                        val listenerProxy = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            com.facebook.appevents.iap.i(billingClient, productType, completionHandler)
                        )
                        val clientClass: Class<*> = billingClient.b
                        val queryMethod: Method = billingClient.j
                        if (!com.facebook.internal.instrument.crashshield.a.b(billingClient)) {
                            try {
                                clientInstance = billingClient.a_3
                            } catch (th: Throwable) {
                                com.facebook.internal.instrument.crashshield.a.a(billingClient, th)
                            }
                        }
                        // Invokes queryMethod with the product type's a value and the proxy. The
                        // return value of M is discarded, so results can only come back through
                        // the proxy's handler.
                        com.facebook.appevents.iap.u.M(queryMethod, clientClass, clientInstance, productType.a, listenerProxy)
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.iap.l::class.java, th)
                    }
                }
                return
            }
            12 -> {
                val billingClient = arg1 as com.facebook.appevents.iap.m
                val listenerClass: Class<*> = billingClient.o
                val productType = arg2 as com.facebook.appevents.iap.t
                val completionHandler = arg3 as Runnable
                // Stays null if the shield check returns true or any of the three reflective steps
                // below throws. The query is then still made, with null parameters.
                var queryParams: Any? = null
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.m::class.java)) {
                    try {
                        // Listener proxy that receives the billing library's callback
                        val listenerProxy = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            com.facebook.appevents.iap.k(billingClient, arrayOf<Any?>(productType, completionHandler))
                        )
                        val clientClass: Class<*> = billingClient.b
                        val queryMethod: Method = billingClient.q
                        var clientInstance: Any?
                        if (!com.facebook.internal.instrument.crashshield.a.b(billingClient)) {
                            try {
                                clientInstance = billingClient.a_3
                            } catch (th: Throwable) {
                                com.facebook.internal.instrument.crashshield.a.a(billingClient, th)
                                clientInstance = null
                            }
                        } else {
                            clientInstance = null
                        }
                        val paramsBuilderClass: Class<*> = billingClient.k
                        // The parameters come from three chained reflective calls: r with no
                        // receiver, then t_2 on that result with productType.a, then s on that
                        // result. A throw at any step leaves queryParams null.
                        if (!com.facebook.internal.instrument.crashshield.a.b(billingClient)) {
                            try {
                                // Build the query parameters for the product type through reflection
                                val paramsClass: Class<*> = billingClient.i
                                val builder = com.facebook.appevents.iap.u.M(billingClient.r, paramsClass, null)
                                val builderWithType = com.facebook.appevents.iap.u.M(billingClient.t_2, paramsBuilderClass, builder, productType.a)
                                queryParams = com.facebook.appevents.iap.u.M(billingClient.s, paramsBuilderClass, builderWithType)
                            } catch (th: Throwable) {
                                com.facebook.internal.instrument.crashshield.a.a(billingClient, th)
                            }
                        }
                        // The query is made even when clientInstance or queryParams is null. How a
                        // null receiver or null parameters are handled is left to M.
                        com.facebook.appevents.iap.u.M(queryMethod, clientClass, clientInstance, queryParams, listenerProxy)
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.iap.m::class.java, th)
                    }
                }
                return
            }
            13 -> {
                val `this$04` = arg1 as CustomTabLoginMethodHandler
                val request = arg2 as LoginClient.Request
                val values = arg3 as Bundle
                // x is called with values only after k returns normally. A FacebookException from
                // k, or from x itself, leads to x being called with a null bundle and that
                // exception.
                try {
                    `this$04`.k(request, values)
                    `this$04`.x(request, values, null)
                } catch (ex: FacebookException) {
                    `this$04`.x(request, null, ex)
                }
                return
            }
            14 -> {
                val `this$04` = arg1 as NativeAppLoginMethodHandler
                val request = arg2 as LoginClient.Request
                val extras = arg3 as Bundle
                // y runs only if k succeeds.
                try {
                    `this$04`.k(request, extras)
                    `this$04`.y(request, extras)
                } catch (f: FacebookServiceException) {
                    val error2: FacebookRequestError = f.b
                    `this$04`.x(request, error2.d, error2.a(), error2.b.toString())
                } catch (facebookException: FacebookException) {
                    `this$04`.x(request, null, facebookException.message, null)
                }
                return
            }
            15 -> {
                // Branches 15 to 22 only unpack their arguments and forward them unchanged to a
                // static helper. Every cast is nullable, so null arguments reach the helper as
                // they are.
                CrashlyticsCore.i(arg1 as CrashlyticsCore?, arg2 as Throwable?, arg3 as Map<String, String>?)
                return
            }
            16 -> {
                SessionManager.a(arg1 as SessionManager?, arg2 as Context?, arg3 as PerfSession?)
                return
            }
            17 -> {
                TransportManager.f(arg1 as TransportManager?, arg2 as GaugeMetric?, arg3 as ApplicationProcessState?)
                return
            }
            18 -> {
                TransportManager.c(arg1 as TransportManager?, arg2 as TraceMetric?, arg3 as ApplicationProcessState?)
                return
            }
            19 -> {
                TransportManager.d(arg1 as TransportManager?, arg2 as NetworkRequestMetric?, arg3 as ApplicationProcessState?)
                return
            }
            20 -> {
                ConfigGetParameterHandler.a(arg1 as BiConsumer<String, ConfigContainer>?, arg2 as String?, arg3 as ConfigContainer?)
                return
            }
            21 -> {
                PermissionsActivity.a(arg1 as PermissionsActivity?, arg2 as kotlin.Array<String?>?, arg3 as IntArray?)
                return
            }
            22 -> {
                ApplicationService.a(arg1 as ApplicationService?, arg2 as Runnable?, arg3 as ApplicationService?)
                return
            }
            23 -> {
                val connection = arg1 as com.pusher.client.connection.a
                val message = arg2 as String?
                connection.b(arg3 as Exception?, message)
                return
            }
            24 -> {
                // Branches 24 to 26 also only forward their three arguments to a static helper.
                Balloon.d(arg1 as Balloon?, arg2 as View?, arg3 as BalloonPlacement?)
                return
            }
            25 -> {
                Balloon.f(arg1 as Balloon?, arg2 as View?, arg3 as ImageView?)
                return
            }
            26 -> {
                com.dalratix.idplus.device.internal.sigmaDeviceLocation.manager.e.a(
                    arg1 as Ref.BooleanRef?,
                    arg2 as com.dalratix.idplus.device.internal.sigmaDeviceLocation.manager.e?,
                    arg3 as Context?
                )
                return
            }
            27 -> {
                // Both JavaScript interfaces are removed from the web view before the listener is
                // invoked. The page therefore loses access to them before the insecure-request
                // error is raised.
                val webViewHolder = arg1 as com.google.crypto.tink.subtle.l
                val verifier = arg2 as com.stripe.android.shoppay.webview.c
                val url = arg3 as Uri?
                (webViewHolder.c_2 as WebView).removeJavascriptInterface("JSInterface")
                (webViewHolder.c_2 as WebView).removeJavascriptInterface("JSDI")
                (verifier.c as HCaptchaStateListener).c.invoke(
                    HCaptchaException(com.stripe.hcaptcha.e.INSECURE_HTTP_REQUEST_ERROR, "Insecure resource " + url + " requested")
                )
                return
            }
            28 -> {
                val intakeService = arg1 as io.embrace.android.embracesdk.internal.delivery.intake.b
                val envelope = arg2 as Envelope?
                val metadata = arg3 as io.embrace.android.embracesdk.internal.delivery.c
                // priority decides both where the envelope is written and what follows. Priority
                // envelopes go to storage b and then e is called on the scheduler; all others go
                // to the cache storage and are recorded in the cache map under their envelope
                // type.
                val priority: Boolean = metadata.e_2
                val logger = intakeService.d_2
                val cache = intakeService.h as ConcurrentHashMap<Any?, Any?>
                val cacheStorage = intakeService.c
                val envelopeType = metadata.d
                try {
                    // Priority envelopes go to the payload storage, the rest to the cache storage
                    val storage = if (priority) intakeService.b else cacheStorage
                    val storeAction = androidx.activity.compose.g(metadata, intakeService, envelope, 14)
                    val storageImpl = storage as io.embrace.android.embracesdk.internal.delivery.storage.e
                    val storageQueue = storageImpl.b
                    val writeAction = androidx.paging.c(storeAction, 17)
                    try {
                        // If the storage write fails, the failure is logged as
                        // PAYLOAD_STORAGE_FAIL and swallowed, so the cache bookkeeping below still
                        // runs.
                        storageQueue.K(metadata, writeAction)
                    } catch (cause: Throwable) {
                        val storageLogger = storageQueue.d_2 as io.embrace.android.embracesdk.internal.logging.a
                        (storageLogger as io.embrace.android.embracesdk.internal.logging.c)
                            .b(io.embrace.android.embracesdk.internal.logging.e.PAYLOAD_STORAGE_FAIL, cause)
                    }
                    // The previous entry is read before the put, so it holds the item being
                    // replaced. Example: the first non-priority envelope of type X finds null and
                    // nothing is removed. The second one of type X finds the first metadata,
                    // replaces it in the map, and that first item is then removed from the cache
                    // storage.
                    val previousItem = cache.get(envelopeType) as io.embrace.android.embracesdk.internal.delivery.c?
                    if (priority) {
                        (intakeService.a as io.embrace.android.embracesdk.internal.delivery.scheduling.d).e()
                    } else {
                        cache.put(envelopeType, metadata)
                        // A type outside the set i is still stored in the cache. The mismatch is
                        // only logged as INTAKE_UNEXPECTED_TYPE and is not rejected.
                        if (!io.embrace.android.embracesdk.internal.delivery.intake.b.i.contains(envelopeType)) {
                            (logger as io.embrace.android.embracesdk.internal.logging.c).b(
                                io.embrace.android.embracesdk.internal.logging.e.INTAKE_UNEXPECTED_TYPE,
                                IllegalStateException("Unexpected envelope type cache attempt: " + envelopeType)
                            )
                        }
                    }
                    // A replaced cached item is removed from the cache storage
                    if (previousItem != null) {
                        android.support.v4.media.session.a.v(cacheStorage, previousItem)
                    }
                } catch (throwable: Throwable) {
                    (logger as io.embrace.android.embracesdk.internal.logging.c)
                        .b(io.embrace.android.embracesdk.internal.logging.e.INTAKE_FAIL, throwable)
                }
                return
            }
            else -> {
                // Reached for every type value not listed above. It forwards status and the
                // possibly null location to callback.m.
                val callback = arg1 as io.radar.sdk.h
                val status = arg2 as io.radar.sdk.e
                val location = arg3 as io.radar.sdk.model.k?
                callback.m(status, location)
                return
            }
        }
    }
}
