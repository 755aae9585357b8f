/*
 * Routes each call to one of many small callbacks, picked by the integer `branch`: values 0 to 28
 * have their own case, and every other value falls through to the last one. Each case casts
 * `target` to the screen, view model, binding or helper it acts on, and casts `p1` to the value
 * that callback receives, such as a UI state, a fragment, an exception or a nullable
 * IntentSenderRequest. Most cases update views, show dialogs, navigate or launch coroutines, then
 * return Unit. Cases 2, 3 and 8 instead pass back the value of a delegated call. The only state is
 * the two constructor values, fixed at creation, so one instance runs the same case on every call
 * and no state is shared between cases.
 */
package com.brarilia.brarilia.checkout.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.sqlite.SQLiteConnection
import com.brarilia.brarilia.extensions.isPermissionGranted
import com.google.android.gms.common.api.ResolvableApiException
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent.ParkingStatusSubmitted.Source
import com.brarilia.brarilia.analytics.EventParams
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.SubmitPasswordReset
import com.brarilia.brarilia.analytics.SuccessfulLoginEvent
import com.brarilia.brarilia.authentication.viewmodel.ViewModelCoroutineAction
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.base.dialog.AnimatedSuccessDialogFragment
import com.brarilia.brarilia.base.dialog.DialogSuccessFragment
import com.brarilia.brarilia.base.dialog.FailureDialogFragment
import com.brarilia.brarilia.base.dialog.TryAgainDialogFragment
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardLoadingState
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardSuccessState
import com.brarilia.brarilia.card.viewmodel.state.CardStateBase
import com.brarilia.brarilia.card.viewmodel.state.CardStateLoaded
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.data.payment.methods.local.PaymentMethodsDao_Impl
import com.brarilia.brarilia.databinding.FleetInfoSectionBinding
import com.brarilia.brarilia.deeplink.AppLinksActivity
import com.brarilia.brarilia.domain.applinks.AppLinkEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodUseCase
import com.brarilia.brarilia.extensions.ClearOnDestroyProperty
import com.brarilia.brarilia.extensions.TruckStopMapCallback
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.adapter.actions.WeighStationAction
import com.brarilia.brarilia.fuelsearch.event.ClearSearchEvent
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelViewHelper
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.FuelRouteSearchLambda
import com.brarilia.brarilia.invitationaccepted.fragment.InvitationAcceptedFragment
import com.brarilia.brarilia.invite.model.InvitationUIModel
import com.brarilia.brarilia.loadboard.SubmitQuoteActivity
import com.brarilia.brarilia.loadboard.dialog.EmailDialog
import com.brarilia.brarilia.loadboard.fragment.LoadBoardNavFragment
import com.brarilia.brarilia.loadboard.state.BookingErrorState
import com.brarilia.brarilia.loadboard.state.BookingIntentState
import com.brarilia.brarilia.loadboard.state.BookingLoadingState
import com.brarilia.brarilia.loadboard.state.BookingState
import com.brarilia.brarilia.location.dialog.LocationExplainerDialog
import com.brarilia.brarilia.location.dialog.LocationPermissionDialog
import com.brarilia.brarilia.location.dialog.LocationRequiredExplainerFragment
import com.brarilia.brarilia.location.dialog.MapLocationRequiredDialog
import com.brarilia.brarilia.location.dialog.UnlockDealsDialogFragment
import com.brarilia.brarilia.login.BaseMagicLinkActivity
import com.brarilia.brarilia.login.MagicLinkLoginActivity
import com.brarilia.brarilia.login.MagicLinkSentEmailActivity
import com.brarilia.brarilia.login.MagicLinkSentTextActivity
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.login.fragment.AuthBaseFragment
import com.brarilia.brarilia.login.fragment.ForgotPasswordFragment
import com.brarilia.brarilia.login.fragment.SignInFragment
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.login.viewmodel.state.ContinueState
import com.brarilia.brarilia.login.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.login.viewmodel.state.InvalidIdentifierState
import com.brarilia.brarilia.login.viewmodel.state.LoginEvent
import com.brarilia.brarilia.login.viewmodel.state.LoginLoadingState
import com.brarilia.brarilia.login.viewmodel.state.LoginSentState
import com.brarilia.brarilia.login.viewmodel.state.LoginSuccessState
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetCompleteState
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetSendingState
import com.brarilia.brarilia.login.viewmodel.state.TwoFactorErrorState
import com.brarilia.brarilia.login.viewmodel.state.ViewEffect
import com.brarilia.brarilia.login.viewmodel.state.ViewState
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import com.brarilia.brarilia.onboarding.paymentselector.OnboardingPaymentSelectorFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSuccessFragment
import com.brarilia.brarilia.parking.fragment.UpdateParkingFragment
import com.brarilia.brarilia.parking.state.LoadingState
import com.brarilia.brarilia.parking.state.ParkingState
import com.brarilia.brarilia.parking.state.UpdateErrorState
import com.brarilia.brarilia.parking.state.UpdateSuccessState
import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.rewards.RedeemConfirmationDialog
import com.brarilia.brarilia.rewards.RedeemRewardsActivity
import com.brarilia.brarilia.rewards.adapter.RedemptionOptionItem
import com.brarilia.brarilia.route.RouteSettingsActivity
import com.brarilia.brarilia.route.adapter.RouteSearchAdapter
import com.brarilia.brarilia.route.adapter.SelectionAction
import com.brarilia.brarilia.route.model.RouteSearchItem
import com.brarilia.brarilia.route.viewmodel.state.RouteDefaultState
import com.brarilia.brarilia.route.viewmodel.state.RouteEvent
import com.brarilia.brarilia.route.viewmodel.state.RouteSavedState
import com.brarilia.brarilia.route.viewmodel.state.RouteTruckDetailsState
import com.brarilia.brarilia.share.action.EmailShareAction
import com.brarilia.brarilia.share.action.SmsShareHelper
import com.brarilia.brarilia.spendaccount.SpendAccountDashboardFragment
import com.brarilia.brarilia.widget.SnackbarBuilder
import com.pelleza.link.result.LinkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shared callback whose behaviour is chosen by [branch]; [target] is the object the callback acts on.
 */
