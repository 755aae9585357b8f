/*
 * Routes one activity-result callback to many unrelated receivers: the constructor stores a target
 * object and an integer selector, and onActivityResult casts both the target and the incoming
 * result to the types that selector expects before handing the result on. Selectors 0 to 14 each
 * have their own branch, and any other value falls through to the branch that expects a Boolean.
 * If the target or the result has the wrong type, the cast throws ClassCastException, so the
 * selector must match both the receiver and the output type of the contract it is registered with.
 * Many branches first check the result code or status, then translate the result and hand it to a
 * view model, a view model coroutine or a navigation call.
 */
package androidx.activity.compose

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.i1
import androidx.core.os.bundleOf
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.PhoneHintActivity
import com.brarilia.brarilia.checkout.fragment.GooglePayResultListener
import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment
import com.brarilia.brarilia.checkout.viewmodel.ManualChargeRegistration
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.LambdaDispatcher
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.navigation.viewmodel.SuspendLambdaSwitch
import com.brarilia.brarilia.route.fragment.RouteStopsFragment
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.stripe.extension.PaymentMethodMapper
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnNavigationActivity
import com.brarilia.brarilia.turnbyturnnavigation.fragment.NavigationTabFragment
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.googlepaylauncher.y
import com.stripe.android.link.LinkActivityResult
import com.stripe.android.link.x
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountForInstantDebitsResult
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResultInternal
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import io.intercom.android.sdk.activities.IntercomSheetActivity
import zendesk.messaging.android.internal.permissions.RuntimePermissionLauncher
import org.json.JSONObject
import kotlinx.coroutines.g0

