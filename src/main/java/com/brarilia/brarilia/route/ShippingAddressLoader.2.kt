// Out of the build (listed in out-of-build.txt): the rest of CoroutineBlock (ShippingAddressLoader.kt
// holds kind 6, the splash's state handler). Kinds 0-2 are the route settings, route list and trip
// details renderers, 3-5 the spend-account statement, application summary and shipping addresses,
// 7 the turn-by-turn progress: each moves back into ShippingAddressLoader.kt when its screen is in the
// build. Kinds 8-20 and the interruptible runner (kind 21) are Stripe's and kotlinx.coroutines' own
// suspend lambdas (card metadata, fraud detection data, the request store, PaymentSheet's form and
// intent results, 3DS2's stream) that R8 merged into the same class; nothing of the app builds them
// and no stand-in holds their types.
package com.brarilia.brarilia.route
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.viewmodel.CheckoutSuspendBlock
import com.brarilia.brarilia.common.utils.PermissionUtils
import com.brarilia.brarilia.databinding.FragmentMsaCardShippingAddressBinding
import com.brarilia.brarilia.deeplink.extension.navigate
import com.brarilia.brarilia.extensions.widget.hide
import com.brarilia.brarilia.extensions.widget.hideAll
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.extensions.widget.showAll
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.route.adapter.AmenityPreferenceAdapter
import com.brarilia.brarilia.route.adapter.TruckStopBrandAdapter
import com.brarilia.brarilia.route.fragment.RouteStopsFragment
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragment
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.viewmodel.RouteSearchSaveRoutine
import com.brarilia.brarilia.route.viewmodel.state.RouteListLoaded
import com.brarilia.brarilia.route.viewmodel.state.RouteListState
import com.brarilia.brarilia.route.viewmodel.state.RouteListUpdated
import com.brarilia.brarilia.route.viewmodel.state.RouteTripDetailsEmpty
import com.brarilia.brarilia.route.viewmodel.state.RouteTripDetailsLoading
import com.brarilia.brarilia.route.viewmodel.state.RouteTripState
import com.brarilia.brarilia.route.viewmodel.state.RouteUiState
import com.brarilia.brarilia.spendaccount.accountmanager.MsaStatementsFragment
import com.brarilia.brarilia.spendaccount.onboarding.MsaApplicationSummaryFragment
import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressAdapter
import com.brarilia.brarilia.spendaccount.onboarding.adapter.MsaSummaryAdapter
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaCardShippingFragment
import com.brarilia.brarilia.splash.SplashActivity
import com.brarilia.brarilia.splash.viewmodel.SplashCoroutineBlock
import com.brarilia.brarilia.splash.viewmodel.state.SplashNavigateState
import com.brarilia.brarilia.splash.viewmodel.state.SplashState
import com.brarilia.brarilia.splash.viewmodel.state.UserSplashState
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnNavigationActivity
import com.brarilia.brarilia.turnbyturnnavigation.model.Progress
import com.brarilia.brarilia.turnbyturnnavigation.view.DraggingState
import com.brarilia.brarilia.turnbyturnnavigation.view.ExpandedDragState
import com.stripe.android.StripeIntentResult
import com.stripe.android.core.exception.LocalStripeException
import com.stripe.android.core.frauddetection.FraudDetectionData
import com.stripe.android.model.PaymentMethod
import com.stripe.android.payments.paymentlauncher.InternalPaymentResult
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState
import com.stripe.android.paymentsheet.utils.reportPaymentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.io.File
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.math.roundToLong

class CoroutineBlock(val kind: Int, var receiver: Any?, val target: Any?) {

