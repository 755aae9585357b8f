// Out of the build (listed in out-of-build.txt): the rest of ActionDispatcher (ActionDispatcher.kt holds
// the selectors whose classes are in the build: 0-5, the spend forms' next buttons, 6, the address rows,
// 7, the statement row, 12 and 13, the product and amenity rows, 15, the instructions banner's height,
// 16, the app-settings action, and 8 and 10, the truck-stop details' discount details and back action).
// Selector 11 (the full-screen
// map) moves back into ActionDispatcher.kt with its class. Selector 9 (the parking explainer from a truck-stop
// actions sheet whose TruckStopMoreActionsBinding exists nowhere) and 14 (the turn-by-turn start of
// another preview version: its toggle, logger and static model holder; TurnByTurnPreviewFragment.
// handleTurnByTurnStart does this work) are written for screens the tree doesn't hold. Selectors 17-28
// and else (29) are library lambdas that R8 merged into the same class (Stripe's PaymentSheet, Link and
// authentication, the Compose keyboard and locale helpers); nothing of the app builds them and no
// stand-in holds their types.
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.layout.p2
import androidx.compose.foundation.text.h1
import androidx.compose.material3.c8
import androidx.compose.ui.platform.u1
import androidx.compose.ui.platform.u2
import androidx.lifecycle.i1
import androidx.work.impl.model.f
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.OpenAppSettingsEvent
import com.brarilia.brarilia.analytics.StartNavigatingRoute
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.dashboard.DiscountsDetailsActivity
import com.brarilia.brarilia.databinding.CardCustomizationBinding
import com.brarilia.brarilia.databinding.MsaOwnerAddressBinding
import com.brarilia.brarilia.databinding.OwnerFormBinding
import com.brarilia.brarilia.databinding.MsaOwnerInfoBinding
import com.brarilia.brarilia.databinding.TruckStopMoreActionsBinding
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressEntry
import com.brarilia.brarilia.spendaccount.onboarding.adapter.ItemWrapper
import com.brarilia.brarilia.spendaccount.onboarding.adapter.StatementItem
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerIdentityFragment2
import com.brarilia.brarilia.spendaccount.onboarding.owner.SubmitOwnerInfoLambda
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.viewModel.UpdateAddressCoroutine
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.TruckStopFullScreenMapActivity
import com.brarilia.brarilia.truckstop.adapter.action.AmenityCollapse
import com.brarilia.brarilia.truckstop.adapter.action.AmenityExpand
import com.brarilia.brarilia.truckstop.adapter.model.ToggleModel
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnNavigationActivity
import com.brarilia.brarilia.turnbyturnnavigation.fragment.StartNavigationLogger
import com.brarilia.brarilia.turnbyturnnavigation.fragment.TurnByTurnPreviewFragment
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel
import com.brarilia.brarilia.turnbyturnnavigation.view.ExpandableDragView
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.extensions.openAppSettings
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.isVisible
import com.brarilia.brarilia.di.KoinDefinitionDispatcher
import com.skydoves.balloon.Balloon
import com.stripe.android.core.networking.o0
import com.stripe.android.core.networking.r0
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt
import com.stripe.android.ui.core.cardscan.CardScanActivity
import com.stripe.android.ui.core.elements.v3
import java.io.IOException
import java.net.URL
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.g0
import com.brarilia.brarilia.databinding.FragmentMsaCardCustomizationBinding
import com.brarilia.brarilia.databinding.FragmentMsaOwnerAddressBinding
import com.brarilia.brarilia.databinding.FragmentMsaOwnerIdentityBinding
import com.brarilia.brarilia.databinding.FragmentMsaOwnerInfoBinding

// App cases that wait for their screens:
            11 -> {
                val model = this.target as TruckStopMinimalUiModel
                val activity = this.argument as TruckStopFullScreenMapActivity
                val mapsPoint = model.entity.locationPoint()
                // When j.o returns false, no maps intent is sent and a message with
                // title_check_maps_app is shown instead.
                if (com.facebook.appevents.j.o(activity, mapsPoint)) {
                    com.facebook.appevents.j.R(activity, mapsPoint)
                } else {
                    androidx.media3.common.audio.c.S(activity.binding, R.string.title_check_maps_app)
                }
            }
