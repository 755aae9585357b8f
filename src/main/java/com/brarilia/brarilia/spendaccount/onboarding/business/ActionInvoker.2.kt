// Out of the build (listed in out-of-build.txt): the rest of ActionInvoker (ActionInvoker.kt holds the
// cases whose classes are in the build: 0-7, the spend forms' keyboard and address steps, the MSA
// intro and the transactions screen's back, 8, the shell's navigation actions, 9-11, the truck-stop
// explainers' buttons, and 14, the weigh-station history's retry). Kinds 12 and 13 were written for other versions of the arrival sheet (with a listener
// and ModalDialogHideRunnable, which exist nowhere) and of the web page's binding:
// BottomSheetDestinationReachedFragment closes through its onClose and CustomWebFragment loads its
// page_url itself. Kinds 15-28 and else are library lambdas that R8 merged into the same class
// (Balloon's view property, Stripe's passive challenge, analytics storage, customer sheet, Google Pay,
// Link and embedded payment element, Tink); nothing of the app builds them and no stand-in holds their
// types.
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.content.Context
import android.view.View
import androidx.lifecycle.f1
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.extensions.closeSoftKeyboard
import com.brarilia.brarilia.extensions.startActivity
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ManuallyEndedNavigation
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.navigation.NavigationActions
import com.brarilia.brarilia.spendaccount.onboarding.adapter.BusinessAddressItem
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerAddressItem
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.transactions.MsaTransactionsActivity
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerLambda
import com.brarilia.brarilia.truckstop.fragment.BumperDialogFragment
import com.brarilia.brarilia.truckstop.fragment.LessIftaPriceDialogFragment
import com.brarilia.brarilia.truckstop.fragment.OutOfFuelDialogFragment
import com.brarilia.brarilia.turnbyturnnavigation.ModalDialogHideRunnable
import com.brarilia.brarilia.turnbyturnnavigation.fragment.BottomSheetDestinationReachedFragment
import com.brarilia.brarilia.web.CustomWebFragment
import com.brarilia.brarilia.weighstations.activity.WeighStationUpdatesHistoryActivity
import com.skydoves.balloon.internals.ViewPropertyKt
import com.stripe.android.PaymentConfiguration
import com.stripe.android.analytics.Session
import com.stripe.android.challenge.PassiveChallengeActivity
import com.stripe.android.challenge.PassiveChallengeArgs
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerActivity
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerArgs
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentsheet.NewPaymentOptionSelection
import com.stripe.android.paymentsheet.model.PaymentSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

