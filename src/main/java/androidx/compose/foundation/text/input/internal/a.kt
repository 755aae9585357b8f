/*
 * Adapts many unrelated consumers to one FlowCollector. The integer a picks a branch in emit, and
 * b holds the target object that branch casts and drives. Each emitted value is cast to the type
 * its branch expects, so pairing a mode with the wrong target or value type fails with a
 * ClassCastException at emit time. The branches write into Compose state or channels, update
 * views, or set an Activity result and finish the activity. The single-argument constructor fixes
 * mode 4, which passes every value straight to the given channel.
 */
package androidx.compose.foundation.text.input.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.compose.runtime.a3
import androidx.compose.runtime.g3
import androidx.compose.ui.platform.l2
import androidx.core.os.bundleOf
import androidx.datastore.core.e0
import androidx.datastore.core.p0
import androidx.paging.w2
import androidx.paging.y0
import com.brarilia.brarilia.truckstop.adapter.TruckStopProductsListAdapter
import com.brarilia.brarilia.turnbyturnnavigation.fragment.TruckStopArrivedFragment
import com.stripe.android.challenge.PassiveChallengeActivity
import com.stripe.android.challenge.PassiveChallengeActivityResult
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerActivity
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerCompleted
import com.stripe.android.financialconnections.FinancialConnectionsSheetConfiguration
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.link.ui.inline.UserInput
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.InternalPaymentResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.z
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.r1

