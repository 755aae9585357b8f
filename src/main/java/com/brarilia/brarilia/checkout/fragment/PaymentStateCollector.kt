/*
 * Turns each payment ViewState into changes on the owning PaymentFlowFragment: view toggles,
 * screen resets, rendered destinations, warning dialogs, toasts, analytics and launched
 * activities. It keeps no state of its own; every branch reads or changes the fragment, its
 * binding, view model, analytics or pusherManager. On the success paths, the pay button is reset,
 * then the next destination is rendered, then pusherManager is subscribed with the state's user
 * id. Error paths reset the screen or show an error fallback, a bank warning dialog or a toast. A
 * state that matches no branch leaves the screen as it is.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.FacebookPurchaseEvent
import com.brarilia.brarilia.analytics.ViewContactSupportPromptScreen
import com.brarilia.brarilia.checkout.event.CheckoutDismissed
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.event.CheckoutEventStop
import com.brarilia.brarilia.checkout.viewmodel.state.AchLimitState
import com.brarilia.brarilia.checkout.viewmodel.state.AuthenticationSectionShown
import com.brarilia.brarilia.checkout.viewmodel.state.CartItemSelected
import com.brarilia.brarilia.checkout.viewmodel.state.DriverBlacklistedState
import com.brarilia.brarilia.checkout.viewmodel.state.GPayVerificationFailedEvent
import com.brarilia.brarilia.checkout.viewmodel.state.ItemSelectionChanged
import com.brarilia.brarilia.checkout.viewmodel.state.LoadingState2
import com.brarilia.brarilia.checkout.viewmodel.state.MicroDepositFailedState
import com.brarilia.brarilia.checkout.viewmodel.state.NetworkMismatchState
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodMissingState
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodUpdateState
import com.brarilia.brarilia.checkout.viewmodel.state.PhoneNotVerifiedState
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationForUser
import com.brarilia.brarilia.checkout.viewmodel.state.ToastState
import com.brarilia.brarilia.checkout.viewmodel.state.ViewState
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.extensions.widget.invisible
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog
import com.brarilia.brarilia.verification.CustomerSupportVerificationActivity
import com.brarilia.brarilia.verification.RequestVerificationCodeActivity

import com.brarilia.brarilia.extensions.showToast

internal class PaymentStateCollector(private val fragment: PaymentFlowFragment) {

    suspend operator fun invoke(state: ViewState) {
        when (state) {
            is LoadingState2 -> {
                // While payment is in progress, the dialog cannot be dismissed. The pay, back and
                // get-fuel-code buttons are made invisible, which keeps their layout space, and
                // the progress bar appears.
                fragment.isCancelable = false
                val binding = fragment.viewBinding.sectionBrariliaPayReservation
                val paySafeButton = binding.buttonBrariliaPay
                paySafeButton.invisible()
                val progressBar = binding.progressBrariliaPay
                progressBar.visible()
                fragment.viewBinding.sectionBrariliaPayReservation.buttonBack.invisible()
                fragment.viewBinding.sectionBrariliaPayReservation.buttonGetFuelCode.invisible()
            }

            is AuthenticationSectionShown -> {
                fragment.resetPayButton()
                fragment.render(AuthenticationDestination(state.content))
                fragment.pusherManager.subscribe(state.userId)
            }

            is ReservationForUser -> {
                // The view model confirms the reservation, and CheckoutEventStop is posted to the
                // bus, before the purchase is tracked and the screen changes.
                fragment.checkoutViewModel.confirmReservation(state.reservation)
                CheckoutEventBus.postEvent(CheckoutEventStop)
                // The amount is a fixed 100 for every reservation. The parameters carry the
                // reservation id and the view model's creditsApplied.
                fragment.analytics.track(
                    event = FacebookPurchaseEvent(
                        amount = 100.toBigDecimal(),
                        params = mapOf(
                            "Type" to "EZ Pay",
                            "Reservation ID" to state.reservation.entity.id,
                            "credits applied" to fragment.checkoutViewModel.creditsApplied,
                        )
                    )
                )

                fragment.resetPayButton()
                // Cancelable stays false after success, as in the loading state, so the
                // reservation screen cannot be dismissed.
                fragment.isCancelable = false
                fragment.render(ReservationDestination(state.truckStop, state.reservation))
                fragment.pusherManager.subscribe(state.userId)
            }

            is NetworkMismatchState -> {
                // After the reset, CheckoutDismissed is posted so bus listeners treat a network
                // mismatch as a closed checkout.
                fragment.resetScreen()
                CheckoutEventBus.postEvent(CheckoutDismissed)
            }

            // This state, and PhoneNotVerifiedState, DriverBlacklistedState and
            // MicroDepositFailedState, are matched by equality rather than by an is type check.
            PaymentMethodUpdateState -> {
                fragment.showErrorFallback(
                    message = fragment.getString(R.string.title_update_your_payment_method)
                )
            }

            is PaymentMethodMissingState -> {
                fragment.showErrorFallback(
                    message = fragment.getString(R.string.title_provide_payment_method)
                )
            }

            is ToastState -> {
                // A null message falls back to the general error string. Nothing is shown if the
                // fragment has no activity.
                fragment.activity?.showToast(state.message ?: fragment.getString(R.string.title_general_error))
            }

            PhoneNotVerifiedState -> {
                fragment.resetScreen()
                // activity is null while the fragment is detached, and in that case no
                // verification screen is launched.
                fragment.activity?.let {
                    it.startActivity(RequestVerificationCodeActivity::class.java)
                }
            }

            DriverBlacklistedState -> {
                // The support prompt view is tracked before the screen is reset and the support
                // activity is launched.
                fragment.analytics.track(ViewContactSupportPromptScreen())
                fragment.resetScreen()
                fragment.activity?.let {
                    it.startActivity(CustomerSupportVerificationActivity::class.java)
                }
            }

            MicroDepositFailedState -> {
                fragment.showBankAccountWarning(
                    BankAccountWarningDialog.WarningType.FailedVerification
                )
            }

            is CartItemSelected -> {
                fragment.showBankAccountWarning(
                    BankAccountWarningDialog.WarningType.ExpiredSession(state.itemId)
                )
            }

            is ItemSelectionChanged -> {
                // isSelected chooses the warning. True shows the manual-verification warning,
                // which carries the item id; false shows the pending-verification warning, which
                // has no id.
                if (state.isSelected) {
                    fragment.showBankAccountWarning(
                    BankAccountWarningDialog.WarningType.PendingManualVerification(state.itemId)
                    )
                } else {
                    fragment.showBankAccountWarning(
                    BankAccountWarningDialog.WarningType.PendingVerification
                    )
                }
            }

            is AchLimitState -> {
                // Hitting the ACH limit only shows a toast; the screen is not reset.
                fragment.activity?.showToast(fragment.getString(R.string.title_ach_limit_banner))
            }

            is GPayVerificationFailedEvent -> {
                // Passes the verification state on to the fragment, which shows the eligibility
                // error.
                fragment.showEligibilityError(state.verificationState)
            }
        }
    }
}
