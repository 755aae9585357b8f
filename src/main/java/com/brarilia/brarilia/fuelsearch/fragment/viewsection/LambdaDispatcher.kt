/*
 * Routes many unrelated callbacks through one Function1 type: each instance stores a case number
 * and two captured values, and invoke casts those captures and its single argument to the types
 * that case expects before running that case's body. The cases cover fuel search text, login and
 * password inputs, onboarding list selection, payment method screens, Plaid link setup, Pusher
 * transaction events, route planner actions, truck stop pricing, and Stripe analytics,
 * confirmation, Google Pay and bank account handling. The only state is the three constructor
 * fields, and no case writes to them. Most cases return Unit. Cases 20, 21 and 28 and the final
 * else branch return the value their last expression produces.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.content.Context
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.s1
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.TapAddBankAccountEvent
import com.brarilia.brarilia.base.AdapterAction
import com.brarilia.brarilia.checkout.adapter.PaymentMethodsCarouselAdapter
import com.brarilia.brarilia.checkout.adapter.actions.BankAccountClicked
import com.brarilia.brarilia.checkout.adapter.actions.PaymentMethodsCarouselAction
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonObjectToFuelTransaction
import com.brarilia.brarilia.databinding.ActivityMagicLinkLoginBinding
import com.brarilia.brarilia.databinding.FragmentForgotPasswordBinding
import com.brarilia.brarilia.databinding.FragmentRouteTripDetailsBinding
import com.brarilia.brarilia.databinding.SectionBinding
import com.brarilia.brarilia.extensions.isContextActive
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ClearSearchState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchOrigin
import com.brarilia.brarilia.login.MagicLinkLoginActivity
import com.brarilia.brarilia.login.fragment.SignInFragment
import com.brarilia.brarilia.onboarding.pages.adapter.DriverRangeAdapter
import com.brarilia.brarilia.onboarding.pages.adapter.ReferralSourcesAdapter
import com.brarilia.brarilia.onboarding.pages.adapter.action.DriverRangeAction
import com.brarilia.brarilia.onboarding.pages.adapter.action.ReferralSourceAction
import com.brarilia.brarilia.onboarding.pages.adapter.viewholder.DriverRangeViewHolder
import com.brarilia.brarilia.onboarding.pages.adapter.viewholder.ReferralSourceViewHolder
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.payment.adapter.action.AddBankAccountAction
import com.brarilia.brarilia.payment.adapter.action.AddCardAction
import com.brarilia.brarilia.payment.adapter.action.EnableGooglePayAction
import com.brarilia.brarilia.payment.adapter.action.PaymentListAction
import com.brarilia.brarilia.payment.adapter.action.RemoveBankAction
import com.brarilia.brarilia.payment.adapter.action.RemoveCardAction
import com.brarilia.brarilia.payment.adapter.action.SelectBankAction
import com.brarilia.brarilia.payment.adapter.action.SelectCardAction
import com.brarilia.brarilia.payment.adapter.action.SelectDefaultAction
import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment
import com.brarilia.brarilia.payment.fragment.BankAccountSelectorFragment
import com.brarilia.brarilia.payment.model.NewPaymentSelection
import com.brarilia.brarilia.payment.model.PaymentSelection
import com.brarilia.brarilia.payment.viewmodel.EnableGooglePayTask
import com.brarilia.brarilia.payment.viewsection.PaymentSectionList
import com.brarilia.brarilia.plaid.PlaidFragment
import com.brarilia.brarilia.plaid.PlaidHostActivity
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pusher.event.TransactionCreatedEvent
import com.brarilia.brarilia.referral.viewmodel.UrlChangeTask
import com.brarilia.brarilia.route.adapter.SelectionAction
import com.brarilia.brarilia.route.fragment.RouteStopsFragment
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragment
import com.brarilia.brarilia.route.view.RoutePlannerItemId
import com.brarilia.brarilia.route.view.RoutePlannerView
import com.brarilia.brarilia.route.view.adapter.OnLongPressed
import com.brarilia.brarilia.route.view.adapter.OnStopRemoved
import com.brarilia.brarilia.route.view.adapter.OnStopSelected
import com.brarilia.brarilia.route.view.adapter.RoutePlannerAction
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsUpdatedEvent
import com.brarilia.brarilia.stripe.extension.presentAddCard
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.TruckStopDetailsCallback
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.pelleza.link.configuration.LinkLogLevel
import com.pelleza.link.configuration.LinkTokenConfiguration
import com.pelleza.link.result.LinkExit
import com.pusher.client.channel.PusherEvent
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResponseInternal
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionLauncher
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.util.Locale

/**
 * Shared callback whose [caseIndex] selects the body that runs; [firstCapture] and
 * [secondCapture] hold the values that body captured.
 */
class LambdaDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function1<Any?, Any?> {

    /**
     * Casts are unchecked because each branch trusts that the captures were stored with the types
     * it expects. A mismatch between caseIndex and the captured objects surfaces as a
     * ClassCastException at the first cast in that branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Indices 0 through 28 each have a branch. Any other value, negative ones included, runs
        // the final else branch, so an index out of range is not rejected and still casts the
        // captures as 3DS2 values.
        return when (caseIndex) {
            0 -> {
                val findFuelFragment = firstCapture as FindFuelFragment
                val findFuelViewSection = secondCapture as FindFuelViewSection
                val text = argument as String
                val viewModel = findFuelFragment.viewModel
                val searchState = viewModel.searchState
                // When hasPendingClear reports true for the current search state, ClearSearchState
                // is posted and the typed text is neither searched nor cleared. postValue delivers
                // the state asynchronously rather than setting it in place.
                if (FindFuelViewModel.hasPendingClear(searchState)) {
                    searchState.postValue(ClearSearchState)
                } else if (!text.isBlank()) {
                    // Non-blank text starts a search with LOCATION as its origin. Empty or
                    // whitespace-only text such as "   " clears the search with the same origin
                    // instead.
                    viewModel.search(SearchOrigin.LOCATION, text, null, null)
                } else {
                    viewModel.clearSearch(SearchOrigin.LOCATION, null, null)
                }
                // Tracking runs after whichever branch was taken, so blank input and pending
                // clears are recorded with the raw text too.
                findFuelViewSection.trackSearch("Search", text)
                Unit
            }
            1 -> {
                val appCompatEditText = firstCapture as AppCompatEditText
                val function1 = secondCapture as (Any?) -> Any?
                val str = argument as String
                // Text is forwarded to the wrapped callback only while the field has focus, so
                // setText calls made while it is unfocused do not reach that callback.
                if (appCompatEditText.isFocused) {
                    function1(str)
                }
                Unit
            }
            2 -> {
                val activity = firstCapture as MagicLinkLoginActivity
                val binding = secondCapture as ActivityMagicLinkLoginBinding
                val text = argument as String
                // The error on the activity's input is reset on every change, before any
                // formatting, so a stale message never stays visible while the user edits.
                val loginInput = activity.binding.loginInput
                loginInput.isErrorEnabled = false
                loginInput.error = null
                val editText = binding.loginInput.editText
                // Formatting runs only when the captured binding's edit text exists, the activity
                // is in phone input mode and the check on the text passes. Otherwise the typed
                // text is left exactly as entered.
                if (editText != null && activity.isPhoneInput && com.facebook.appevents.iap.u.N(text)) {
                    // runCatching discards any exception from formatting, setting the text or
                    // placing the cursor, so a failed format never crashes the text callback.
                    runCatching {
                        val formatted = PhoneNumberUtils.formatNumber(text, Locale.US.country)
                        editText.setText(formatted)
                        // The cursor moves to the end of the new text. For example, a formatted
                        // value 14 characters long puts the selection at index 14.
                        editText.setSelection(formatted!!.length)
                    }
                }
                Unit
            }
            3 -> {
                val fragmentForgotPasswordBinding = firstCapture as FragmentForgotPasswordBinding
                val editText = secondCapture as EditText
                val str2 = argument as String
                // The pattern expects one or more labels of letters, digits or hyphens, each
                // followed by a dot, then 2 to 6 letters at the end. For example, "co" or "travel"
                // fit that final part, while a 7-letter ending does not.
                if (com.facebook.appevents.iap.u.P(str2, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")) {
                    // The button state and the error stay in step: the button is enabled with no
                    // error, or disabled with the warning string resolved through the captured
                    // edit text.
                    fragmentForgotPasswordBinding.buttonSend.isEnabled = true
                    fragmentForgotPasswordBinding.inputEmail.error = null
                } else {
                    fragmentForgotPasswordBinding.buttonSend.isEnabled = false
                    fragmentForgotPasswordBinding.inputEmail.error = getStringOf(R.string.warning_wrong_email, editText)
                }
                Unit
            }
            4 -> {
                val signInFragment = firstCapture as SignInFragment
                val sectionBinding = secondCapture as SectionBinding
                val typedText = argument as String
                // When isContextActive reports false for the fragment's context, the icon and
                // error are left untouched.
                if (isContextActive(signInFragment.context)) {
                    // The text is trimmed before the check, so leading or trailing spaces do not
                    // trigger the warning. The forgot-password branch checks the untrimmed text.
                    if (!com.facebook.appevents.iap.u.P(typedText.trim(), "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")) {
                        val textInputEmail = sectionBinding.textInputEmail
                        textInputEmail.endIconDrawable = null
                        textInputEmail.isErrorEnabled = true
                        // The invalid path removes the end icon first, so a tick from an earlier
                        // valid entry is not shown next to the error.
                        textInputEmail.error = signInFragment.getString(R.string.warning_wrong_email)
                    } else {
                        // The context is read again here and may be null. In that case the end
                        // icon becomes null instead of the green tick.
                        val context = signInFragment.context
                        sectionBinding.textInputEmail.endIconDrawable =
                            if (context != null) ContextCompat.getDrawable(context, R.drawable.ic_green_tick) else null
                        androidx.work.impl.model.f.m(sectionBinding.textInputEmail)
                    }
                }
                Unit
            }
            5 -> {
                val driverRangeAdapter = firstCapture as DriverRangeAdapter
                val driverRangeViewHolder = secondCapture as DriverRangeViewHolder
                val driverRangeAction = argument as DriverRangeAction
                // Selection is single-choice: the previously selected row is redrawn, or skipped
                // when the stored position is -1. The new position is then stored and redrawn, and
                // only after that is the callback told.
                val i = driverRangeAdapter.selectedPosition
                if (i != -1) {
                    driverRangeAdapter.notifyItemChanged(i)
                }
                // The position comes from the clicked holder at click time, so it reflects the
                // row's current place in the adapter.
                driverRangeAdapter.selectedPosition = driverRangeViewHolder.bindingAdapterPosition
                driverRangeAdapter.notifyItemChanged(driverRangeAdapter.selectedPosition)
                // onRangeSelected is optional. When it is null, a click only moves the highlight.
                driverRangeAdapter.onRangeSelected?.invoke(driverRangeAction)
                Unit
            }
            6 -> {
                val referralSourcesAdapter = firstCapture as ReferralSourcesAdapter
                val referralSourceViewHolder = secondCapture as ReferralSourceViewHolder
                val referralSourceAction = argument as ReferralSourceAction
                val i2 = referralSourcesAdapter.selectedPosition
                // Same order as the driver range case: redraw the old row, store and redraw the
                // new one, then notify the optional listener.
                if (i2 != -1) {
                    referralSourcesAdapter.notifyItemChanged(i2)
                }
                referralSourcesAdapter.selectedPosition = referralSourceViewHolder.bindingAdapterPosition
                referralSourcesAdapter.notifyItemChanged(referralSourcesAdapter.selectedPosition)
                referralSourcesAdapter.listener?.invoke(referralSourceAction)
                Unit
            }
            7 -> {
                val fragment = firstCapture as AddPaymentMethodFragment
                val recyclerView = secondCapture as RecyclerView
                val action = argument as AdapterAction
                // Actions are compared by equality with the three action objects. Any other
                // AdapterAction does nothing.
                if (action == EnableGooglePayAction) {
                    val viewModel = fragment.viewModel
                    // The Google Pay task runs on Dispatchers.IO inside viewModelScope, so it is
                    // cancelled with the view model. trackJob receives the job under the name
                    // "enableGooglePayAsPaymentMethod".
                    viewModel.trackJob(
                        "enableGooglePayAsPaymentMethod",
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = EnableGooglePayTask(viewModel, null) as suspend CoroutineScope.() -> Unit
                        )
                    )
                } else if (action == AddBankAccountAction) {
                    // The tap is tracked only when the fragment's arguments hold a parcelable
                    // source under "source-name". addBankAccount is called either way.
                    val source = fragment.arguments
                        ?.getParcelable<AnalyticEvent.TapAddBankAccount.Source>("source-name")
                    if (source != null) {
                        fragment.analyticsManager.track(TapAddBankAccountEvent(source))
                    }
                    fragment.viewModel.addBankAccount()
                } else if (action == AddCardAction) {
                    // The add-card flow needs both a non-null context from the RecyclerView and a
                    // non-null paymentSheet. If either is missing, the action is dropped.
                    val context = recyclerView.context
                    if (context != null) {
                        fragment.paymentSheet?.presentAddCard(context)
                    }
                }
                Unit
            }
            8 -> {
                val fragment = firstCapture as BankAccountSelectorFragment
                val recyclerView = secondCapture as RecyclerView
                val action = argument as PaymentMethodsCarouselAction
                // Only BankAccountClicked is handled. The id is stored on the fragment before the
                // adapter updates its selection. The cast needs the RecyclerView's adapter to be a
                // PaymentMethodsCarouselAdapter, or the cast throws.
                if (action is BankAccountClicked) {
                    val bankAccount = action.bankAccount
                    fragment.selectedBankAccountId = bankAccount.id
                    (recyclerView.adapter as PaymentMethodsCarouselAdapter).selectBankAccount(bankAccount)
                }
                Unit
            }
            9 -> {
                val activity = firstCapture as PaymentManagerActivity
                val paymentSectionList = secondCapture as PaymentSectionList
                val action = argument as PaymentListAction
                // Each select action writes selectionRequest before calling loadPaymentMethod. A
                // card gets an empty PaymentSelection, a default action gets NewPaymentSelection,
                // and a bank gets PaymentSelection with its id and true.
                when (action) {
                    is SelectCardAction -> {
                        activity.selectionRequest = PaymentSelection()
                        activity.viewModel.loadPaymentMethod(action.id)
                    }
                    is SelectDefaultAction -> {
                        activity.selectionRequest = NewPaymentSelection
                        activity.viewModel.loadPaymentMethod(action.id)
                    }
                    is SelectBankAction -> {
                        val id = action.id
                        activity.selectionRequest = PaymentSelection(id, true)
                        activity.viewModel.loadPaymentMethod(id)
                    }
                    is RemoveCardAction -> paymentSectionList.removeItem(action.item)
                    is RemoveBankAction -> paymentSectionList.removeItem(action.item)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            10 -> {
                val function13 = firstCapture as (Any?) -> Any?
                val plaidHostActivity = secondCapture as PlaidHostActivity
                val linkExit = argument as LinkExit
                // The exit error, which may be null, is passed to the callback first. The message
                // is only produced in development builds.
                function13(linkExit.error)
                if (plaidHostActivity.appEnvironment.isDevelopmentBuild()) {
                    // Falls back to the generic "something went wrong" string when there is no
                    // error or the error has no message. The result is passed with snackbarAnchor
                    // and 0.
                    val errorMessage = linkExit.error?.errorMessage
                        ?: plaidHostActivity.getString(R.string.title_something_went_wrong)
                    androidx.media3.common.audio.c.P(plaidHostActivity.snackbarAnchor, errorMessage, 0)
                }
                Unit
            }
            11 -> {
                val token = firstCapture as String
                val plaidHostActivity = secondCapture as PlaidHostActivity
                val builder = argument as LinkTokenConfiguration.Builder
                // The activity variant logs at VERBOSE in development builds and at ERROR
                // otherwise. The token always comes from the captured string.
                builder.token = token
                builder.logLevel = if (plaidHostActivity.appEnvironment.isDevelopmentBuild()) LinkLogLevel.VERBOSE else LinkLogLevel.ERROR
                Unit
            }
            12 -> {
                val function14 = firstCapture as (Any?) -> Any?
                val plaidFragment = secondCapture as PlaidFragment
                val linkExit2 = argument as LinkExit
                // Unlike the activity variant, the fragment variant forwards the error and shows
                // nothing to the user.
                function14(linkExit2.error)
                plaidFragment.appEnvironment
                Unit
            }
            13 -> {
                val token = firstCapture as String
                val plaidFragment = secondCapture as PlaidFragment
                val builder2 = argument as LinkTokenConfiguration.Builder
                // The fragment variant sets ERROR logging whatever the build type.
                builder2.token = token
                plaidFragment.appEnvironment
                builder2.logLevel = LinkLogLevel.ERROR
                Unit
            }
            14 -> {
                val viewModel = firstCapture as DriverReservationViewModel
                val event = secondCapture as PusherEvent
                val host = argument as String
                // The payload is JSON encoded twice. The outer object's "message" field is a
                // string holding another JSON document, which is parsed again. For example,
                // {"message":"{\"id\":1}"} yields an inner object with id 1.
                try {
                    val data = event.data
                    val gson = GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                    val jsonObject = gson.fromJson(
                        gson.fromJson(data, JsonObject::class.java).get("message").asString,
                        JsonObject::class.java
                    )
                    // The mapper is built from the argument string, then the chain goes from inner
                    // JsonObject to transaction to UI model. The result reaches the view model
                    // only through sendEvent.
                    val transaction = JsonObjectToFuelTransaction(host)
                    val model = FuelPurchaseToUIModel.mapFrom(transaction.mapFrom(jsonObject!!))
                    viewModel.sendEvent(TransactionCreatedEvent(model))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            15 -> {
                val recyclerView = firstCapture as RecyclerView?
                val fragment = secondCapture as RouteStopsFragment
                val selectionAction = argument as SelectionAction
                // The captured RecyclerView must be non-null, because the !! throws before any
                // state changes.
                com.facebook.appevents.internal.d.X(recyclerView!!)
                val viewModel = fragment.viewModel
                val stops = selectionAction.savedRoute.stops
                // The saved route's stops are copied into a new mutable list. That same list
                // instance goes to both viewModel.stops and the posted event, so later changes to
                // one show in the other.
                val list = stops.toMutableList()
                viewModel.stops = list
                viewModel.state.value = RouteStopsUpdatedEvent(list)
                // refreshRoute is called last, after both the stops and the state have been
                // replaced.
                viewModel.refreshRoute()
                Unit
            }
            16 -> {
                val binding = firstCapture as FragmentRouteTripDetailsBinding
                val fragment = secondCapture as RouteTripDetailsFragment
                val text = argument as String?
                androidx.work.impl.model.f.m(binding.inputHoursOfServiceRemaining)
                // The text may be null. toIntOrNull turns "11" into 11, but null, "" or "7.5"
                // become null, so the view model receives null for anything that is not a whole
                // number.
                fragment.viewModel.setHoursOfServiceRemaining(text?.toIntOrNull())
                Unit
            }
            17 -> {
                val routePlannerView = firstCapture as RoutePlannerView
                val itemTouchHelper = secondCapture as ItemTouchHelper
                val action = argument as RoutePlannerAction
                // Selection and removal wrap the stop id and adapter position in
                // RoutePlannerItemId for optional callbacks that may be null. A long press hands
                // its view holder to ItemTouchHelper to start a drag.
                when (action) {
                    is OnStopSelected -> {
                        routePlannerView.onStopSelected?.invoke(RoutePlannerItemId(action.stop.id, action.position))
                    }
                    is OnLongPressed -> itemTouchHelper.startDrag(action.viewHolder)
                    is OnStopRemoved -> {
                        routePlannerView.onStopRemoved?.invoke(RoutePlannerItemId(action.stop.id, action.position))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            18 -> {
                val productUiModel = firstCapture as ProductUiModel?
                val activity = secondCapture as TruckStopDetailsActivity
                val appCompatTextView = argument as AppCompatTextView
                // The price is read through safe calls, so a null product, null pricing or null
                // lessIftaPrice all hide the view.
                val lessIftaPrice = productUiModel?.pricing?.lessIftaPrice
                if (lessIftaPrice != null) {
                    appCompatTextView.text = appCompatTextView.getFormattedString(R.string.title_less_ifta_price, lessIftaPrice)
                    appCompatTextView.setVisible()
                    // The text, visibility and click callback are only set together. A hidden view
                    // keeps whatever click listener it had before.
                    appCompatTextView.setOnClick(TruckStopDetailsCallback(activity, 14))
                } else {
                    appCompatTextView.setGone()
                }
                Unit
            }
            19 -> {
                val url = firstCapture as String
                val sheetViewModel = secondCapture as com.stripe.android.financialconnections.lite.m
                // The two fields read here are used below: t is passed to d.F to pick a branch,
                // and s is the dispatcher for two of the three launches.
                val args = sheetViewModel.t
                val dispatcher = sheetViewModel.s
                val state = argument as com.stripe.android.financialconnections.lite.c
                // The captured url is compared first with state.a_3, then with state.b. Within a
                // match, the ordinal from d.F(args) picks one of three tasks. The j and l tasks
                // get false for the first field and true for the second, and an ordinal above 2
                // throws.
                if (kotlin.text.StringsKt.q(url, state.a_3)) {
                    when (com.facebook.appevents.internal.d.F(args).ordinal) {
                        0 -> sheetViewModel.viewModelScope.launch(
                            dispatcher,
                            block = com.stripe.android.financialconnections.lite.j(sheetViewModel, false, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                        // This launch passes no dispatcher, so it runs on viewModelScope's default
                        // dispatcher rather than the captured one.
                        1 -> sheetViewModel.viewModelScope.launch(
                            block = com.stripe.android.financialconnections.lite.k(sheetViewModel, url, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                        2 -> sheetViewModel.viewModelScope.launch(
                            dispatcher,
                            block = com.stripe.android.financialconnections.lite.l(sheetViewModel, false, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (kotlin.text.StringsKt.q(url, state.b)) {
                    when (com.facebook.appevents.internal.d.F(args).ordinal) {
                        0 -> sheetViewModel.viewModelScope.launch(
                            dispatcher,
                            block = com.stripe.android.financialconnections.lite.j(sheetViewModel, true, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                        1 -> sheetViewModel.viewModelScope.launch(
                            block = com.stripe.android.financialconnections.lite.i(sheetViewModel, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                        2 -> sheetViewModel.viewModelScope.launch(
                            dispatcher,
                            block = com.stripe.android.financialconnections.lite.l(sheetViewModel, true, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // A url that matches neither field is passed on to UrlChangeTask with 27. That
                    // launch also uses viewModelScope's default dispatcher.
                    sheetViewModel.viewModelScope.launch(
                        block = UrlChangeTask(sheetViewModel, url, null, 27) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            20 -> {
                val holder = firstCapture as com.google.crypto.tink.subtle.l
                val kSerializer = secondCapture as KSerializer<*>
                val body = argument as String
                // A decoding failure is returned as a failed Result instead of being thrown.
                // holder.b must be a Json instance, or the cast fails inside runCatching and also
                // becomes a failure.
                runCatching { (holder.b as Json).decodeFromString(kSerializer, body) }
            }
            21 -> {
                val context = firstCapture as Context
                val config = secondCapture as GooglePayPaymentMethodLauncher.Config
                argument as com.stripe.android.googlepaylauncher.i
                val environment = config.a_3
                val billingAddressParameters = com.facebook.appevents.ml.f.r(config.e_2)
                // The product usage set holds only "GooglePayPaymentMethodLauncher". It goes to
                // the analytics request factory along with the application context.
                val productUsage = setOf("GooglePayPaymentMethodLauncher")
                val applicationContext = context.applicationContext
                val ioDispatcher = Dispatchers.IO
                com.facebook.appevents.cloudbridge.c.n(ioDispatcher)
                // The analytics executor and the reporter built from it use Dispatchers.IO.
                val analyticsExecutor = com.stripe.android.core.networking.p(com.stripe.android.core.d.b, ioDispatcher)
                val analyticsRequestFactory = com.stripe.android.networking.b(
                    applicationContext,
                    androidx.navigation.compose.n(applicationContext, 12),
                    productUsage
                )
                val eventReporter = com.stripe.android.payments.core.analytics.g(analyticsExecutor, analyticsRequestFactory)
                // The object built here, from the config's environment, the converted billing
                // parameters, config.f, config.g and the reporter, is this case's return value.
                com.stripe.android.googlepaylauncher.d(
                    context, environment, billingAddressParameters, config.f, config.g, eventReporter, null, 416
                )
            }
            22 -> {
                val repository = firstCapture as com.stripe.android.networking.a1
                val params = secondCapture as ConfirmSetupIntentParams
                val result = argument as Result<*>
                // The analytics cases for setup confirm, payment method create, payment confirm
                // and payment method update all follow one pattern. They build a request with b.c
                // from repository.j and a PaymentAnalyticsEvent, then pass it to repository.w.
                // Confirm cases add z(result); create and update add product usage tokens instead.
                val requestFactory = repository.j
                // The payment method code is null when the setup params have no payment method
                // params.
                val paymentMethodCode = params.c?.a_3
                val failureMessage = repository.z(result)
                repository.w(
                    com.stripe.android.networking.b.c(
                        requestFactory, PaymentAnalyticsEvent.SetupIntentConfirm, null, paymentMethodCode, null, failureMessage, 26
                    )
                )
                Unit
            }
            23 -> {
                val repository = firstCapture as com.stripe.android.networking.a1
                val params = secondCapture as PaymentMethodCreateParams
                val requestFactory = repository.j
                val paymentMethodCode = params.a_3
                val productUsageTokens = params.c()
                // No failure message is passed here because this case takes no result, only the
                // create params.
                repository.w(
                    com.stripe.android.networking.b.c(
                        requestFactory, PaymentAnalyticsEvent.PaymentMethodCreate, productUsageTokens, paymentMethodCode, null, null, 56
                    )
                )
                Unit
            }
            24 -> {
                val params = firstCapture as ConfirmPaymentIntentParams
                val repository = secondCapture as com.stripe.android.networking.a1
                val result = argument as Result<*>
                // Falls back to the source type; types without an analytics code report as "unknown".
                val paymentMethodCode = params.a_3?.a_3 ?: params.c?.let { sourceParams ->
                    when (sourceParams.a_3) {
                        "bancontact" -> "bancontact"
                        "alipay" -> "alipay"
                        "sofort" -> "sofort"
                        "three_d_secure" -> "three_d_secure"
                        "wechat" -> "wechat"
                        "eps" -> "eps"
                        "p24" -> "p24"
                        "card" -> "card"
                        "giropay" -> "giropay"
                        "ideal" -> "ideal"
                        "multibanco" -> "multibanco"
                        "sepa_debit" -> "sepa_debit"
                        else -> "unknown"
                    }
                }
                // paymentMethodCode stays null when the params have neither payment method params
                // nor source params. It is passed on as null in that case.
                val requestFactory = repository.j
                val failureMessage = repository.z(result)
                repository.w(
                    com.stripe.android.networking.b.c(
                        requestFactory, PaymentAnalyticsEvent.PaymentIntentConfirm, null, paymentMethodCode, null, failureMessage, 26
                    )
                )
                Unit
            }
            25 -> {
                val repository = firstCapture as com.stripe.android.networking.a1
                val params = secondCapture as PaymentMethodUpdateParams
                val requestFactory = repository.j
                val productUsageTokens = params.d()
                // The update event always reports "card" as its payment method code, whatever the
                // params hold.
                repository.w(
                    com.stripe.android.networking.b.c(
                        requestFactory, PaymentAnalyticsEvent.PaymentMethodUpdate, productUsageTokens, "card", null, null, 56
                    )
                )
                Unit
            }
            26 -> {
                val confirmation = firstCapture as com.stripe.android.paymentelement.confirmation.j0
                val onResult = secondCapture as androidx.compose.foundation.c
                val result = argument as Parcelable
                val handle = confirmation.a_3
                val key = confirmation.d
                // Parameters are looked up by key in the handle. When they are present, handle.e
                // is called with null and the key, and then confirmation.b.c builds the outcome
                // from the three parameter fields and the result.
                val parameters = handle.a(key) as ConfirmationMediator.Parameters?
                val outcome: com.stripe.android.paymentelement.confirmation.j = if (parameters != null) {
                    handle.e(null, key)
                    confirmation.b.c(parameters.a, parameters.b, parameters.c, result)
                } else {
                    val exception = IllegalStateException("Arguments should have been initialized before handling result!")
                    val message = com.stripe.android.common.exception.a.a(exception)
                    com.stripe.android.paymentelement.confirmation.g(
                        exception, message, com.stripe.android.paymentelement.confirmation.s.a
                    )
                }
                onResult.invoke(outcome)
                Unit
            }
            27 -> {
                val launcher = firstCapture as CvcRecollectionLauncher
                val parameters = secondCapture as ConfirmationDefinition.Parameters
                val recollectionData = argument as CvcRecollectionData
                // The recollection data is launched with the parameters' b value and the live-mode
                // flag read from the parameters' a.
                launcher.launch(recollectionData, parameters.b, parameters.a.isLiveMode)
                Unit
            }
            28 -> {
                val bankAccountViewModel = firstCapture as com.stripe.android.payments.bankaccount.ui.n
                val completed = secondCapture as FinancialConnectionsSheetInstantDebitsResult.Completed
                // The intent may be null and is passed through unchanged into the response.
                val intent = argument as StripeIntent?
                val paymentMethodJson = completed.a
                // A malformed payment method JSON is logged and yields null instead of throwing.
                // Instant debits data is then omitted, but a response holding the intent is still
                // returned.
                val paymentMethod: PaymentMethod? = try {
                    com.stripe.android.model.parsers.i0().h(JSONObject(paymentMethodJson))
                } catch (e: Exception) {
                    bankAccountViewModel.w.error("Failed to parse PaymentMethod", e)
                    null
                }
                val instantDebitsData = if (paymentMethod != null) {
                    // The instant debits data combines the parsed payment method with the
                    // completed result's b, c and d values, in that order.
                    CollectBankAccountResponseInternal.InstantDebitsData(paymentMethod, completed.b, completed.c, completed.d)
                } else {
                    null
                }
                CollectBankAccountResponseInternal(intent, null, instantDebitsData)
            }
            else -> {
                // The fallback branch launches its block in the activity's lifecycleScope, so it
                // is cancelled with the activity's lifecycle. The returned Job is this branch's
                // result.
                val stripe3ds2TransactionActivity = firstCapture as Stripe3ds2TransactionActivity
                val s1Var = secondCapture as s1
                val challengeResult = argument as ChallengeResult
                stripe3ds2TransactionActivity.lifecycleScope.launch(
                    block = androidx.compose.animation.core.h(stripe3ds2TransactionActivity, challengeResult, s1Var, null, 24)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