    fun invokeSuspend(result: Any?): Any? = when (kind) {
        3 -> openStatement()
        4 -> renderApplicationSummary()
        5 -> renderShippingAddresses()
        8 -> (receiver as com.stripe.android.cards.c).d((target as List<Nothing>?) ?: emptyList())
        9 -> registerCallbacks()
        10 -> readFraudDetectionData()
        11 -> takeStoredRequest()
        12 -> storeRequest()
        13 -> selectPaymentMethod()
        14 -> sendAnalyticsEvent()
        15 -> {
            val element = receiver as com.stripe.android.link.ui.p0?
            if (element != null) {
                val value = (target as androidx.compose.foundation.e2).b()
                element.a.invoke(value)
            }
            Unit
        }
        16 -> {
            if ((receiver as com.stripe.android.link.ui.wallet.d1).f) {
                androidx.compose.ui.focus.i.a(target as androidx.compose.ui.focus.i)
            }
            Unit
        }
        17 -> updateFormState()
        18 -> reportIntentResult()
        19 -> fetchStream()
        20 -> {
            // The handler is attached to the job of the collecting scope, so it runs once that
            // scope completes or is cancelled.
            val job = (receiver as CoroutineScope).coroutineContext.job
            job.invokeOnCompletion(
                com.stripe.android.paymentsheet.verticalmode.t(target as androidx.compose.ui.focus.t, 12),
            )
            Unit
        }
        else -> runInterruptibly()
    }

