/*
 * Implements one reusable one-argument callback whose integer tag, fixed at construction, selects
 * which behaviour runs on each call. Each branch casts the captured value and the argument to the
 * types that tag expects, so a mismatched pairing fails with ClassCastException only when the
 * callback is called. The branches cover recomposer shutdown, snapshot read recording, font
 * requests, fragment removal, Room and Koin setup, Braze and Amplitude calls, window-inset
 * padding, and screen states for card activation, card authorisation and checkout. Most branches
 * return Unit, and a few return the result of the call they delegate to.
 */
package androidx.compose.runtime

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.compose.material.a4
import androidx.compose.runtime.snapshots.r
import androidx.compose.runtime.snapshots.w
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.o1
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.managers.BrazeGeofenceManager
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.authentication.fragment.SessionExpiredDialog
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.base.PhoneHintActivity
import com.brarilia.brarilia.base.fragment.BackHandlingFragment
import com.brarilia.brarilia.base.fragment.BaseBottomSheetFragment
import com.brarilia.brarilia.base.fragment.BaseFragment2
import com.brarilia.brarilia.card.ActivateCardActivity
import com.brarilia.brarilia.card.ActivateCardFailedActivity
import com.brarilia.brarilia.card.ActivateCardSuccessActivity
import com.brarilia.brarilia.card.event.CardEventSignal
import com.brarilia.brarilia.card.event.CardRefreshEvent
import com.brarilia.brarilia.card.fragment.CardAuthBaseFragment
import com.brarilia.brarilia.card.fragment.CardAuthConfirmationFragment
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardFailedState
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardLoadingState
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardSuccessState
import com.brarilia.brarilia.card.viewmodel.state.CardAuthLoadingState
import com.brarilia.brarilia.card.viewmodel.state.CardStateToggled
import com.brarilia.brarilia.card.viewmodel.state.ErrorState2
import com.brarilia.brarilia.checkout.fragment.CheckoutFeeFragment
import com.brarilia.brarilia.checkout.fragment.CheckoutFragmentActions
import com.brarilia.brarilia.databinding.CheckoutBinding
import com.brarilia.brarilia.databinding.ViewMoreBinding
import com.brarilia.brarilia.di.analyticsModule
import com.brarilia.brarilia.di.appModule
import com.brarilia.brarilia.di.coreModule
import com.brarilia.brarilia.extensions.runAndFinish
import com.brarilia.brarilia.extensions.widget.SystemBarsInsets
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setPaddingBottom
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.settings.viewmodel.state.SettingsLoadSuccess
import com.ncorti.slidetoact.SlideToActView
import kotlinx.coroutines.g0
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeSource

/**
 * Single-argument callback that dispatches on [a_3] to one of several behaviours,
 * each operating on the captured [b_3].
 */
