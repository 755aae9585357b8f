// Out of the build (listed in out-of-build.txt): the rest of CallbackDispatcher (CallbackDispatcher.kt
// holds cases 0-11). Cases 12-28 and else are Stripe's
// own lambdas (Link, customer sheet, PaymentSheet's manage and form screens, Financial Connections)
// that R8 merged into the same class; nothing of the app builds them and no stand-in holds their types.
package com.brarilia.brarilia.spendaccount.accountmanager
import androidx.activity.result.IntentSenderRequest
import androidx.compose.material.i3
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ClickEdit
import com.brarilia.brarilia.analytics.DeleteBeneOwner
import com.brarilia.brarilia.analytics.DownloadStatement
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.analytics.ViewApplicationSubmittedEvent
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.databinding.FragmentMsaAddAnotherOwnerBinding
import com.brarilia.brarilia.deeplink.extension.navigate
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showWithFade
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.spendaccount.onboarding.MsaApplicationSubmissionFragment
import com.brarilia.brarilia.spendaccount.onboarding.MsaApplicationSummaryFragment
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountOnboardingListener
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountApplicationFragment
import com.brarilia.brarilia.spendaccount.onboarding.adapter.ItemWrapper
import com.brarilia.brarilia.spendaccount.onboarding.adapter.MsaOwnerAdapter
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OnboardingAdapterItem
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OnboardingListItem
import com.brarilia.brarilia.spendaccount.model.OwnerSummary
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerActionRow
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerEditAction
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerEditRow
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerNoteEntry
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerNoteRow
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerSectionRow
import com.brarilia.brarilia.spendaccount.onboarding.adapter.StatementItem
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaCardShippingFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaManageOwnersFragment
import com.brarilia.brarilia.spendaccount.viewModel.AddressFormEvent
import com.brarilia.brarilia.spendaccount.viewModel.ApplicationSubmittedLambda
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerLambda
import com.brarilia.brarilia.spendaccount.viewModel.BusinessInfoFormEvent
import com.brarilia.brarilia.spendaccount.viewModel.BusinessStepAction
import com.brarilia.brarilia.spendaccount.viewModel.CardCustomizationAction
import com.brarilia.brarilia.spendaccount.viewModel.CardShippingAction
import com.brarilia.brarilia.spendaccount.viewModel.ConfirmStepAction
import com.brarilia.brarilia.spendaccount.viewModel.DownloadStatementLambda
import com.brarilia.brarilia.spendaccount.viewModel.ExtraOwnerAction
import com.brarilia.brarilia.spendaccount.viewModel.FailedState
import com.brarilia.brarilia.spendaccount.viewModel.LoadOwnersAction
import com.brarilia.brarilia.spendaccount.viewModel.LoadSummaryAction
import com.brarilia.brarilia.spendaccount.viewModel.LoadingAction
import com.brarilia.brarilia.spendaccount.viewModel.OwnerInfoLoadAction
import com.brarilia.brarilia.spendaccount.viewModel.OwnerStepAction
import com.brarilia.brarilia.spendaccount.viewModel.ProductSelectionAction
import com.brarilia.brarilia.spendaccount.viewModel.RedirectingToState
import com.brarilia.brarilia.spendaccount.viewModel.ReviewStepAction
import com.brarilia.brarilia.spendaccount.viewModel.ShippingStepAction
import com.brarilia.brarilia.spendaccount.viewModel.SignatureAction
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountEventBase
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountReadyState
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountViewModelState
import com.brarilia.brarilia.spendaccount.viewModel.SuccessState
import com.brarilia.brarilia.splash.SplashActivity
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteGeofence
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.RouteTriggerTracker
import com.brarilia.brarilia.weighstations.activity.WeighStationUpdatesHistoryActivity
import com.brarilia.brarilia.weighstations.adapter.model.Update
import com.brarilia.brarilia.weighstations.fragment.WeighStationsBackgroundLocationExplainerFullScreenDialog
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationEmptyState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationErrorState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationHistoryState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationHistorySuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationLoadingState
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.b1
import com.stripe.android.customersheet.z0
import com.stripe.android.financialconnections.model.FinancialConnectionsSession
import com.stripe.android.link.LinkAccountUpdate
import com.stripe.android.link.LinkActivity
import com.stripe.android.link.LinkActivityResult
import com.stripe.android.link.ui.inline.UserInput
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.link.x
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentelement.embedded.manage.u
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResponseInternal
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            12 -> {
                val host = p1 as com.stripe.android.view.c
                target as com.stripe.android.r0
                return com.stripe.android.h0(host)
            }

            13 -> {
                val key = p1 as String
                target as JSONObject
                // Returns the key paired with the value's string form. JSONObject.get throws
                // JSONException for a missing key, and a JSON null becomes the string "null".
                return (key to target.get(key).toString())
            }

            14 -> {
                val sheetValue = p1 as i3
                target as CustomerSheetActivity
                // Returns whether the sheet may move to the requested value. Any value other than
                // Hidden is allowed.
                if (sheetValue == i3.Hidden) {
                    val viewModel = target.t()
                    when (val currentState = viewModel.D.b.invoke() as b1) {
                        is com.stripe.android.customersheet.y0,
                        is com.stripe.android.customersheet.a1,
                        is z0,
                        -> {}

                        is com.stripe.android.customersheet.x0 -> {
                            // For an x0 state with method code "us_bank_account" and a non-null u,
                            // the hide is refused. Every x0 screen in the stack is copied with one
                            // flag changed instead.
                            if (currentState.c == "us_bank_account" && currentState.u != null) {
                                viewModel.C.update { screens ->
                                    screens.map { screen ->
                                        if (screen is com.stripe.android.customersheet.x0) {
                                            com.stripe.android.customersheet.x0.c(
                                                screen,
                                                null, null, null, null, null, false, false, null, null, false, null,
                                                null, false, true, null, 917503,
                                            )
                                        } else {
                                            screen
                                        }
                                    }
                                }
                                // False keeps the sheet from hiding.
                                return false
                            }
                        }
                    }
                }
                return true
            }

            15 -> {
                val brand = p1 as com.stripe.android.model.o
                target as com.stripe.android.customersheet.v0
                target.y.d(
                    com.stripe.android.customersheet.analytics.b(
                        com.stripe.android.customersheet.analytics.a.Edit,
                        brand,
                    ),
                )
            }

            16 -> {
                target as LinkActivity
                // With no view model there is nothing to report, and the callback does nothing.
                val viewModel = target.h
                if (viewModel != null) {
                    val linkAccountUpdate: LinkAccountUpdate = com.stripe.android.link.account.h0.a(viewModel.r)
                    // Dismissing reports a cancelled result that still carries the current account
                    // update.
                    viewModel.d(LinkActivityResult.Canceled(linkAccountUpdate))
                }
            }

            17 -> {
                target as x
                return (target.q as com.stripe.android.link.injection.a).a().a
            }

            18 -> {
                val signUpState = p1 as com.stripe.android.link.ui.signup.g
                target as com.stripe.android.link.ui.inline.h
                target.I.value = null
                target.x.update { value ->
                    val current = value as com.stripe.android.link.ui.inline.k
                    val input: UserInput? =
                        when (signUpState.ordinal) {
                            0, 1 -> current.a_3
                            2 -> target.c(
                                target.F.b.invoke() as String,
                                target.G.b.invoke() as String,
                                target.H.b.invoke() as String,
                                current.l,
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    com.stripe.android.link.ui.inline.k.a(current, input, false, false, signUpState, 3070)
                }
            }

            19 -> {
                val state = p1 as VerificationViewState
                val error = target as Throwable?
                val isProcessing = state.d && error == null
                val errorMessage =
                    if (error != null) {
                        com.stripe.android.link.utils.b.a(error)
                    } else {
                        null
                    }
                return VerificationViewState.a(
                    state,
                    false,
                    errorMessage,
                    false,
                    isProcessing,
                    2019,
                )
            }

            20 -> {
                val paymentSelection = p1 as PaymentSelection
                target as com.stripe.android.paymentelement.embedded.form.o
                target.d.a(paymentSelection)
            }

            21 -> {
                target as ManageActivity
                // p.b is sent only when g() on the current state is false.
                if (!(target.u().c.value as u).g()) {
                    target.u().a(com.stripe.android.paymentelement.embedded.manage.p.b)
                }
            }

            22 -> {
                val state = p1 as ManageScreenInteractor.State
                target as com.stripe.android.paymentelement.embedded.manage.s
                return state.topBarState(target.a_3)
            }

            23 -> {
                val intent = p1 as StripeIntent
                target as FinancialConnectionsSession
                val data =
                    CollectBankAccountResponseInternal.USBankAccountData(
                        target,
                    )
                return CollectBankAccountResponseInternal(
                    intent,
                    data,
                    null,
                )
            }

            24 -> {
                val host = p1 as com.stripe.android.view.c
                target as com.stripe.android.payments.core.authentication.threeds2.i
                val launcher = target.e
                // An existing launcher is preferred, and host is used only when e is null.
                return if (launcher != null) {
                    com.stripe.android.payments.core.authentication.threeds2.o(launcher)
                } else {
                    com.stripe.android.payments.core.authentication.threeds2.n(host)
                }
            }

            25 -> {
                val host = p1 as com.stripe.android.view.c
                target as dagger.a<*>
                val launcher =
                    (target.get() as com.stripe.android.payments.core.authentication.a).f
                // The launcher from the injected object is preferred, and host is used only when
                // that is null.
                return if (launcher != null) {
                    com.stripe.android.h0(launcher)
                } else {
                    com.stripe.android.h0(host)
                }
            }

            26 -> {
                val completionState = p1 as CvcCompletionState
                // Each screen case returns a new screen built from the current one and the new
                // state.
                return PaymentSheetScreen.CvcRecollection.a(
                    target as PaymentSheetScreen.CvcRecollection,
                    completionState,
                )
            }

            27 -> {
                val state = p1 as ManageScreenInteractor.State
                return PaymentSheetScreen.ManageSavedPaymentMethods.a(
                    target as PaymentSheetScreen.ManageSavedPaymentMethods,
                    state,
                )
            }

            28 -> {
                val state = p1 as SelectSavedPaymentMethodsInteractor.State
                return PaymentSheetScreen.SelectSavedPaymentMethods.a(
                    target as PaymentSheetScreen.SelectSavedPaymentMethods,
                    state,
                )
            }

            else -> {
                val item = p1 as DisplayableSavedPaymentMethod
                return DefaultManageScreenInteractor.Companion.c(
                    target as SavedPaymentMethodMutator,
                    item,
                )
            }
        }
        return Unit
    }
}