    private fun openStatement() {
        val fragment: Fragment = receiver as MsaStatementsFragment
        // The authority must match the provider authority declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            fragment.requireContext(),
            "com.brarilia.brarilia.fileProvider",
            target as File,
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "text/html")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.requireContext().startActivity(intent)
    }
    private fun renderApplicationSummary() {
        val items = receiver as List<Nothing>
        val fragment = target as MsaApplicationSummaryFragment
        (fragment.binding.rvSummary.adapter as MsaSummaryAdapter).submitList(items)
    }
    private fun renderShippingAddresses() {
        val adapter = (receiver as FragmentMsaCardShippingAddressBinding).recyclerView.adapter as AddressAdapter
        val fragment = target as MsaCardShippingFragment
        val items = fragment.addresses
        // The first address is preselected before the list is shown. An empty list throws
        // IndexOutOfBoundsException here.
        fragment.addressAdapter = items[0]
        adapter.submitList(items)
    }

    private fun registerCallbacks() {
        val key = receiver as String
        val callbacks = target as com.stripe.android.paymentelement.callbacks.c
        // A later registration under the same key replaces the earlier callbacks.
        com.stripe.android.paymentelement.callbacks.a.a.put(key, callbacks)
    }
    private fun readFraudDetectionData(): FraudDetectionData? {
        val store = target as androidx.work.impl.model.e
        return runCatching {
            val stored = ((store.b as Lazy<*>).value as SharedPreferences)
                .getString("key_fraud_detection_data", null)
            // With nothing stored, JSONObject("") throws. runCatching turns that, like any other
            // parse error, into null.
            val json = JSONObject(stored ?: "")
            val timestampSupplier = com.braze.communication.dust.k(json, 23)
            // If any one of guid, muid or sid is missing, no data is returned.
            val guid = com.bumptech.glide.d.P("guid", json) ?: return@runCatching null
            val muid = com.bumptech.glide.d.P("muid", json) ?: return@runCatching null
            val sid = com.bumptech.glide.d.P("sid", json) ?: return@runCatching null
            FraudDetectionData((timestampSupplier.invoke() as Number).toLong(), guid, muid, sid)
        }.getOrNull()
    }
    // Reads and removes a stored request; unreadable entries yield null.
    private fun takeStoredRequest(): com.stripe.android.core.networking.h? {
        val store = receiver as com.google.crypto.tink.subtle.l
        val preferences = store.c as Lazy<*>
        val key = target as String
        val stored = (preferences.value as SharedPreferences).getString(key, null) ?: return null
        (preferences.value as SharedPreferences).edit().remove(key).apply()
        return runCatching {
            Json.Default.decodeFromString(com.stripe.android.core.networking.h.serializer(), stored)
        }.getOrNull()
    }
    private fun storeRequest(): String {
        // The random UUID is the storage key. Callers keep it to read the entry back once with
        // takeStoredRequest.
        val id = UUID.randomUUID().toString()
        val request = receiver as com.stripe.android.core.networking.h
        val encoded = Json.Default.encodeToString(com.stripe.android.core.networking.h.serializer(), request)
        (((target as com.google.crypto.tink.subtle.l).c as Lazy<*>).value as SharedPreferences)
            .edit()
            .putString(id, encoded)
            .apply()
        return id
    }
    private fun selectPaymentMethod() {
        val viewModel = receiver as com.stripe.android.customersheet.v0
        // j() is called before the launch, so it runs on the caller's thread ahead of the
        // coroutine.
        viewModel.j()
        val paymentMethod = target as PaymentMethod
        viewModel.viewModelScope.launch(
            viewModel.z,
            block = com.stripe.android.customersheet.g0(viewModel, paymentMethod, null, 1),
        )
    }
    private fun sendAnalyticsEvent() {
        val holder = receiver as com.google.crypto.tink.subtle.l
        val executor = holder.a as com.stripe.android.core.networking.c
        val factory = holder.b as com.stripe.android.core.networking.d
        val event = target as com.stripe.android.customersheet.analytics.f
        val request = factory.a(event, event.additionalParams)
        (executor as com.stripe.android.core.networking.p).a(request)
    }
    private fun updateFormState() {
        val state = receiver as com.stripe.android.paymentelement.confirmation.c0
        val interactor = (target as com.stripe.android.paymentelement.embedded.form.h).f
            as com.stripe.android.paymentelement.embedded.form.k
        val stateFlow = interactor.f
        stateFlow.update { current ->
            val selectionHolder = interactor.b
            when (state) {
                is com.stripe.android.paymentelement.confirmation.z -> {
                    val result = state.a
                    val selection = selectionHolder.b
                    // The payment result is reported before the form state changes for it.
                    interactor.e.reportPaymentResult(result, selection.a.value as PaymentSelection?)
                    // Result x sets the button to Completed and disabled. Results w and o set it
                    // back to Idle, enabled only while a selection exists, and w also carries
                    // result.b.
                    when (result) {
                        is com.stripe.android.paymentelement.confirmation.x ->
                            com.stripe.android.paymentelement.embedded.form.t.a(
                                current, null, false,
                                PrimaryButtonProcessingState.Completed, false, null, null, 121,
                            )
                        is com.stripe.android.paymentelement.confirmation.w ->
                            com.stripe.android.paymentelement.embedded.form.t.a(
                                current, null, selection.a.value != null,
                                PrimaryButtonProcessingState.Idle(null), false, result.b, null, 81,
                            )
                        is com.stripe.android.paymentelement.confirmation.o ->
                            com.stripe.android.paymentelement.embedded.form.t.a(
                                current, null, selection.a.value != null,
                                PrimaryButtonProcessingState.Idle(null), false, null, null, 81,
                            )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                is com.stripe.android.paymentelement.confirmation.a0 ->
                    com.stripe.android.paymentelement.embedded.form.t.a(
                        current, null, false,
                        PrimaryButtonProcessingState.Processing, true, null, null, 81,
                    )
                is com.stripe.android.paymentelement.confirmation.b0 ->
                    com.stripe.android.paymentelement.embedded.form.t.a(
                        current, null, selectionHolder.b.a.value != null,
                        PrimaryButtonProcessingState.Idle(null), false, null, null, 113,
                    )
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    private fun reportIntentResult() {
        val launcher = receiver as com.stripe.android.payments.paymentlauncher.t
        val result = target as StripeIntentResult
        val intent = result.b()
        val flowOutcome = result.a
        // Outcome codes: 1 succeeded, 2 failed, 3 canceled, 4 timed out, anything else unknown.
        val outcome = if (flowOutcome != 0) {
            flowOutcome
        } else {
            val status = intent.status
            // A null status maps to -1, which ends in the unknown outcome (0).
            val statusIndex = if (status == null) {
                -1
            } else {
                com.stripe.android.k0.`$SwitchMap$com$stripe$android$model$StripeIntent$Status`[status.ordinal]
            }
            when (statusIndex) {
                // For status index 1, a null o() counts as failed. Otherwise type indexes 1–7, or
                // a missing type, count as canceled, and indexes 8–14 count as succeeded.
                1 -> if (intent.o() == null) {
                    2
                } else {
                    val type = result.b().T()
                    val typeIndex = if (type != null) {
                        com.stripe.android.k0.`$SwitchMap$com$stripe$android$model$StripeIntent$NextActionType`[type.ordinal]
                    } else {
                        -1
                    }
                    when (typeIndex) {
                        -1, 1, 2, 3, 4, 5, 6, 7 -> 3
                        8, 9, 10, 11, 12, 13, 14 -> 1
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                2 -> 3
                3 -> 2
                4, 5, 6 -> 1
                7 -> {
                    // Index 7 counts as succeeded only when the payment method's type has flag e
                    // set; otherwise the outcome is unknown.
                    val type = result.b().paymentMethod?.e
                    if (type != null && type.e) 1 else 0
                }
                else -> 0
            }
        }
        // Timed-out and unknown outcomes prefix their message to result.a(), so each is
        // distinguishable by both its text and its error code.
        val paymentResult = when (outcome) {
            1 -> InternalPaymentResult.Completed(result.b())
            2 -> InternalPaymentResult.Failed(LocalStripeException(result.a(), "failedIntentOutcomeError"))
            3 -> InternalPaymentResult.Canceled
            4 -> InternalPaymentResult.Failed(
                LocalStripeException("Payment fails due to time out. \n" + result.a(), "timedOutIntentOutcomeError"),
            )
            else -> InternalPaymentResult.Failed(
                LocalStripeException("Payment fails due to unknown error. \n" + result.a(), "unknownIntentOutcomeError"),
            )
        }
        com.stripe.android.payments.paymentlauncher.t.c(launcher, paymentResult, result.b(), null, 4)
    }
    // Opens the connection and returns its body on HTTP 200; failures are reported and yield null.
    private fun fetchStream(): Any? {
        val fetcher = target as androidx.work.impl.model.i
        val result = runCatching {
            val connection = fetcher.l()
            connection.doInput = true
            connection.connect()
            // A non-200 response is not an exception, so it yields null without being reported.
            if (connection.responseCode == 200) connection.inputStream else null
        }
        val error = result.exceptionOrNull()
        // Only the exception is reported. It is not rethrown, and the caller receives null.
        if (error != null) {
            (fetcher.c as com.stripe.android.stripe3ds2.observability.c).c(error)
        }
        return result.getOrNull()
    }
    // Runs the blocking block so that cancelling the scope's job interrupts the thread.
    private fun runInterruptibly(): Any? {
        val context = (receiver as CoroutineScope).coroutineContext
        val block = target as Function0<*>
        try {
            val threadState = kotlinx.coroutines.g2()
            // The thread state is registered with the scope's job, so cancelling the job
            // interrupts this thread while the block runs.
            threadState.f = kotlinx.coroutines.g0.n(context.job, threadState)
            val updater = kotlinx.coroutines.g2.g
            while (true) {
                val state = updater.get(threadState)
                // The block runs only from state 0, 2 or 3. Any other state is passed to m and
                // ends in an exception.
                if (state != 0) {
                    if (state != 2 && state != 3) {
                        kotlinx.coroutines.g2.m(state)
                        throw NullPointerException()
                    }
                } else if (!updater.compareAndSet(threadState, state, 0)) {
                    continue
                }
                try {
                    return block.invoke()
                } finally {
                    // This runs whether the block returns or throws, so the thread is released
                    // from the job after the call.
                    threadState.l()
                }
            }
        } catch (e: InterruptedException) {
            // An interrupt caused by cancellation is rethrown as CancellationException with the
            // interrupt as its cause, so callers see a normal cancellation.
            throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
        }
    }
}