@Suppress("UNCHECKED_CAST")
public class CallbackDispatcher(
    public val `target`: Any?,
    public val `branch`: Int
) : Function1<Any?, Any?> {
    /**
     * The casts happen inside the chosen case, so a `target` or `p1` of the wrong type fails with
     * ClassCastException when the callback fires, not when the dispatcher is built.
     */
    public override fun invoke(p1: Any?): Any? {
        // Any value outside 0 to 28, including negatives, reaches the `else` case, which expects a
        // SpendAccountDashboardFragment as target.
        when (`branch`) {
            0 -> {
                val result = `target` as CheckoutViewModel
                val reservation = p1 as ReservationUiModel
                // A reservation whose entity is not ready to be redeemed is ignored entirely: it
                // is not confirmed and `saving` is not changed.
                if (reservation.entity.readyToBeRedeemed()) {
                    result.confirmReservation(reservation)
                    // The flag is set only after confirmReservation has returned, so the call
                    // itself runs while `saving` still holds its earlier value.
                    result.saving = true
                }
                return Unit
            }
            1 -> {
                val result = `target` as FleetInfoSectionBinding
                val time = p1 as String
                // The formatted time is inserted as the format argument of the
                // unlocked-description string, replacing whatever description text was shown
                // before.
                result.descriptionText.text = result.root.getFormattedString(R.string.title_purchase_lock_unlocked_description, time)
                return Unit
            }
            2 -> {
                val result = `target` as PaymentMethodsDao_Impl
                val _connection = p1 as SQLiteConnection
                // Hands the DAO and the open connection to the static `execute` helper and returns
                // its value unchanged, so the caller gets whatever that query produces.
                return PaymentMethodsDao_Impl.execute(result, _connection)
            }
            3 -> {
                val result = `target` as Result<List<PaymentMethodEntity>>
                val item = p1 as PaymentMethodEntity
                // Returns the result of isSamePaymentMethod for this loaded result and this item,
                // unchanged, so the callback acts as a predicate over items.
                return GetPaymentMethodUseCase.isSamePaymentMethod(result, item)
            }
            4 -> {
                val result = `target` as TruckStopMapCallback
                val e = p1 as Exception
                // A ResolvableApiException can start the Play services resolution flow, so it is
                // wrapped in a LocationRequestResolver. Any other exception makes the callback
                // receive null, which gives it no way to resolve the failure.
                if (e is ResolvableApiException) {
                    result.invoke(LocationRequestResolver(e))
                } else result.invoke(null)
                return Unit
            }
            5 -> {
                val result = `target` as ClearOnDestroyProperty
                // A null owner registers nothing, so the property is only tied to a lifecycle when
                // a real owner arrives.
                val owner = p1 as LifecycleOwner?
                owner?.lifecycle?.addObserver(result)
                return Unit
            }
            6 -> {
                val result = `target` as DrawerSectionController
                // Casts the controller's fragment to FindFuelFragment; if its mapControlsSection
                // is null, the weigh station is not shown and nothing else happens.
                val it = p1 as WeighStationAction
                if (it is WeighStationAction) {
                    (result.fragment as FindFuelFragment).mapControlsSection?.showWeighStationDelayed(it.weighStation)
                }
                return Unit
            }
            7 -> {
                val result = `target` as FindFuelViewHelper
                // A null event ends in NoWhenBranchMatchedException instead of reaching the
                // permission check below.
                val it = p1 as ClearSearchEvent?
                if (it == null) {
                    throw NoWhenBranchMatchedException()
                }
                // With no route search section, the event is consumed without any further work.
                val section = result.fragment.routeSearchSection
                if (section != null) {
                    val fragment = section.fragment as FindFuelFragment
                    // The check runs only on API 29 (Q) and above, where background location is a
                    // separate permission. If it is already granted, nothing is launched.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !fragment.isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled
                        // when the fragment's lifecycle is destroyed.
                        fragment.lifecycleScope.launch(
                            block = ViewModelCoroutineAction(fragment, section, null, 9) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                return Unit
            }
            8 -> {
                val result = `target` as FindFuelViewModel
                val route = p1 as Pair<*, *>
                // Adding Dispatchers.IO to viewModelScope's context replaces its main dispatcher
                // while keeping its Job, so the route search runs on IO threads and is cancelled
                // with the view model. The liveData block starts only once the returned LiveData
                // has an active observer.
                return liveData(
                    result.viewModelScope.coroutineContext + Dispatchers.IO,
                    block = FuelRouteSearchLambda(route, result, null) as suspend LiveDataScope<Any?>.() -> Unit
                )
            }
            9 -> {
                val result = `target` as InvitationAcceptedFragment
                val companyTag = p1 as String
                // A fragment with no context, for example one that is detached, sends nothing.
                val context = result.context
                if (context != null) {
                    // The invitation is read from the arguments under "invitation"; if it is
                    // missing, no message is built or sent.
                    val invitation = result.arguments?.getParcelable<InvitationUIModel>("invitation")
                    if (invitation != null) {
                        val email = invitation.email
                        val number = invitation.phone

                        // The message combines the invitee's name, the company tag passed in and
                        // an app link URL built for the FindFuel definition.
                        val message = result.getString(
                            R.string.title_invitation_accepted_sms,
                            invitation.name,
                            companyTag,
                            AppLinksActivity.buildUrl(context, AppLinkEntity.FindFuel.getDefinition())
                        )

                        // The phone number takes priority. With phone "" and an email set, the
                        // email path runs; with both blank, nothing is sent.
                        when {
                            !number.isNullOrBlank() -> {
                                // When no SMS app is available, the email address is not tried as
                                // a fallback; the install-SMS string resource goes to `c.S`
                                // instead.
                                if (SmsShareHelper.isSmsAvailable(context)) {
                                    SmsShareHelper.shareMessage(message, null, number, context)
                                } else {
                                    androidx.media3.common.audio.c.S(
                                        result.viewBinding,
                                        R.string.title_install_sms_application
                                    )
                                }
                            }

                            !email.isNullOrBlank() -> {
                                // The email is only sent when some email app is available;
                                // otherwise the install-email string resource goes to `c.S`.
                                if (EmailShareAction.isAvailable(context)) {
                                    EmailShareAction.shareEmail(context = context, message = message, emailAddress = email)
                                } else {
                                    androidx.media3.common.audio.c.S(
                                        result.viewBinding,
                                        R.string.title_install_email_application
                                    )
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val result = `target` as SubmitQuoteActivity
                val it = p1 as BookingState
                // Each booking state first sets the progress loader: loading shows it, and both
                // the intent and error states hide it before showing their dialog.
                when (it) {
                    is BookingLoadingState -> result.binding.progressLoader.setVisible()

                    is BookingIntentState -> {
                        result.binding.progressLoader.setGone()
                        // The booking intent is stored on the activity before the dialog is shown,
                        // so it is already set by the time the dialog reports back through its
                        // callback, which is the activity.
                        result.bookingIntent = it.intent
                        val dialog = AnimatedSuccessDialogFragment()
                        val bundle = Bundle()
                        // The dialog gets its title and description as string resource IDs under
                        // the plain keys "title-id" and "description-id".
                        bundle.putInt("title-id", R.string.title_quote_sent)
                        bundle.putInt("description-id", R.string.description_quote_sent)
                        dialog.arguments = bundle
                        dialog.callback = result
                        dialog.show(result.supportFragmentManager, "AnimatedSuccessFullScreenDialog")
                    }

                    is BookingErrorState -> {
                        result.binding.progressLoader.setGone()
                        // The failure dialog gets only a description ID, and the activity becomes
                        // its listener so a retry comes back to the activity.
                        val dialog = TryAgainDialogFragment()
                        val bundle = Bundle()
                        bundle.putInt("description-id", R.string.description_couldnt_send_quote)
                        dialog.arguments = bundle
                        dialog.listener = result
                        dialog.show(result.supportFragmentManager, "TryAgainFullScreenDialog")
                    }
                }
                return Unit
            }
            11 -> {
                val result = `target` as EmailDialog
                val state = p1 as AccountSessionState
                // Only SessionStarted updates the user; any other session state leaves the
                // previously stored user in place.
                when (state) {
                    is AccountSessionState.SessionStarted -> result.user = state.user
                    else -> Unit
                }
                return Unit
            }
            12 -> {
                val result = `target` as LoadBoardNavFragment
                val it = p1 as Boolean
                // True puts the bookings fragment into fragment_container_view; false puts the
                // quotes fragment there. Both go through the same `i.Z` call.
                if (it) {
                    com.facebook.appevents.codeless.i.Z(
                        result,
                        R.id.fragment_container_view,
                        result.bookingsFragment.value
                    )
                } else {
                    com.facebook.appevents.codeless.i.Z(
                        result,
                        R.id.fragment_container_view,
                        result.quotesFragment.value
                    )
                }
                return Unit
            }
            13 -> {
                val result = `target` as LocationPermissionDialog
                val intentSenderRequest = p1 as IntentSenderRequest?
                if (intentSenderRequest != null) {
                    result.intentSenderLauncher?.launch(intentSenderRequest)
                } else {
                    result.listener?.setSectionVisible(false)
                    result.dismiss()
                }
                return Unit
            }
            14 -> {
                val result = `target` as LocationExplainerDialog
                val intentSenderRequest = p1 as IntentSenderRequest?
                if (intentSenderRequest != null) {
                    result.intentSenderLauncher?.launch(intentSenderRequest)
                } else {
                    result.listener?.onAllowClicked()
                }
                return Unit
            }
            15 -> {
                val result = `target` as LocationRequiredExplainerFragment
                val intentSenderRequest = p1 as IntentSenderRequest?
                if (intentSenderRequest != null) {
                    result.intentSenderLauncher?.launch(intentSenderRequest)
                }
                return Unit
            }
            16 -> {
                val result = `target` as MapLocationRequiredDialog
                val intentSenderRequest = p1 as IntentSenderRequest?
                if (intentSenderRequest != null) {
                    result.settingsLauncher?.launch(intentSenderRequest)
                }
                return Unit
            }
            17 -> {
                val result = `target` as UnlockDealsDialogFragment
                val intentSenderRequest = p1 as IntentSenderRequest?
                if (intentSenderRequest != null) {
                    result.intentSenderLauncher?.launch(intentSenderRequest)
                } else {
                    result.navigateToOnboarding()
                }
                return Unit
            }
            18 -> {
                val result = `target` as MagicLinkLoginActivity
                val it = p1 as ViewState
                // Each login view state drives the loading overlay, navigation or error display on
                // the magic link login screen.
                when (it) {
                    is LoginLoadingState -> { result.viewBinding.loadingLayout.root.setVisible() }
                    is LoginSentState -> {
                        result.viewBinding.loadingLayout.root.setGone()
                        // The email toggle decides how the single input field is treated. The same
                        // field's value is sent under "email" to the email-sent screen, or under
                        // "phone_number" to the text-sent screen.
                        if (result.viewBinding.emailToggle.isChecked) {
                            val identifier = androidx.work.impl.model.f.u(result.viewBinding.textInputEmail, true)
                            val intent = Intent(result, MagicLinkSentEmailActivity::class.java)
                            intent.putExtra("email", identifier)
                            result.startActivity(intent)
                        } else {
                            val identifier = androidx.work.impl.model.f.u(result.viewBinding.textInputEmail, true)
                            val intent = Intent(result, MagicLinkSentTextActivity::class.java)
                            intent.putExtra("phone_number", identifier)
                            result.startActivity(intent)
                        }
                    }
                    is ErrorMessageState -> {
                        // The loader is hidden before the snackbar shows the error message carried
                        // by the state.
                        result.viewBinding.loadingLayout.root.setGone()
                        SnackbarBuilder.showSnackbarWithMessage(
                            view = result.viewBinding.root,
                            activity = result,
                            message = it.message
                        )
                    }
                    is InvalidIdentifierState -> {
                        // The error text follows the toggle: wrong-email when it is checked,
                        // wrong-phone-number otherwise. It is shown on the input field with its
                        // error display enabled.
                        val error = if (result.viewBinding.emailToggle.isChecked) result.getString(R.string.warning_wrong_email)
                        else result.getString(R.string.warning_wrong_phone_number)
                        result.viewBinding.textInputEmail.apply {
                            isErrorEnabled = true
                            setError(error)
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val result = `target` as BaseMagicLinkActivity
                val it = p1 as ViewState
                // The base magic link screen only toggles the loader and shows errors.
                // LoginSentState starts no activity here, and InvalidIdentifierState is ignored.
                when (it) {
                    is LoginLoadingState -> {
                        result.viewBinding.loadingLayout.root.setVisible()
                    }
                    is LoginSentState -> {
                        result.viewBinding.loadingLayout.root.setGone()
                    }
                    is ErrorMessageState -> {
                        result.viewBinding.loadingLayout.root.setGone()
                        SnackbarBuilder.showSnackbarWithMessage(
                            view = result.viewBinding.root,
                            activity = result,
                            message = it.message
                        )
                    }
                    is InvalidIdentifierState -> {
                    }
                }
                return Unit
            }
            20 -> {
                val result = `target` as SignInActivity
                val fragment = p1 as Fragment
                // Only AuthBaseFragment instances get the activity as their loginActionsDelegate;
                // any other fragment passes through untouched.
                if (fragment is AuthBaseFragment) {
                    fragment.loginActionsDelegate = result
                }
                return Unit
            }
            21 -> {
                val result = `target` as ForgotPasswordFragment
                val viewState = p1 as ViewEffect
                val sendingView = result.binding.sendingLayout.root
                // The sending overlay is visible while the reset request is in flight.
                when (viewState) {
                    is PasswordResetSendingState -> {
                        sendingView.visibility = View.VISIBLE
                    }
                    is PasswordResetCompleteState -> {
                        // On completion, the analytics event is tracked before the overlay is
                        // hidden and the success dialog appears. The fragment becomes the dialog's
                        // dismiss listener.
                        result.analyticsTracker.value.track(SubmitPasswordReset)
                        sendingView.visibility = View.GONE
                        DialogSuccessFragment.newInstance(
                            descriptionId = R.string.description_reset_password_email_sent,
                            imageId = R.drawable.ic_email_success
                        ).run {
                            dismissListener = result
                            show(result.childFragmentManager, "DefaultSuccessDialog")
                        }
                    }
                }
                return Unit
            }
            22 -> {
                val result = `target` as SignInFragment
                val state = p1 as LoginEvent
                val section = result.binding.section
                when (state) {
                    is ContinueState -> {
                        val emailEditText = section.emailInput.editText
                        if (emailEditText != null) {
                            // Both the email and password fields lose focus and the keyboard is
                            // hidden. A missing EditText is skipped.
                            clearFocusAndHideKeyboard(emailEditText, false)
                        }
                        val passwordEditText = section.passwordInput.editText
                        if (passwordEditText != null) {
                            clearFocusAndHideKeyboard(passwordEditText, false)
                        }
                        // Disabling clicks means a second tap cannot start another login while the
                        // loading overlay is shown. The success and error states turn clicks back
                        // on.
                        result.binding.loginButton.isClickable = false
                        result.binding.section.loadingLayout.root.setVisible()
                    }
                    is LoginSuccessState -> {
                        result.binding.section.loadingLayout.root.setGone()
                        result.binding.loginButton.isClickable = true
                        result.analytics.value.track(SuccessfulLoginEvent)
                        val user = state.user
                        val callbacks = result.callbacks
                        if (callbacks != null) {
                            // The callbacks object is cast to SignInActivity, so callbacks of any
                            // other type throw here. The user is identified in analytics before
                            // RESULT_OK is set and the activity finishes.
                            val activity = callbacks as SignInActivity
                            activity.analytics.value.identify(user)
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                        val viewModel = result.loginViewModel.value
                        // The follow-up runs in GlobalScope, so it is not cancelled when this
                        // fragment or its activity finishes.
                        GlobalScope.launch(
                            block = SuspendCallbackDispatcher(viewModel, null, 8) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    is TwoFactorErrorState -> {
                        result.binding.section.loadingLayout.root.setGone()
                        result.binding.loginButton.isClickable = true
                        val message = state.message
                        when {
                            // The check is a case-sensitive substring match on the server message.
                            // A match shows the fixed bad-login string with an icon; any other
                            // message is shown verbatim in a plain failure dialog.
                            message.contains("user credentials are invalid") -> {
                                FailureDialogFragment.newInstanceWithIcon(
                                    message = R.string.message_bad_login
                                ).show(result.childFragmentManager, "DefaultFailureDialog")
                            }
                            else ->
                                FailureDialogFragment.newInstance(0, message)
                                    .show(result.childFragmentManager, "DefaultFailureDialog")
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            23 -> {
                val result = `target` as PaymentSelectorActivity
                val fragment = p1 as Fragment
                // The first matching type wins, so a fragment that is an instance of more than one
                // listed type only gets the first assignment. Unlisted fragments are ignored.
                when (fragment) {
                    is PaymentSelectorSuccessFragment -> fragment.listener = result
                    is OnboardingPaymentSelectorFragment -> fragment.paymentSelectorState = result
                    is PaymentSelectorFragment -> fragment.navigator = result
                    is LocationRequiredExplainerFragment -> fragment.listener = result
                    is LocationExplainerDialog -> fragment.listener = result
                }
                return Unit
            }
            24 -> {
                val result = `target` as UpdateParkingFragment
                val it = p1 as ParkingState
                when (it) {
                    // LoadingState is matched by equality rather than by type, and it only shows
                    // the overlay.
                    LoadingState -> {
                        result.binding.loadingLayout.root.setVisible()
                    }
                    is UpdateSuccessState -> {
                        result.binding.loadingLayout.root.setGone()
                        val analytics = result.analytics.value
                        // If the arguments are missing or hold no "source", the analytics source
                        // defaults to TruckStopDetails.
                        val source = result.arguments?.getParcelable<Source>("source")
                            ?: Source.TruckStopDetails
                        // The analytics parameters are the truck stop id, the submitted status
                        // converted by EventParams, and the source's value.
                        val params = mapOf(
                            "truck stop id" to it.id,
                            "status submitted" to EventParams.parkingStatusValue(it.status),
                            "submit source" to source.value
                        )
                        analytics.track(GenericEvent(1, null, "Parking information submitted", params))
                        // After a successful submit, this fragment is dismissed first, then its
                        // callback's dismiss is called if a callback is set.
                        result.dismiss()
                        result.callback?.dismiss()
                    }
                    is UpdateErrorState -> {
                        result.binding.loadingLayout.root.setGone()
                        // An update error hides the loader and passes the state's message with the
                        // binding to `c.T`; the fragment stays open.
                        androidx.media3.common.audio.c.T(result.binding, it.message)
                    }
                }
                return Unit
            }
            25 -> {
                val result = `target` as AddPaymentMethodFragment
                val message = p1 as LinkError?
                if (message != null) {
                    // Any non-null LinkError leads to the general error title, whatever its
                    // contents; null is ignored.
                    androidx.media3.common.audio.c.Q(result, R.string.title_general_error)
                }
                return Unit
            }
            26 -> {
                val result = `target` as RedeemRewardsActivity
                val it = p1 as RedemptionOptionItem
                when (it) {
                    is RedemptionOptionItem -> {
                        val dialog = RedeemConfirmationDialog()
                        val bundle = Bundle()
                        // The chosen option is put in the arguments under "redeemOption", and the
                        // activity listens for the confirmation.
                        bundle.putParcelable("redeemOption", it.option)
                        dialog.arguments = bundle
                        dialog.listener = result
                        dialog.show(result.supportFragmentManager, "RedeemPointsConfirmationDialog")
                    }
                }
                return Unit
            }
            27 -> {
                val result = `target` as RouteSettingsActivity
                val it = p1 as RouteEvent
                // Saved and truck-details states both open trip_preferences, and the default state
                // opens truck_details. Because this `when` is used as a value, the compiler
                // requires these cases to cover every RouteEvent.
                val destination = when (it) {
                    is RouteSavedState, is RouteTruckDetailsState -> R.id.trip_preferences
                    RouteDefaultState -> R.id.truck_details
                }
                // The safe cast turns a missing or non-NavHostFragment into null, and then no
                // navigation happens.
                val navHostFragment = result.supportFragmentManager
                    .findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                navHostFragment?.navController?.navigate(destination, null)
                return Unit
            }
            28 -> {
                val result = `target` as RouteSearchAdapter
                val m = p1 as ValueAction<RouteSearchItem>
                // The search from the selected item is wrapped in a SelectionAction and forwarded;
                // with no sectionHandler set, the selection is dropped.
                result.sectionHandler?.invoke(SelectionAction(m.value.search))
                return Unit
            }
            else -> {
                val result = `target` as SpendAccountDashboardFragment
                val it = p1 as CardStateBase
                // CardStateLoaded hides the loader and shows the card-not-activated failure
                // dialog; ActivateCardSuccessState shows the success dialog instead.
                when (it) {
                    is ActivateCardLoadingState -> {
                        result.binding.loadingLayout.root.setVisible()
                    }
                    is ActivateCardSuccessState -> {
                        result.binding.loadingLayout.root.setGone()
                        DialogSuccessFragment.newInstance(
                            R.string.title_tap_manage_card,
                            R.string.title_card_activated
                        ).show(result.childFragmentManager, "DefaultFailureDialog")
                    }
                    is CardStateLoaded -> {
                        result.binding.loadingLayout.root.setGone()
                        FailureDialogFragment.newInstanceWithIcon(
                            R.string.message_try_again_or_call_support,
                            titleId = R.string.title_card_not_activated
                        ).show(result.childFragmentManager, "DefaultFailureDialog")
                    }
                }
                // flush runs after every card state, including the loading state, once the views
                // have been updated.
                result.spendAccountViewModel.flush()
                return Unit
            }
        }
    }
}
