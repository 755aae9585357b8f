/*
 * Turns observed values into screen changes for the payment selector fragment: a Stripe sheet
 * state, the outcome of the payment method choice, and an instant savings amount. Each handler
 * takes Any? and casts it to the type it expects, so it must only be fed that type, and a value of
 * another type throws. The handlers act through the fragment's binding, selection view model and
 * navigator.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import com.brarilia.brarilia.stripe.viewmodel.state.ErrorState
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeIdleState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeViewState

sealed interface PaymentSelectorStateHandler : (Any?) -> Unit

// region Stripe
class SetupStripeSheetStateHandler(private val fragment: PaymentSelectorFragment) :
    PaymentSelectorStateHandler {
    override fun invoke(state: Any?) {
        val selectorState = state as StripeViewState
        // The when is a statement, so any StripeViewState other than these three cases is ignored;
        // the idle state shows the overlay and an error hides it again.
        when (selectorState) {
            StripeIdleState -> fragment.binding.overlayLayout.root.setVisible()

            is ErrorState -> with(fragment.binding) {
                overlayLayout.root.setGone()
                androidx.media3.common.audio.c.T(this, selectorState.message)
            }

            is PaymentMethodState -> {
                fragment.selectionViewModel.value.updatePaymentSelection(PaymentMethodSelectionStateEntity.SELECTED)
            }
        }
    }
}
// endregion

// region Payment Method Selection
class SetupPaymentMethodTypeStateHandler(private val fragment: PaymentSelectorFragment) :
    PaymentSelectorStateHandler {
    override fun invoke(selectionState: Any?) {
        val state = selectionState as PaymentMethodSelectionStateEntity
        // Only SELECTED moves on to the success screen in containerFragment; every other value,
        // SKIPPED included, ends payment selection. Without a navigator neither branch does
        // anything.
        if (state == PaymentMethodSelectionStateEntity.SELECTED) {
            fragment.navigator?.let { navigator ->
                (navigator as PaymentSelectorActivity).replaceFragment(
                    R.id.containerFragment,
                    PaymentSelectorSuccessFragment()
                )
            }
        } else {
            fragment.navigator?.let { (it as PaymentSelectorActivity).finishPaymentSelection() }
        }
    }
}

// endregion

// region Saving
class SetupSavingsAmountStateHandler(private val fragment: PaymentSelectorFragment) :
    PaymentSelectorStateHandler {
    override fun invoke(savings: Any?) {
        // The amount is formatted with Double.toString, so 5.0 shows as 5.0, ten million shows as
        // 1.0E7, and a null value shows the text null.
        fragment.binding.textSavings.setText(
            fragment.getString(
                R.string.description_credit_instant_savings,
                (savings as Double?).toString()
            )
        )
    }
}
// endregion
