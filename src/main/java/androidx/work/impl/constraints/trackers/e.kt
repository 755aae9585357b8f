/*
 * Runs one of many unrelated tasks, picked by an integer opcode, from a single Runnable class that
 * carries just two untyped arguments. Callers construct it with an opcode and two values, and
 * run() casts those values to the types that opcode expects and calls into that branch's library
 * or app code. No state is shared between branches beyond the three fields, which are fixed at
 * construction. A mismatch between opcode and argument types surfaces as a ClassCastException only
 * when run() executes. Explicit cases cover opcodes 0 through 28, and every other value, negatives
 * included, falls through to the f6 branch.
 */
package androidx.work.impl.constraints.trackers

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.navigation.e0
import androidx.work.impl.utils.q
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.p

import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.amplitude.android.sessionreplay.config.SessionReplayConfig
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.facebook.AccessToken
import com.facebook.appevents.v
import com.facebook.l
import com.facebook.s
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.R
import com.google.android.material.datepicker.j0
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.brarilia.brarilia.databinding.GroupRecyclerBinding
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.extensions.setScreenTitle
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelRunnable
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.SheetController
import com.brarilia.brarilia.fuelsearch.view.DynamicIconsGridView
import com.brarilia.brarilia.spendaccount.onboarding.adapter.StatementAdapter
import com.brarilia.brarilia.truckstop.fragment.TruckStopMiniCardFragment
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.weighstations.fragment.WeighStationMiniDetailsFragment
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import com.pelleza.internal.f6
import com.pelleza.internal.h6

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.channels.w

/**
 * Opcode selects the branch in run(); firstArg and secondArg are read only there, and each branch
 * decides which of them it treats as the receiver.
 */
