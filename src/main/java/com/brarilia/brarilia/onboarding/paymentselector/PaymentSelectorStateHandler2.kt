/*
 * Turns two kinds of observed values into screen changes for OnboardingPaymentSelectorFragment.
 * With kind 0 it reacts to the payment selection state: SKIPPED is passed to the activity, and
 * SELECTED dismisses the fragment and puts the success page in the activity's container. With any
 * other kind it reacts to the Stripe view state. Idle shows the progress view, a payment method
 * marks the selection SELECTED through the owner's view model, and an error brings the content
 * back and passes the binding and message on.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import com.brarilia.brarilia.stripe.viewmodel.state.ErrorState
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeIdleState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeViewState

/**
 * Observer callback for [OnboardingPaymentSelectorFragment]: kind 0 handles the payment selection state,
 * any other kind handles the Stripe view state.
 */
class PaymentSelectorStateHandler2(
    private val owner: OnboardingPaymentSelectorFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The value is Any? because one class serves both observers; each branch casts it to the type
     * its kind expects.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A nullable cast, so null passes and matches neither check below, doing nothing.
                val state = value as PaymentMethodSelectionStateEntity?
                if (state == PaymentMethodSelectionStateEntity.SKIPPED) {
                    // The listener must be a PaymentSelectorActivity or the cast throws; a null
                    // listener skips the call.
                    owner.listener?.let { (it as PaymentSelectorActivity).onPaymentSelectionSkipped() }
                }
                if (state == PaymentMethodSelectionStateEntity.SELECTED) {
                    // The fragment is dismissed before the activity container is replaced with
                    // the success page.
                    owner.dismiss()
                    // If the listener is null, the fragment is dismissed but no success page is
                    // shown.
                    owner.listener?.let {
                        (it as PaymentSelectorActivity).replaceFragment(
                            R.id.containerFragment,
                            PaymentSelectorSuccessFragment(),
                        )
                    }
                }
            }
            else -> {
                // A non-null cast, so a null value in this branch throws.
                val state = value as StripeViewState
                when (state) {
                    StripeIdleState -> {
                        // Skipped when the owner has no binding.
                        owner.binding?.let {
                            it.content.root.visibility = View.GONE
                            it.progress.root.visibility = View.VISIBLE
                        }
                    }
                    is PaymentMethodState -> {
                        // No view is touched here, so the progress view stays visible after the
                        // idle state.
                        owner.onboardingViewModel.value.updatePaymentSelection(PaymentMethodSelectionStateEntity.SELECTED)
                    }
                    is ErrorState -> {
                        // On error the progress view is hidden and the content is shown again.
                        owner.binding?.progress?.root?.visibility = View.GONE
                        // Each view is reached through null-safe calls, so a missing binding skips
                        // the update.
                        owner.binding?.content?.root?.visibility = View.VISIBLE
                        owner.binding?.let {
                            androidx.media3.common.audio.c.T(it, state.message)
                        }
                    }
                }
            }
        }
    }
}
