package com.brarilia.brarilia.onboarding.paymentselector

import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import com.brarilia.brarilia.stripe.extension.configurePaymentSheet

// region Actions Setup
fun interface PaymentSelectorActionCallback : () -> Unit

class PaymentSelectorSetupActionCallback(private val fragment: PaymentSelectorFragment) :
    PaymentSelectorActionCallback {
    /**
     * Does nothing when the fragment is detached (no context) or has no payment sheet yet.
     */
    override fun invoke() {
        fragment.context?.let {
            fragment.paymentSheet?.configurePaymentSheet(it)
        }
    }
}

// endregion

// region Navigation
class SkipForNowCallback(private val fragment: PaymentSelectorFragment) : () -> Unit {
    override fun invoke() {
        // The choice is stored as SKIPPED before the activity closes the flow.
        fragment.selectionViewModel.value.updatePaymentSelection(PaymentMethodSelectionStateEntity.SKIPPED)
        fragment.navigator?.let { (it as PaymentSelectorActivity).finishPaymentSelection() }
        // Event properties are built here but not sent anywhere
        mapOf("type" to "I'll decide later")
    }
}

class NavigatorCallback(private val fragment: PaymentSelectorFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigator?.let {
            // The explainer is shown on the activity's fragment manager, not the fragment's own.
            OnboardingPaymentSelectorFragment().show((it as PaymentSelectorActivity).supportFragmentManager, "WhyPaymentFragment")
        }
    }
}
// endregion