// App cases that wait for their screens:
// The when branches of ActionInvoker.invoke() that stand here:
        12 -> {
            val receiver = target as BottomSheetDestinationReachedFragment
            receiver.analyticsManager.trackEvent(ManuallyEndedNavigation)
            val listener = receiver.listener
            if (listener != null) {
                val act = listener.activity
                act.trackDistanceProgress()
                val reachedFragment = act.supportFragmentManager.findFragmentByTag("DestinationReachedFragment")
                // Committing a fragment transaction after state is saved throws
                // IllegalStateException, so the animated removal is skipped then.
                if (reachedFragment != null && !act.supportFragmentManager.isStateSaved) {
                    // Slide the destination sheet out before hiding the modal
                    val transaction = androidx.fragment.app.a(act.supportFragmentManager)
                    transaction.g(0, R.anim.slide_to_bottom, 0, 0)
                    transaction.p(reachedFragment)
                    transaction.k()
                    // The 500 ms delay gives the slide-to-bottom animation time to play before the
                    // modal is hidden.
                    act.binding.root.postDelayed(ModalDialogHideRunnable(act, 1), 500L)
                }
                // Runs whether or not the sheet was found or removed.
                act.finishWithStops()
            }
            Unit
        }
        13 -> {
            val receiver = target as CustomWebFragment
            val url = receiver.arguments?.getString("page_url")
            // Without a "page_url" argument the web view is left unloaded.
            if (url != null) receiver.binding.webContent.webView.loadUrl(url)
            Unit
        }
        15 -> ViewPropertyKt.a(target as View)
        16 -> {
            val receiver = target as f1
            val current = receiver.a("STRIPE_ANALYTICS_LOCAL_SESSION") as Session?
            if (current != null) {
                // Only an owner session is given a fresh random id; an observer keeps its existing
                // session.
                when (current) {
                    is Session.Owner -> {
                        val id = UUID.randomUUID()
                        // The same new id goes to the shared static field and is written back
                        // under the same key, so both hold one value.
                        com.stripe.android.core.networking.d.g = id
                        receiver.e(Session.Owner(id.toString()), "STRIPE_ANALYTICS_LOCAL_SESSION")
                    }
                    is Session.Observer -> Unit
                }
            }
            Unit
        }
        17 -> {
            val receiver = target as com.stripe.android.cards.n
            val staticSource = androidx.lifecycle.viewmodel.e(3)
            val inMemorySource = androidx.compose.foundation.text.input.internal.o(staticSource)
            val appContext = receiver.d
            // The key comes from the cached configuration, or else is rebuilt from stored
            // preferences and cached. If no key is stored, the exception is captured here rather
            // than thrown to the caller.
            val keyResult = runCatching {
                var configuration = PaymentConfiguration.c
                if (configuration == null) {
                    val preferences = com.stripe.android.c0(appContext).a
                    val publishableKey = preferences.getString("key_publishable_key", null)
                    configuration = if (publishableKey != null) {
                        PaymentConfiguration(publishableKey, preferences.getString("key_account_id", null))
                    } else {
                        null
                    }
                    if (configuration == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentConfiguration.c = configuration
                }
                configuration.a
            }
            keyResult.onSuccess { key -> receiver.a(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, key) }
            if (keyResult.exceptionOrNull() != null) {
                // On failure the unavailable event is logged with the "pk_undefined" placeholder
                // in place of a key.
                receiver.a(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined")
            }
            // Only a resolved key gets the network-backed source; without one a fallback object is
            // used, and the combined source is still built either way.
            val remoteSource: com.stripe.android.cards.d = if (keyResult.exceptionOrNull() == null) {
                val key = keyResult.getOrThrow()
                val apiRepository = com.stripe.android.networking.a1(
                    appContext, com.braze.ui.b(key, 25), receiver.b_3,
                    null, null, null, null, null, 65528
                )
                com.stripe.android.cards.s(
                    apiRepository,
                    ApiRequest.Options(key, null, 6),
                    staticSource,
                    com.stripe.android.core.networking.p(),
                    com.stripe.android.networking.b(appContext, key, receiver.a)
                )
            } else {
                com.nimbusds.jose.crypto.impl.c(5, 0.toByte())
            }
            com.stripe.android.cards.m(inMemorySource, remoteSource, androidx.work.impl.model.c(25), staticSource)
        }
        18 -> (target as PassiveChallengeActivity).g
        19 -> (target as PassiveChallengeArgs).b_3
        20 -> (target as PassiveChallengeWarmerActivity).g
        21 -> (target as PassiveChallengeWarmerArgs).b_3
        22 -> ((target as com.google.crypto.tink.subtle.l).a_3 as Context)
            .getSharedPreferences("StripeAnalyticsRequestV2Storage", Context.MODE_PRIVATE)
        23 -> target as ApiRequest.Options
        24 -> {
            val receiver = target as com.stripe.android.customersheet.v0
            receiver.viewModelScope.launch(block = androidx.compose.foundation.text.selection.n(receiver, null, 28))
            Unit
        }
        25 -> {
            val receiver = target as com.stripe.android.googlepaylauncher.d
            val client = receiver.e_2.a(receiver.a)
            com.stripe.android.googlepaylauncher.b(client)
        }
        26 -> {
            val receiver = target as com.stripe.android.link.f1
            @Suppress("UNCHECKED_CAST")
            val names = (receiver.b as Iterable<androidx.navigation.g>).map { it.a }
            // Each argument name maps to its route placeholder, e.g. "{name}"
            val placeholders = names.associateWith { "{$it}" }
            com.stripe.android.link.o1.c(receiver.a, placeholders)
        }
        27 -> (target as com.stripe.android.link.x).e()
        28 -> ((target as com.stripe.android.common.di.a).get() as PaymentConfiguration).a
        else -> {
            val receiver = target as com.stripe.android.paymentelement.embedded.e
            // Only external, custom and new selections are wrapped; a null or any other selection
            // yields null.
            val sel = receiver.b.b.a_3.value as PaymentSelection?
            when (sel) {
                is PaymentSelection.ExternalPaymentMethod -> NewPaymentOptionSelection.External(sel)
                is PaymentSelection.CustomPaymentMethod -> NewPaymentOptionSelection.Custom(sel)
                is PaymentSelection.New -> NewPaymentOptionSelection.New(sel)
                else -> null
            }
        }