/** Routes an activity result to the target [b], selected by [a]. */
class b(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : ActivityResultCallback<Any?> {
    /**
     * Both fields are immutable, so an instance always takes the same branch and keeps no state
     * between results; the generic casts below are unchecked and fail only when a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        // The selector alone picks the branch; the result's type is never tested before the cast,
        // so a wrong pairing fails at the cast rather than being skipped.
        when (a) {
            // Invoke the current result callback held in the state
            0 -> {
                (b as i1<(Any?) -> Unit>).value(result)
            }

            // PhoneHintActivity: fill in the number picked from the phone number hint
            1 -> {
                val activity = b as PhoneHintActivity
                val activityResult = result as ActivityResult
                // Any exception while reading the number from the result intent or applying it is
                // caught and logged with a fixed message only, so a failed hint never reaches the
                // caller and the exception detail is dropped.
                try {
                    val signInClient = Identity.getSignInClient(activity)
                    val phoneNumber = signInClient.getPhoneNumberFromIntent(activityResult.data)
                    androidx.work.impl.model.f.K(activity.getPhoneInputLayout(), phoneNumber)
                } catch (e: Exception) {
                    Log.e("Phone number hint", "Phone hint failed")
                }
            }

            // PaymentFlowFragment: location request result for the checkout flow
            2 -> {
                val fragment = b as PaymentFlowFragment
                val activityResult = result as ActivityResult
                // Only RESULT_OK resumes checkout; any other code, including a cancelled request,
                // shows the location-required message and checkout does not continue.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.checkoutViewModel.continueCheckout()
                } else {
                    fragment.showMessage(fragment.getString(R.string.description_checkout_location_required))
                }
            }

            // RouteStopsFragment: location-picker result
            3 -> {
                val fragment = b as RouteStopsFragment
                val activityResult = result as ActivityResult
                val data: Intent? = activityResult.data
                // Both an OK code and a non-null intent are required, and the selection is read
                // from the same extra key as the next two branches; a missing extra makes the let
                // block do nothing.
                if (activityResult.resultCode == Activity.RESULT_OK && data != null) {
                    @Suppress("DEPRECATION")
                    data.extras?.getParcelable<LocationSearchResult>("location-selection-result")?.let {
                        val viewModel = fragment.getViewModel()
                        // The selection is not handled here but passed to a coroutine started in
                        // the view model's own scope, so the work runs after this callback
                        // returns.
                        g0.q(
                            androidx.lifecycle.i1.i(viewModel),
                            null,
                            null,
                            androidx.compose.animation.core.i(viewModel, it, null, 7),
                            3
                        )
                    }
                }
            }

            // TurnByTurnNavigationActivity: add-stop location-picker result
            4 -> {
                val activity = b as TurnByTurnNavigationActivity
                val activityResult = result as ActivityResult
                val data: Intent? = activityResult.data
                if (activityResult.resultCode == Activity.RESULT_OK && data != null) {
                    @Suppress("DEPRECATION")
                    data.extras?.getParcelable<LocationSearchResult>("location-selection-result")?.let {
                        val vm = activity.getViewModel()
                        // Only the three listed selection types become a stop; any other type
                        // returns from the let block, so the stops list and the controls stay
                        // unchanged.
                        val stop: RouteStopModel = when (it) {
                            is LocationSearchResult.MyLocation -> RouteStopModel.MyLocation(
                                it.location.id(),
                                it.location.city().toString(),
                                it.location
                            )
                            is LocationSearchResult.Place -> RouteStopModel.Place(it.place, it.place.getId(), it.place.displayName())
                            is LocationSearchResult.TruckStop -> RouteStopModel.TruckStop(it.truckStop, it.truckStop.entity.getId(), it.truckStop.name)
                            else -> return@let
                        }
                        // The new stop goes in at index 1, keeping the entry at index 0 first, and
                        // is added only when stops is non-null; the start location is then
                        // re-applied only if a current location is known, and the controls are
                        // refreshed last so they reflect the new list.
                        vm.stops?.add(1, stop)
                        vm.currentLocation?.let { loc -> vm.updateStartLocation(loc) }
                        vm.updateStopControls()
                    }
                }
            }

            // NavigationTabFragment: choose-destination result -> open the turn-by-turn preview
            5 -> {
                val fragment = b as NavigationTabFragment
                val activityResult = result as ActivityResult
                val data: Intent? = activityResult.data
                if (activityResult.resultCode == Activity.RESULT_OK && data != null) {
                    @Suppress("DEPRECATION")
                    data.extras?.getParcelable<LocationSearchResult>("location-selection-result")?.let { selection ->
                        fragment.getNavController()?.d(
                            R.id.action_go_to_preview,
                            bundleOf(
                                "destination_selection" to selection,
                                "close-option_enabled" to false
                            )
                        )
                    }
                }
            }

            // Forward the Financial Connections sheet result
            6 -> {
                val handler = b as com.stripe.android.payments.bankaccount.domain.d
                // The sheet result is passed unchanged to the function held by the handler, with
                // no checks here.
                handler.a.invoke(result as FinancialConnectionsSheetResult)
            }

            // GooglePayLauncherActivity: handle the Google Pay task result
            7 -> {
                val activity = b as GooglePayLauncherActivity
                val lazyAnalyticsRequestExecutor = activity.h
                val apiTaskResult = result as ApiTaskResult<PaymentData>
                // Three outcomes by status code: SUCCESS with data starts confirmation, CANCELED
                // reports Canceled, and any other code records an analytics event and reports
                // Failed with the code and message.
                when (apiTaskResult.status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val paymentData = apiTaskResult.result
                        // A SUCCESS status without payment data is still treated as a failure,
                        // logged as missing intent data.
                        if (paymentData != null) {
                            val paymentMethodCreateParams = PaymentMethodCreateParams.w.a(
                                JSONObject(paymentData.toJson())
                            )
                            // The status bar colour is read only up to API level UPSIDE_DOWN_CAKE;
                            // on later levels null is passed instead.
                            val activityStarterHost = com.stripe.android.view.a(
                                activity,
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    activity.window?.statusBarColor
                                } else {
                                    null
                                }
                            )
                            val viewModel = activity.s()
                            // Confirmation runs in a coroutine in the view model's scope, using
                            // the view model's z as its context, with the params built from the
                            // payment JSON.
                            g0.q(
                                androidx.lifecycle.i1.i(viewModel),
                                viewModel.z,
                                null,
                                y(viewModel, paymentMethodCreateParams, activityStarterHost, null),
                                2
                            )
                        } else {
                            com.facebook.appevents.o.F(
                                lazyAnalyticsRequestExecutor.value as com.stripe.android.payments.core.analytics.f,
                                com.stripe.android.payments.core.analytics.e.GOOGLE_PAY_MISSING_INTENT_DATA,
                                null,
                                null,
                                6
                            )
                            activity.s().e(
                                GooglePayLauncher.Result.Failed(
                                    RuntimeException("Google Pay missing result data.")
                                )
                            )
                        }
                    }
                    CommonStatusCodes.CANCELED -> {
                        activity.s().e(GooglePayLauncher.Result.Canceled)
                    }
                    else -> {
                        // A null status message becomes an empty string in both the analytics map
                        // and the error text; for example, status code 16 with no message gives
                        // "Google Pay failed with error 16: ".
                        val status = apiTaskResult.status
                        com.facebook.appevents.o.F(
                            lazyAnalyticsRequestExecutor.value as com.stripe.android.payments.core.analytics.f,
                            com.stripe.android.payments.core.analytics.c.GOOGLE_PAY_FAILED,
                            null,
                            mapOf(
                                "status_message" to (status.statusMessage ?: ""),
                                "status_code" to status.statusCode.toString()
                            ),
                            2
                        )
                        activity.s().e(
                            GooglePayLauncher.Result.Failed(
                                RuntimeException(
                                    "Google Pay failed with error ${status.statusCode}: ${status.statusMessage ?: ""}"
                                )
                            )
                        )
                    }
                }
            }

            // Google Pay payment-method result for the checkout fragment
            8 -> {
                val listener = b as GooglePayResultListener
                val googlePayResult = result as GooglePayPaymentMethodLauncher.Result
                // Completed, Canceled and Failed are handled; any other result type throws
                // NoWhenBranchMatchedException.
                val fragment = listener.fragment
                if (googlePayResult is GooglePayPaymentMethodLauncher.Result.Completed) {
                    val card = PaymentMethodMapper.toCard(googlePayResult.a)
                    // If the card cannot be mapped, or there is no session or action, a completed
                    // result is dropped without any message and without calling
                    // onGooglePaySheetClosed.
                    if (card != null) {
                        val action = fragment.googlePaySession?.v()
                        if (action != null) {
                            val viewModel = fragment.checkoutViewModel
                            // The card is stored on the view model before either action runs, so
                            // the continued checkout or the manual charge can read it.
                            viewModel.googlePayCard = card
                            // Ordinal 0 continues checkout; ordinal 1 starts the manual-charge
                            // registration coroutine on the d.b dispatcher and passes it to
                            // trackJob under a fixed name; any other ordinal throws.
                            when (action.ordinal) {
                                0 -> viewModel.continueCheckout()
                                1 -> viewModel.trackJob(
                                    "completeTransactionWithManualCharge",
                                    g0.q(
                                        androidx.lifecycle.i1.i(viewModel),
                                        kotlinx.coroutines.scheduling.d.b,
                                        null,
                                        ManualChargeRegistration(viewModel, null),
                                        2
                                    )
                                )
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                } else if (googlePayResult == GooglePayPaymentMethodLauncher.Result.Canceled) {
                    // Cancel and failure both close the sheet state; they differ only in the log
                    // level and in whether the throwable is logged.
                    fragment.onGooglePaySheetClosed()
                    fragment.getLogger().debug("User canceled GPay Sheet")
                } else if (googlePayResult is GooglePayPaymentMethodLauncher.Result.Failed) {
                    fragment.onGooglePaySheetClosed()
                    fragment.getLogger().warning("An error occurred while launching GPay Sheet", googlePayResult.a)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            // GooglePayPaymentMethodLauncherActivity: handle the Google Pay task result
            9 -> {
                val activity = b as GooglePayPaymentMethodLauncherActivity
                val lazyAnalyticsRequestExecutor = activity.h
                val apiTaskResult = result as ApiTaskResult<PaymentData>
                // Same status split as selector 7, but a successful result is handled in a
                // coroutine in the activity's scope, and every outcome is emitted through x.k on
                // the activity's view model.
                when (apiTaskResult.status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val paymentData = apiTaskResult.result
                        if (paymentData != null) {
                            g0.q(
                                androidx.lifecycle.i1.g(activity),
                                null,
                                null,
                                SuspendLambdaSwitch(activity, paymentData, null, 13),
                                3
                            )
                        } else {
                            com.facebook.appevents.o.F(
                                lazyAnalyticsRequestExecutor.value as com.stripe.android.payments.core.analytics.f,
                                com.stripe.android.payments.core.analytics.e.GOOGLE_PAY_MISSING_INTENT_DATA,
                                null,
                                null,
                                6
                            )
                            // Missing data on a SUCCESS status is reported with the same second
                            // argument as an unmatched error code.
                            val failed = GooglePayPaymentMethodLauncher.Result.Failed(
                                RuntimeException("Google Pay failed with missing data."),
                                1
                            )
                            activity.t().x.k(null, failed)
                        }
                    }
                    CommonStatusCodes.CANCELED -> {
                        activity.t().x.k(null, GooglePayPaymentMethodLauncher.Result.Canceled)
                    }
                    else -> {
                        val status = apiTaskResult.status
                        com.facebook.appevents.o.F(
                            lazyAnalyticsRequestExecutor.value as com.stripe.android.payments.core.analytics.f,
                            com.stripe.android.payments.core.analytics.c.GOOGLE_PAY_FAILED,
                            null,
                            mapOf(
                                "status_message" to (status.statusMessage ?: ""),
                                "status_code" to status.statusCode.toString()
                            ),
                            2
                        )
                        val message = status.statusMessage ?: ""
                        // The second Failed argument depends on the status code: NETWORK_ERROR
                        // gives 3, DEVELOPER_ERROR gives 2, and every other code gives 1.
                        val failed = GooglePayPaymentMethodLauncher.Result.Failed(
                            RuntimeException(
                                "Google Pay failed with error ${status.statusCode}: $message"
                            ),
                            when (status.statusCode) {
                                CommonStatusCodes.NETWORK_ERROR -> 3
                                CommonStatusCodes.DEVELOPER_ERROR -> 2
                                else -> 1
                            }
                        )
                        activity.t().x.k(null, failed)
                    }
                }
            }

            // Forward the Link activity result
            10 -> {
                val linkHandler = b as x
                // The Link result is cast and passed to the handler's d method without any checks.
                linkHandler.d(result as LinkActivityResult)
            }

            // Map the internal bank-account result to the instant debits result
            11 -> {
                (b as (Any?) -> Unit).invoke(
                    when (val internalResult = result as CollectBankAccountResultInternal) {
                        is CollectBankAccountResultInternal.Completed -> {
                            // A completed internal result is valid only if its nested
                            // instant-debits data is present; without it the caller receives
                            // Failed with an IllegalArgumentException instead of Completed.
                            val instantDebitsResult = internalResult.a.c
                            if (instantDebitsResult != null) {
                                CollectBankAccountForInstantDebitsResult.Completed(
                                    internalResult.a.a,
                                    instantDebitsResult.a,
                                    instantDebitsResult.b,
                                    instantDebitsResult.c,
                                    instantDebitsResult.d
                                )
                            } else {
                                CollectBankAccountForInstantDebitsResult.Failed(
                                    IllegalArgumentException("instant debits data cannot be null")
                                )
                            }
                        }
                        is CollectBankAccountResultInternal.Cancelled -> {
                            // Cancelled maps directly, and Failed keeps the original throwable, so
                            // the caller sees the same error object.
                            CollectBankAccountForInstantDebitsResult.Cancelled
                        }
                        is CollectBankAccountResultInternal.Failed -> {
                            CollectBankAccountForInstantDebitsResult.Failed(internalResult.a)
                        }
                    }
                )
            }

            // Forward the 3DS2 challenge result
            12 -> {
                (b as LambdaDispatcher).invoke(result as ChallengeResult)
            }

            // Stripe3ds2TransactionActivity: finish with the payment flow result
            13 -> {
                val activity = b as Stripe3ds2TransactionActivity
                // The unvalidated flow result is passed straight to finishWithResult without being
                // inspected.
                activity.finishWithResult(result as PaymentFlowResult.Unvalidated)
            }

            // IntercomSheetActivity handles its content activity result
            14 -> {
                // The activity and its result are both handed to a static helper on
                // IntercomSheetActivity.
                IntercomSheetActivity.s(b as IntercomSheetActivity, result as ActivityResult)
            }

            // RuntimePermissionLauncher handles the permission result
            else -> {
                // Every selector outside 0 to 14 lands here, so the result must be a Boolean or
                // the cast throws.
                RuntimePermissionLauncher.a(b as RuntimePermissionLauncher, result as Boolean)
            }
        }
    }
}