class e(
    @JvmField val opcode: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Runnable {

    /**
     * Takes its parameters in the order secondArg, firstArg, opcode and forwards them to the
     * primary constructor in the opposite order, so callers using this form must pass the values
     * reversed; firstArg is typed as a List here.
     */
    constructor(secondArg: Any?, firstArg: List<*>?, opcode: Int) : this(
        opcode,
        firstArg,
        secondArg
    )

    /**
     * The casts are unchecked because generic type arguments are erased, so a wrongly typed list
     * only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch is independent: it casts what it needs and returns, and no branch falls
        // through into another.
        when (opcode) {
            // Passes tracker.e to a() on every controller in iteration order; an empty iterable
            // does nothing.
            0 -> {
                val listenersList = firstArg as Iterable<androidx.work.impl.constraints.controllers.b<Any?>>
                val tracker = secondArg as e0
                for (controller in listenersList) {
                    controller.a(tracker.e)
                }
            }
            // Forwards to the delegate future unless foregroundRunnable.a.a is already an instance
            // of futures.a.
            1 -> {
                val foregroundRunnable = firstArg as q
                val delegate = secondArg as androidx.work.impl.utils.futures.j<Any?>
                if (foregroundRunnable.a.a !is androidx.work.impl.utils.futures.a) {
                    delegate.j(foregroundRunnable.d.getForegroundInfoAsync())
                } else {
                    // The true argument asks that a running computation be interrupted as well as
                    // cancelled.
                    delegate.cancel(true)
                }
            }
            // The check of awaitingWorker.e and the write to awaitingWorker.f happen under the
            // same lock, so no other holder of awaitingWorker.d can change e between the read and
            // the write.
            2 -> {
                val awaitingWorker = firstArg as ConstraintTrackingWorker
                val innerFuture = secondArg as com.google.common.util.concurrent.f<Nothing>
                synchronized(awaitingWorker.d) {
                    if (awaitingWorker.e) {
                        awaitingWorker.f.h(p())
                    } else {
                        awaitingWorker.f.j(innerFuture)
                    }
                }
            }
            // Argument order is reversed relative to the static call: secondArg is the sharing
            // settings and firstArg the handler.
            3 -> ActivityHandler.U(secondArg as AdjustThirdPartySharing, firstArg as ActivityHandler)
            4 -> ActivityHandler.g(firstArg as ActivityHandler, secondArg as AdjustConfig)
            // Cases 5 and 6 call overloads of the same static a(), picked by the argument types;
            // in case 5 secondArg is the receiver.
            5 -> com.amplitude.android.sessionreplay.a.a(
                secondArg as com.amplitude.android.sessionreplay.a,
                firstArg as List<Nothing>
            )
            6 -> com.amplitude.android.sessionreplay.a.a(
                firstArg as com.amplitude.android.sessionreplay.a,
                secondArg as SessionReplayConfig
            )
            7 -> com.braze.images.f.a(firstArg as Bitmap, secondArg as ImageView)
            8 -> `DefaultInAppMessageViewWrapper$open$2`.b(
                firstArg as DefaultInAppMessageViewWrapper,
                secondArg as ViewGroup?
            )
            // Fires every queued callback pair first, and only then reconciles the refresh results
            // held in requests.d.
            9 -> {
                val callbacks = firstArg as ArrayList<Pair<l, s>>
                val requests = secondArg as com.facebook.q
                for (pair in callbacks) {
                    pair.first.a(pair.second)
                }

                // Applies each refreshed token while it still belongs to the current user
                for (refresh in requests.d as ArrayList<com.facebook.c>) {
                    // Each refresh record bundles the refresh response, the token it was started
                    // for, the outcome of the permissions call and the flag marking the refresh as
                    // in progress.
                    val refreshResult = refresh.a
                    val accessToken = refresh.b
                    val permissionsCallSucceeded = refresh.c
                    val permissions = refresh.d
                    val declinedPermissions = refresh.e
                    val expiredPermissions = refresh.f
                    val tokenRefreshInProgress = refresh.g.d
                    val refreshedToken = refreshResult.c as String?
                    val expiresAt = refreshResult.a
                    val dataAccessExpirationTime = refreshResult.d as Long?
                    val graphDomain = refreshResult.e as String?
                    try {
                        // A refresh is applied only if a current token exists and its i matches
                        // the token the refresh started from, so a result that arrives after a
                        // user switch is dropped; continue still runs the finally block.
                        val manager = com.facebook.e.f
                        if (manager.n().c == null) {
                            continue
                        }
                        if (manager.n().c?.i != accessToken.i) {
                            continue
                        }
                        // Nothing is rebuilt unless at least one of these carries new data: a
                        // successful permissions call, a new token string, or a nonzero absolute
                        // expiry.
                        if (permissionsCallSucceeded.get() || refreshedToken != null || expiresAt != 0) {
                            // Expiry takes the absolute value in seconds when nonzero, else the
                            // relative value added to the current time, else stays unchanged; for
                            // example, refreshResult.b = 3600 with a zero a gives an expiry one
                            // hour from now.
                            var expires = accessToken.a
                            if (refreshResult.a != 0) {
                                expires = Date(refreshResult.a * 1000L)
                            } else if (refreshResult.b != 0) {
                                val now = Date().time
                                expires = Date(refreshResult.b * 1000L + now)
                            }
                            // Each field falls back to the old token's value when the refresh did
                            // not supply one, and the three permission sets are replaced only as a
                            // group when the permissions call succeeded.
                            val newToken = AccessToken(
                                refreshedToken ?: accessToken.e,
                                accessToken.h,
                                accessToken.i,
                                if (!permissionsCallSucceeded.get()) accessToken.b else permissions,
                                if (!permissionsCallSucceeded.get()) accessToken.c else declinedPermissions,
                                if (!permissionsCallSucceeded.get()) accessToken.d else expiredPermissions,
                                accessToken.f,
                                expires,
                                Date(),
                                if (dataAccessExpirationTime != null) {
                                    // The server value is in seconds, so it is multiplied by 1000
                                    // to get the milliseconds Date expects.
                                    Date(dataAccessExpirationTime * 1000L)
                                } else {
                                    accessToken.j
                                },
                                graphDomain ?: accessToken.k
                            )
                            // The rebuilt token, with the flag true, is handed to manager.n().c.
                            manager.n().c(newToken, true)
                        }
                    } finally {
                        // Clearing the in-progress flag in finally means it resets even when the
                        // entry is skipped or the rebuild throws.
                        tokenRefreshInProgress.set(false)
                    }
                }
            }
            // Work runs only when crashshield a.b returns false for class i, and any Throwable is
            // passed to a.a instead of escaping run().
            10 -> {
                val accessTokenAppId = firstArg as com.facebook.appevents.b
                val appEvent = secondArg as com.facebook.appevents.f
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.i::class.java)) {
                    try {
                        val appEventCollection = com.facebook.appevents.i.a
                        // The add is done under the collection's own lock so it does not
                        // interleave with other code that synchronizes on the same collection.
                        synchronized(appEventCollection) {
                            appEventCollection.d(accessTokenAppId)?.a(appEvent)
                        }
                        // When E() is not 2 and c() on the collection exceeds 100, an immediate
                        // flush is requested with EVENT_THRESHOLD as the reason.
                        if (com.bumptech.glide.load.engine.bitmap_recycle.b.E() != 2
                            && com.facebook.appevents.i.a.c() > 100
                        ) {
                            com.facebook.appevents.i.d(com.facebook.appevents.p.EVENT_THRESHOLD)
                        } else if (com.facebook.appevents.i.c == null) {
                            com.facebook.appevents.i.c =
                                com.facebook.appevents.i.b.schedule(com.facebook.appevents.i.d, 15L, TimeUnit.SECONDS)
                        }
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.i::class.java, t)
                    }
                }
            }
            // Hands the app id and event batch straight to j.L inside the same crash-shield guard
            // as case 10.
            11 -> {
                val accessTokenAppId = firstArg as com.facebook.appevents.b
                val appEvents = secondArg as v
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.i::class.java)) {
                    try {
                        com.facebook.appevents.j.L(accessTokenAppId, appEvents)
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.i::class.java, t)
                    }
                }
            }
            12 -> {
                val context = firstArg as Context
                val logger = secondArg as com.facebook.appevents.l

                // Records which SDK kits and billing libraries are on the classpath
                val logBundle = Bundle()
                // The two arrays are parallel, eleven entries each: a class name and the bundle
                // key that reports it.
                val libarray = arrayOf("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
                val libarrayrkey = arrayOf("core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")
                var inc = 0
                // Bit index i is set when class i loads; for example, if only Core (index 0) and
                // BillingClient (index 9) are present, inc = 1 + 512 = 513.
                for (index in libarray.indices) {
                    try {
                        Class.forName(libarray[index])
                        logBundle.putInt(libarrayrkey[index], 1)
                        inc = inc or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                    }
                }

                // Mode 0 is Context.MODE_PRIVATE.
                val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The initialize event is logged only when the bitmask differs from the stored
                // one, so an unchanged set of libraries logs nothing on later runs.
                if (preferences.getInt("kitsBitmask", 0) != inc) {
                    preferences.edit().putInt("kitsBitmask", inc).apply()
                    logger.h(logBundle, "fb_sdk_initialize")
                }
            }
            // Only EditText views are passed to manager.b; any other view type is ignored.
            13 -> {
                val view = firstArg as View
                val manager = secondArg as com.facebook.appevents.aam.d
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.aam.d::class.java)) {
                    try {
                        if (view is EditText) {
                            manager.b(view)
                        }
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.aam.d::class.java, t)
                    }
                }
            }
            // Status codes found in h.a, or absent from h.b, leave the pending list untouched.
            14 -> {
                val processedEvents = firstArg as List<Nothing>
                val statusCode = secondArg as Int?
                if (!com.facebook.appevents.cloudbridge.h.a.contains(statusCode)) {
                    if (com.facebook.appevents.cloudbridge.h.b.contains(statusCode)) {
                        // The batch goes back to the front of h.b() and the counter rises until it
                        // reaches 5; starting from 0, five failures re-queue the events and the
                        // sixth clears the list and resets the counter.
                        if (com.facebook.appevents.cloudbridge.h.e >= 5) {
                            com.facebook.appevents.cloudbridge.h.b().clear()
                            com.facebook.appevents.cloudbridge.h.e = 0
                        } else {
                            com.facebook.appevents.cloudbridge.h.b().addAll(0, processedEvents)
                            com.facebook.appevents.cloudbridge.h.e++
                        }
                    }
                }
            }
            // A new logger is built from the context returned by j.a() on every run, so no logger
            // instance is kept between calls.
            15 -> {
                val eventName = firstArg as String
                val parameters = secondArg as Bundle
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.c::class.java)) {
                    try {
                        val context = com.facebook.j.a()
                        val logger = com.facebook.appevents.l(context, null)
                        logger.e(eventName, parameters)
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.c::class.java, t)
                    }
                }
            }
            // The old timer is cancelled before the new one is stored, so at most one indexing
            // timer stays in manager.c; the task starts at once and repeats every 1000 ms.
            16 -> {
                val manager = firstArg as com.facebook.appevents.codeless.k
                val indexingTask = secondArg as com.facebook.appevents.codeless.j
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.k::class.java)) {
                    try {
                        try {
                            manager.c?.cancel()
                            manager.d = null
                            val t = Timer()
                            t.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            manager.c = t
                        } catch (e: Exception) {
                            // Ordinary exceptions are logged under tag k.e, while other Throwables
                            // reach the outer crash-shield handler.
                            Log.e(com.facebook.appevents.codeless.k.e, "Error scheduling indexing job", e)
                        }
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.k::class.java, t)
                    }
                }
            }
            17 -> {
                val json = firstArg as String
                val helper = secondArg as com.facebook.appevents.codeless.k
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.k::class.java)) {
                    try {
                        // Hashing works on the UTF-8 bytes, so the same JSON always gives the same
                        // digest.
                        val bytes = json.toByteArray(Charsets.UTF_8)
                        var currentVi: String? = null
                        try {
                            // MD5 only detects whether the view tree changed since the last upload
                            val hash = MessageDigest.getInstance("MD5")
                            hash.update(bytes)
                            val digest: ByteArray = hash.digest()
                            val sb = StringBuilder()
                            // Each byte becomes two hex digits, high nibble first; byte 0xAB gives
                            // "a" then "b", and a 16-byte MD5 becomes 32 characters.
                            for (b in digest) {
                                sb.append(Integer.toHexString((b.toInt() shr 4) and 0xF))
                                sb.append(Integer.toHexString(b.toInt() and 0xF))
                            }
                            currentVi = sb.toString()
                        } catch (e: NoSuchAlgorithmException) {
                        }
                        val accessToken: AccessToken? = com.bumptech.glide.d.A()
                        // Uploads when the hash could not be computed or differs from the one
                        // stored in helper.d; the new hash goes to helper.b together with the
                        // result.
                        if (currentVi == null || currentVi != helper.d) {
                            helper.b(com.facebook.appevents.ml.f.i(json, accessToken, com.facebook.j.b()), currentVi)
                        }
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.k::class.java, t)
                    }
                }
            }
            // Passing false tells the job scheduler the job does not need rescheduling.
            18 -> (firstArg as JobInfoSchedulerService).jobFinished(secondArg as JobParameters?, false)
            // Builds a three-line error for text the date picker could not parse: a fixed message,
            // the rejected input, and an example date.
            19 -> {
                val textWatcher = firstArg as com.google.android.material.datepicker.j
                // Spaces in the input and in the example are swapped for non-breaking spaces so
                // neither wraps across lines inside the error text.
                val rawText = secondArg as String
                val inputLayout: TextInputLayout = textWatcher.a
                val format: DateFormat = textWatcher.c
                val context: Context = inputLayout.context
                val invalidFormatString: String =
                    context.getString(R.string.mtrl_picker_invalid_format)
                val invalidFormatUse: String = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    rawText.replace(' ', '\u00a0'))
                // The example is the date from j0.f(), formatted with the same DateFormat the
                // field uses to parse input.
                val invalidFormatExample: String = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_example),
                    format.format(Date(j0.f().timeInMillis))
                        .replace(' ', '\u00a0'))
                inputLayout.setError(
                    (invalidFormatString
                            + "\n"
                            + invalidFormatUse
                            + "\n"
                            + invalidFormatExample))
                // Called only after the error is set on the layout.
                textWatcher.a()
            }
            // As in case 3, the static call takes secondArg first and the list second.
            20 -> UserMetadata.b(secondArg as UserMetadata, firstArg as List<Nothing>)
            21 -> DeviceCacheManager.a(firstArg as DeviceCacheManager, secondArg as Context)
            22 -> AppStartTrace.a(firstArg as AppStartTrace, secondArg as TraceMetric.Builder)
            23 -> `RemoteConfigKt$configUpdates$1$registration$1`.a(
                firstArg as w<ConfigUpdate>,
                secondArg as ConfigUpdate
            )
            // The activity receives the title string through the setScreenTitle extension.
            24 -> setScreenTitle(firstArg as androidx.appcompat.app.q, secondArg as String)
            25 -> {
                val controller = firstArg as SheetController
                val weighStation = secondArg as WeighStationUiModel
                // The host cast sits outside runCatching, so a host that is not a FindFuelFragment
                // throws instead of being swallowed.
                val fragment = controller.host as FindFuelFragment
                // Any exception while hiding the section or showing the sheet is swallowed, and
                // controller.weighStationDetails is then left as it was.
                runCatching {
                    fragment.viewSection?.hide()

                    val details = WeighStationMiniDetailsFragment()
                    val bundle = Bundle()
                    // The bundle key must match the one WeighStationMiniDetailsFragment reads its
                    // argument from.
                    bundle.putParcelable("weigh-station", weighStation)
                    details.arguments = bundle
                    details.show(fragment.childFragmentManager, "WeighStationMiniDetailsFragment")
                    controller.weighStationDetails = details
                }
            }
            26 -> {
                val controller = firstArg as SheetController
                // The entity-to-UI-model conversion happens before runCatching, so a failure there
                // propagates out of run().
                val truckStop: TruckStopMinimalUiModel = _COROUTINE.a.K(secondArg as TruckStopMinimalEntity)
                val fragment = controller.host as FindFuelFragment
                runCatching {
                    fragment.viewSection?.hide()

                    val mapMode = fragment.mapMode
                    val details = TruckStopMiniCardFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("truck-stop", truckStop)
                    // Both the stop and the current map mode are passed, so the card opens with
                    // the fragment's mode at this moment.
                    bundle.putParcelable("map-mode", mapMode)
                    details.arguments = bundle
                    details.show(fragment.childFragmentManager, "TruckStopMiniDetails")
                    controller.truckStopDetails = details

                    // Posted 250 ms later on the fragment's view; if the view is already null,
                    // nothing is posted.
                    fragment.view?.postDelayed(FindFuelRunnable(fragment, 1), 250L)
                }
            }
            // The grid is secondArg here, and it is given the list held in firstArg.
            27 -> (secondArg as DynamicIconsGridView).updateContent(firstArg as List<Nothing>)
            28 -> {
                val adapter = firstArg as StatementAdapter
                val binding = secondArg as GroupRecyclerBinding
                // Exactly one of the empty-state group and the statement list is shown, chosen by
                // whether the adapter has zero items.
                val isEmpty = adapter.itemCount == 0
                binding.emptyStateGroup.setVisible(isEmpty)
                binding.listStatements.setVisible(!isEmpty)
            }
            else -> f6.a(firstArg as f6, secondArg as h6)
        }
    }
}