/** Flow collector whose reaction to each emitted value is selected by [a]. */
@Suppress("UNCHECKED_CAST")
class a(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : FlowCollector<Any?> {

    /**
     * Pairs the channel with mode 4, so emit hands each value to that channel's m without casting
     * the value.
     */
    constructor(channel: z<Any?>) : this(channel, 4)

    /** Sends the event to the producer's channel; a closed channel is ignored. */
    suspend fun b(value: y0<*>) {
        // Used by mode 5. A ClosedSendChannelException from m means the channel no longer accepts
        // values; it is swallowed so that collection carries on instead of failing.
        try {
            (b as w2<Any?>).a.m(value)
        } catch (ignored: ClosedSendChannelException) {
        }
    }

    /** Emits the indexed value to the holder's flow, then passes it on to its second target. */
    suspend fun c(value: IndexedValue<*>) {
        ((b as androidx.compose.ui.platform.actionmodecallback.a).b as r1<Any?>).emit(value)
        ((b as androidx.compose.ui.platform.actionmodecallback.a).a_3 as androidx.compose.foundation.lazy.staggeredgrid.k).w(value)
    }

    /**
     * Dispatches on a, and no branch returns anything. The else branch catches every mode outside
     * 0 to 18, including negative ones, and treats each of them as a Boolean progress signal.
     */
    override suspend fun emit(value: Any?) {
        when (a) {
            0 -> {
                // The Unit cast only checks the signal type. The node work below runs only on API
                // 34 and newer; on older releases the signal has no effect.
                value as Unit
                val node = b as o
                if (Build.VERSION.SDK_INT >= 34) {
                    e.b(node.t(), node.b_3 as View)
                }
            }
            // Any Number is accepted and converted first; for example, an Int 3 reaches k as 3.0f.
            1 -> {
                ((value as Number).toFloat()).let {
                    ((b as l2).a as a3).k(it)
                }
            }
            2 -> {
                value as Unit
                (b as e0<*>).let {
                    // e0.e is called with true only when the value read from it.h.b() is not a p0;
                    // when it already is one, the signal does nothing.
                    if (it.h.b() !is p0<*>) {
                        e0.e(it, true)
                    }
                }
            }
            // Mode 3 delegates to c, so the holder's flow receives the value before its second
            // target does.
            3 -> c(value as IndexedValue<*>)
            4 -> (b as z<Any?>).m(value)
            // Mode 5 goes through b, which ignores a closed channel; in mode 4 the same exception
            // is not caught here.
            5 -> b(value as y0<*>)
            6 -> {
                value as Unit
                (b as kotlinx.coroutines.channels.j<Unit>).d(value)
            }
            // Each emission replaces the Compose state e outright, so only the latest value
            // survives. A value that is not an r fails the cast.
            7 -> {
                ((b as androidx.paging.compose.a<*>).e as g3<Any?>).value = value as androidx.paging.r
            }
            8 -> {
                value as List<Nothing>
                (b as TruckStopArrivedFragment).let {
                    // Lists are submitted only while the fragment is visible. Lists emitted while
                    // it is hidden are dropped rather than queued, so what the list shows after it
                    // becomes visible again depends on a later emission.
                    if (it.isVisible()) {
                        val binding = it.getBinding()
                        val rvTruckList = binding.rvProducts
                        val rvAdapter = rvTruckList.getAdapter()
                        // The cast assumes the products list always holds this adapter type; any
                        // other adapter throws.
                        val rvAdapterTruckStop = rvAdapter as TruckStopProductsListAdapter
                        rvAdapterTruckStop.submitList(value)
                    }
                }
            }
            9 -> {
                value as PassiveChallengeActivityResult
                (b as PassiveChallengeActivity).let {
                    // Stores the result under the contract's extra key with result code 4638, then
                    // closes the activity.
                    it.setResult(
                        4638,
                        Intent().putExtras(
                            bundleOf(
                                "com.stripe.android.challenge.PassiveChallengeActivityContract.extra_result" to value
                            )
                        )
                    )
                    it.finish()
                }
            }
            10 -> {
                value as PassiveChallengeWarmerCompleted
                (b as PassiveChallengeWarmerActivity).let {
                    // Same pattern as mode 9, but with the warmer contract's extra key and result
                    // code 4639.
                    it.setResult(
                        4639,
                        Intent().putExtras(
                            bundleOf(
                                "com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerContract.extra_result" to value
                            )
                        )
                    )
                    it.finish()
                }
            }
            11 -> {
                value as com.stripe.android.financialconnections.lite.g
                (b as FinancialConnectionsSheetLiteActivity).let {
                    // Three subtypes are handled. e loads a_3 into the activity's own web view, d
                    // returns a result and closes the activity, and f opens a_3 in a custom tab.
                    // Any other subtype throws NoWhenBranchMatchedException.
                    if (value is com.stripe.android.financialconnections.lite.e) {
                        val webView = it.webView
                        webView.loadUrl(value.a_3)
                    } else if (value is com.stripe.android.financialconnections.lite.d) {
                        // value.a, not value itself, is what gets stored under the contract's
                        // extra key.
                        it.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtras(
                                bundleOf(
                                    "com.stripe.android.financialconnections.ConnectionsSheetContract.extra_result" to value.a
                                )
                            )
                        )
                        it.finish()
                    } else if (value is com.stripe.android.financialconnections.lite.f) {
                        val builder = androidx.browser.customtabs.f()
                        val intent = builder.a
                        // Before the tab is launched from this activity with value.a_3 parsed as a
                        // Uri, the builder's intent gets a title-visibility extra of 1 and a flag
                        // that disables the star button.
                        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                        builder.b()
                        intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
                        builder.a().t(it, Uri.parse(value.a_3))
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // A null result is skipped, so the activity stays open until a non-null result
            // arrives. That result is returned with RESULT_OK under extra_result, and the activity
            // finishes.
            12 -> {
                (value as GooglePayLauncher.Result?)?.let { result ->
                    (b as GooglePayLauncherActivity).let {
                        it.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtras(
                                bundleOf(
                                    "extra_result" to result
                                )
                            )
                        )
                        it.finish()
                    }
                }
            }
            // Null values are ignored; a non-null result is handed to the activity's s.
            13 -> {
                (value as GooglePayPaymentMethodLauncher.Result?)?.let {
                    (b as GooglePayPaymentMethodLauncherActivity).s(it)
                }
            }
            14 -> {
                val input = value as UserInput
                val state = (b as com.stripe.android.link.ui.inline.h).x
                // Retry the compare-and-set until the new input has been stored.
                while (true) {
                    // Each pass rereads the current state. If another writer changes it between
                    // the read and d, d returns false and the copy is rebuilt from the fresh state
                    // instead of overwriting that change.
                    val current = state.value
                    if (state.d(
                            current,
                            com.stripe.android.link.ui.inline.k.a(
                                current as com.stripe.android.link.ui.inline.k,
                                input,
                                false,
                                false,
                                null,
                                4094
                            )
                        )
                    ) {
                        break
                    }
                }
            }
            // A null string is skipped; only non-null values reach g.
            15 -> {
                (value as String?)?.let {
                    (b as com.stripe.android.link.ui.verification.o).g(it)
                }
            }
            16 -> {
                value as com.stripe.android.payments.bankaccount.ui.f
                (b as CollectBankAccountActivity).let {
                    // e builds a configuration from value.b, value.a and value.c in that order and
                    // launches it with value.d. d wraps value.a in
                    // CollectBankAccountContract.Result, sets RESULT_OK and finishes the activity.
                    // Any other subtype throws.
                    if (value is com.stripe.android.payments.bankaccount.ui.e) {
                        it.financialConnectionsLauncher.a(
                            FinancialConnectionsSheetConfiguration(
                                value.b,
                                value.a,
                                value.c
                            ),
                            value.d
                        )
                    } else if (value is com.stripe.android.payments.bankaccount.ui.d) {
                        it.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtras(
                                bundleOf(
                                    "com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_result" to CollectBankAccountContract.Result(value.a)
                                )
                            )
                        )
                        it.finish()
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            17 -> {
                (value as InternalPaymentResult?)?.let {
                    (b as PaymentLauncherConfirmationActivity).s(it)
                }
            }
            // Each emitted Boolean overwrites the card brand view's isCbcEligible flag, so the
            // last emission wins.
            18 -> {
                (b as CardMultilineWidget).cardBrandView.isCbcEligible = value as Boolean
            }
            else -> {
                value as Boolean
                // Only true hides the progress bar. False leaves it as it is, so once hidden here,
                // it is never shown again by this branch.
                if (value) {
                    (b as PaymentAuthWebViewActivity).u().progressBar.setVisibility(
                        View.GONE
                    )
                }
            }
        }
    }
}