class e2(@JvmField val b_3: Any?, @JvmField val a_3: Int) : Function1<Any?, Any?> {
    /**
     * Side-effect branches return Unit, while tags 2, 4, 6, 8 and 10 to 14 return whatever their
     * delegated call yields. Any tag outside 0 to 28 reaches the final fallback.
     */
    override fun invoke(value: Any?): Any? {
        return when (a_3) {
            0 -> {
                val recomposer = b_3 as j2
                // The argument is the effect job's completion throwable, and it may be null when
                // that job finished without an error.
                val cause = value as Throwable?
                val withCancellationCause = g0.a("Recomposer effect job completed", cause)
                // All shutdown bookkeeping runs while holding the lock taken from b_3. Without it,
                // another holder of that lock could see the state change before the stored job
                // fields are updated.
                synchronized(recomposer.b_3) {
                    val runnerJob = recomposer.c
                    // If a runner job is still recorded, the state moves to ShuttingDown, the job
                    // receives the built cause and q is cleared. If no runner job is recorded, the
                    // cause is kept in d and the state goes straight to ShutDown.
                    if (runnerJob != null) {
                        recomposer.t.k(null, f2.ShuttingDown)
                        runnerJob.a(withCancellationCause)
                        recomposer.q = null
                        runnerJob.t(a4(2, recomposer, cause))
                    } else {
                        recomposer.d = withCancellationCause
                        recomposer.t.k(null, f2.ShutDown)
                    }
                }
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val set = b_3 as androidx.collection.w0<Any?>
                // A snapshot state object gets h(4) before it is added to the set. Any other value
                // is added unchanged.
                if (value is w) {
                    value.h(4)
                }
                set.d(value)
                Unit
            }
            // If c holds nothing, the value is accepted as true. Otherwise the answer from c is
            // returned.
            2 -> (b_3 as androidx.compose.runtime.saveable.d).c?.c(value) ?: true
            3 -> {
                val observer = b_3 as r
                synchronized(observer.g) {
                    // Both non-null assertions require an active scope map that has a current
                    // scope. Calling this outside one throws NullPointerException.
                    val scopeMap = observer.i!!
                    val currentScope = scopeMap.b_3!!
                    val currentToken = scopeMap.d
                    var recordedValues = scopeMap.c
                    // The per-scope value set is created on the first read in a scope and
                    // registered under that scope in f. Later reads in the same scope reuse the
                    // set held in c.
                    if (recordedValues == null) {
                        recordedValues = androidx.collection.m0()
                        scopeMap.c = recordedValues
                        scopeMap.f.m(currentScope, recordedValues)
                    }
                    scopeMap.c(value, currentToken, currentScope, recordedValues)
                }
                Unit
            }
            4 -> {
                val provider = b_3 as androidx.compose.ui.text.font.k
                val request = value as androidx.compose.ui.text.font.d0
                // The request is copied with its first field replaced by null and its other four
                // fields kept. The value of the resolved result is returned.
                provider.a(
                    androidx.compose.ui.text.font.d0(null, request.b, request.c, request.d, request.e_2)
                ).value
            }
            5 -> {
                val fragmentManager = b_3 as o1?
                val fragmentContainerView: View = value as FragmentContainerView
                // Nothing happens when no manager is captured, when no fragment sits under the
                // container's id, or when R() returns true.
                if (fragmentManager != null) {
                    val existingFragment = fragmentManager.E(fragmentContainerView.id)
                    if (existingFragment != null && !fragmentManager.R()) {
                        val transaction = androidx.fragment.app.a(fragmentManager)
                        transaction.p(existingFragment)
                        transaction.m()
                    }
                }
                Unit
            }
            6 -> androidx.activity.h(
                3,
                b_3 as androidx.navigation.fragment.f,
                value as androidx.navigation.k
            )
            7 -> {
                val database = value as SupportSQLiteDatabase
                (b_3 as RoomConnectionManager).h = database
                Unit
            }
            8 -> (b_3 as RoomDatabase).createOpenHelper(value as DatabaseConfiguration)
            9 -> {
                (b_3 as coil.disk.e).k = true
                Unit
            }
            10 -> {
                // This tag accepts only a null argument, and any other value throws
                // ClassCastException. Tag 11 follows the same rule.
                if (value != null) {
                    throw ClassCastException()
                }
                BrazeGeofenceManager.g(b_3 as BrazeGeofenceManager)
            }
            11 -> {
                if (value != null) {
                    throw ClassCastException()
                }
                com.braze.managers.m.a(b_3 as com.braze.managers.m, null)
            }
            12 -> com.braze.storage.b1.a(b_3 as com.braze.storage.b1, value as String)
            13 -> UserJavascriptInterfaceBase.C(b_3 as Gender, value as BrazeUser)
            14 -> RemoveFromCustomAttributeArrayStep.a(b_3 as StepData, value as BrazeUser)
            15 -> {
                val application = b_3 as BrariliaApplication
                val koinApplication = value as org.koin.core.a
                // level is a local constant, so each level <= infoLevel check below resolves the
                // same way on every call.
                val level = org.koin.core.logger.a.NONE
                val koin = koinApplication.a
                val allowOverride = koinApplication.b
                // koin and androidKoin read the same field. The logger installed here is therefore
                // the one that receives the info messages below.
                koin.a_3 = org.koin.android.logger.a(0)
                val androidKoin = koinApplication.a
                val infoLevel = org.koin.core.logger.a.INFO
                if (level <= infoLevel) {
                    androidKoin.a_3.d(infoLevel, "[init] declare Android Context")
                }
                // The module carrying the application context loads first with override forced on.
                // The three app modules then load with the application's own override setting.
                androidKoin.b(
                    listOf(org.koin.dsl.b.a(androidx.navigation.compose.o(application, 3))),
                    true
                )
                val modules = listOf(appModule, analyticsModule, coreModule)
                if (level <= infoLevel) {
                    // The timed path reports the number of definitions and the elapsed time in
                    // milliseconds. For example, 1500 microseconds is printed as 1.5 ms.
                    val mark = TimeSource.Monotonic.markNow()
                    androidKoin.b(modules, allowOverride)
                    val elapsed = mark.elapsedNow()
                    val size = (androidKoin.d.b as ConcurrentHashMap<*, *>).size
                    androidKoin.a_3.b(
                        infoLevel,
                        androidx.privacysandbox.ads.adservices.java.internal.a.v(size, "Started ", " definitions in ")
                            .append(elapsed.inWholeMicroseconds / 1000.0)
                            .append(" ms")
                            .toString()
                    )
                } else {
                    androidKoin.b(modules, allowOverride)
                }
                Unit
            }
            16 -> {
                val event = b_3 as AnalyticsEvent2
                com.amplitude.android.c.j(value as com.amplitude.android.c, event.label, event.properties, 4)
                Unit
            }
            17 -> {
                val dialog = b_3 as SessionExpiredDialog
                val analytics = dialog.analytics
                // Only a SettingsLoadSuccess triggers cleanup. The logger is cleared, every event
                // tracker is told a session starts, and analytics is reset, while any other state
                // is ignored.
                if (value is SettingsLoadSuccess) {
                    dialog.logger.value.onCleared()
                    for (tracker in analytics.value.eventTrackers) {
                        tracker.onSessionStart()
                    }
                    analytics.value.reset()
                }
                Unit
            }
            18 -> {
                val target = b_3 as View
                val bars = value as SystemBarsInsets
                // Horizontal padding is kept, and top and bottom are replaced by the status-bar
                // top and navigation-bar bottom insets. For example, insets of 24 and 48 give a
                // top padding of 24 and a bottom padding of 48.
                target.setPadding(
                    target.paddingLeft,
                    bars.statusBarInsets.top,
                    target.paddingRight,
                    bars.navigationBarInsets.bottom
                )
                Unit
            }
            19 -> {
                (b_3 as BaseActivity).onWindowInsets(value as SystemBarsInsets)
                Unit
            }
            20 -> {
                val activity = b_3 as PhoneHintActivity
                val pendingIntent = value as PendingIntent
                // A failure to launch is caught and logged, so it never propagates to the caller.
                try {
                    activity.phoneNumberHintIntentResultLauncher.a(
                        IntentSenderRequest.Builder(pendingIntent.intentSender).build(),
                        null
                    )
                } catch (e: Exception) {
                    Log.e(
                        "Phone number hint",
                        "Launching the PendingIntent failed")
                }
                Unit
            }
            21 -> {
                (b_3 as BackHandlingFragment).handleBackPressed()
                Unit
            }
            22 -> {
                val fragment = b_3 as BaseFragment2
                val bars = value as SystemBarsInsets
                val view = fragment.view
                // The fragment's view is null outside its view lifecycle, and in that case no
                // padding is applied.
                if (view != null) {
                    view.setPadding(
                        view.paddingLeft,
                        bars.statusBarInsets.top,
                        view.paddingRight,
                        view.paddingBottom
                    )
                    // Bottom padding is set separately through the helper, after top padding is
                    // replaced and the existing bottom padding is kept.
                    setPaddingBottom(bars.navigationBarInsets.bottom, view)
                }
                Unit
            }
            23 -> {
                (b_3 as BaseBottomSheetFragment)
                    .applyNavigationBarInsets((value as SystemBarsInsets).navigationBarInsets)
                Unit
            }
            24 -> {
                val card = b_3 as ActivateCardActivity
                // Loading shows the overlay. Success hides it, hands the success intent to
                // runAndFinish and posts a card refresh event. Failure hides it and starts the
                // failure screen, and any other state throws.
                when (value) {
                    is ActivateCardLoadingState -> {
                        card.binding.loadingContainer.root.setVisible()
                    }
                    is ActivateCardSuccessState -> {
                        card.binding.loadingContainer.root.setGone()
                        card.runAndFinish(Intent(card, ActivateCardSuccessActivity::class.java), false)
                        CardEventSignal.postEvent(CardRefreshEvent)
                    }
                    is ActivateCardFailedState -> {
                        card.binding.loadingContainer.root.setGone()
                        card.startActivity(Intent(card, ActivateCardFailedActivity::class.java))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            25 -> {
                val dialog = b_3 as CardAuthBaseFragment
                when (value) {
                    is CardAuthLoadingState -> dialog.showLoading()
                    is CardStateToggled -> {
                        dialog.hideLoading()
                        val enabled = value.enabled
                        val listener = dialog.listener
                        // An enabled result calls onClose and a disabled one calls onRetry, and
                        // both calls are skipped when no listener is set. In either case, a
                        // confirmation dialog is shown with disable-mode equal to enabled.
                        if (enabled) {
                            listener?.onClose()
                        } else {
                            listener?.onRetry()
                        }
                        val confirmation = CardAuthConfirmationFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("disable-mode", enabled)
                        confirmation.arguments = bundle
                        confirmation.show(
                            dialog.requireActivity().supportFragmentManager,
                            "CardAuthDialogConfirmation")
                        // This dialog is dismissed only after the confirmation has been shown
                        // through the activity's fragment manager.
                        dialog.dismiss()
                    }
                    is ErrorState2 -> {
                        // An error hides the loading indicator and passes the message on together
                        // with the dialog.
                        dialog.hideLoading()
                        androidx.media3.common.audio.c.R(dialog, value.message)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            26 -> {
                val fragment = b_3 as CheckoutFeeFragment
                val textFee = value as String
                // The fee string fills the format argument of the credit card fee example title.
                fragment.viewBinding.text.text =
                    fragment.getString(R.string.title_credit_card_fee_example, textFee)
                Unit
            }
            27 -> {
                val binding = b_3 as ViewMoreBinding
                val show = value as Boolean
                // A true argument shows the view-more button, and false removes it from the layout
                // with setGone.
                if (show) {
                    binding.buttonViewMore.setVisible()
                } else {
                    binding.buttonViewMore.setGone()
                }
                Unit
            }
            28 -> {
                val binding = b_3 as CheckoutBinding
                (value as SlideToActView).setInvisible()
                binding.buttonBack.setInvisible()
                binding.progressBrariliaPay.setVisible()
                Unit
            }
            else -> {
                (b_3 as CheckoutFragmentActions).invoke()
                Unit
            }
        }
    }
}