// Selector 29's constructor (Stripe's launcher) and the when branches of ActionDispatcher.invoke() that
// stand here:
    /**
     * Selector 29 has no explicit branch, so invoke sends it to the else branch with launcher as
     * target and value as argument. The context parameter is not stored.
     */
    constructor(context: Context, launcher: androidx.activity.compose.o, value: String) {
        this.selector = 29
        this.target = launcher
        this.argument = value
    }

            9 -> {
                val activity = this.target as TruckStopDetailsActivity
                val binding = this.argument as TruckStopMoreActionsBinding?
                val url = com.facebook.appevents.ml.f.a0(binding!!, R.string.parking_explainer_url)
                activity.startActivity(CustomWebActivity.createIntent(activity, url, false))
            }
            14 -> {
                val turnByTurnPreviewFragment = this.target as TurnByTurnPreviewFragment
                val turnByTurnUiModel = this.argument as TurnByTurnUiModel
                val stops = turnByTurnPreviewFragment.routeViewModel.stops
                // With no stops, both ends are null and the analytics event carries null names.
                val firstStop = stops.firstOrNull() as RouteStopModel?
                val lastStop = stops.lastOrNull() as RouteStopModel?
                val isChecked = turnByTurnPreviewFragment.binding.avoidTollsToggle.isChecked
                val analyticsManager = turnByTurnPreviewFragment.analyticsManager as AnalyticsManager
                analyticsManager.track(StartNavigatingRoute(firstStop?.name, lastStop?.name))
                // The logger coroutine is launched in the fragment's scope before the navigation
                // activity is started, and the activity launch does not wait for it.
                g0.q(i1.g(turnByTurnPreviewFragment), null, null, StartNavigationLogger(turnByTurnPreviewFragment, stops, isChecked, null), 3)
                // f.a_3 is assigned before the activity is launched.
                f.a_3 = turnByTurnUiModel
                val context = turnByTurnPreviewFragment.requireContext()
                val intent = Intent(context, TurnByTurnNavigationActivity::class.java)
                @Suppress("UNCHECKED_CAST")
                intent.putParcelableArrayListExtra("stops", stops as ArrayList<RouteStopModel>)
                intent.putExtra("avoid_tolls", isChecked)
                turnByTurnPreviewFragment.startLauncher.a(intent, null)
            }
            17 -> {
                val client = this.target as androidx.constraintlayout.core.motion.utils.j
                val request = this.argument as r0
                val callback = KoinDefinitionDispatcher(13, 0.toByte())
                val url = request.f()
                // The cast to HttpsURLConnection only succeeds for https URLs. Any other scheme
                // throws ClassCastException before any request is made.
                val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpsURLConnection
                // The callback receives the connection and request before o0 wraps the connection,
                // so anything it applies precedes the request.
                callback.invoke(connection, request)
                val stripeConnection = o0(connection)
                val requestUrl = request.f()
                val logger = client.f_2 as com.stripe.android.core.e
                val result = runCatching {
                    val response = stripeConnection.a()
                    logger.info(response.toString())
                    response
                }
                // On success, error is null and getOrThrow returns the response that was already
                // logged. On failure, the error is logged before it is thrown.
                val error = result.exceptionOrNull() ?: return result.getOrThrow()
                logger.error("Exception while making Stripe API request", error)
                // Network failures are reported as a connection error for the requested URL.
                throw if (error is IOException) com.amplitude.android.internal.webview.a.m(requestUrl, error) else error
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as (Any?) -> Unit).invoke(this.argument as com.stripe.android.link.ui.menu.a)
            }
            19 -> {
                val function = this.target as () -> Any?
                val keyboardController = this.argument as u2?
                function.invoke()
                if (keyboardController != null) {
                    (keyboardController as u1).a()
                }
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val function = this.target as (Any?) -> Unit
                val content = this.argument as () -> Any?
                val block = p2(content, 13)
                function.invoke(androidx.compose.runtime.internal.o(block, true, -1604931859))
            }
            21 -> {
                val registry = this.target as com.stripe.android.payments.core.authentication.a
                val context = this.argument as Context
                // When registry.d is false, the reflective lookup is skipped and the result is
                // always an empty map.
                val includePaymentSheetHandlers = registry.d
                // The payment sheet handlers are looked up reflectively; a failure is reported and no handlers are used.
                val handlers: Map<*, *> = try {
                    if (includePaymentSheetHandlers) {
                        // INSTANCE is read as a static field, hence get(null). The map comes from
                        // calling its no-argument get method.
                        val instance = PaymentSheetNextActionHandlers::class.java.getDeclaredField("INSTANCE").get(null)
                        instance.javaClass.getDeclaredMethod("get").invoke(instance) as Map<*, *>
                    } else {
                        emptyMap<Any?, Any?>()
                    }
                } catch (e: Exception) {
                    com.facebook.appevents.o.F(
                        com.stripe.android.payments.core.analytics.a.a(context),
                        com.stripe.android.payments.core.analytics.e.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
                        com.bumptech.glide.c.m(e),
                        null,
                        4
                    )
                    // After reporting, the caller receives an empty map, the same as when handlers
                    // are not requested.
                    emptyMap<Any?, Any?>()
                }
                return handlers
            }
            22 -> {
                return PaymentOptionsViewModel.g(this.target as PaymentOptionsViewModel, this.argument as EventReporter)
            }
            23 -> {
                return PaymentSheetViewModel.l(this.target as PaymentSheetViewModel, this.argument as EventReporter)
            }
            24 -> {
                return NavigationHandler.c(this.target as NavigationHandler, this.argument)
            }
            25 -> {
                return USBankAccountFormKt.m(this.target as Function0<*>, this.argument as Function0<*>)
            }
            26 -> {
                return USBankAccountFormKt.c(this.target as USBankAccountFormArguments, this.argument as FormArguments)
            }
            27 -> {
                return com.stripe.android.ui.core.h.a(this.target as CardScanActivity, this.argument as com.stripe.android.ui.core.cardscan.a)
            }
            28 -> {
                val context = this.argument as Context
                val currentLocale = androidx.compose.ui.text.intl.c.a.y().b()
                // Casing uses Locale.ROOT, so the result does not depend on the device locale. For
                // example, language "EN" and country "us" give "en_US".
                val language = currentLocale.a.language.lowercase(Locale.ROOT)
                val country = currentLocale.a.country.uppercase(Locale.ROOT)
                val url = String.format("https://static.afterpay.com/modal/%s.html", c8.c(language, "_", country))
                // This is a plain VIEW intent. If nothing on the device handles the URL,
                // startActivity throws ActivityNotFoundException.
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
            else -> {
                return v3.b(this.target as androidx.activity.compose.o, this.argument as String)
            }
