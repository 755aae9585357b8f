/*
 * Updates the checkout's "use my credits" controls from PendingState values, but only while the
 * fragment's viewState is LoadedViewState; in any other view state both cases do nothing. An
 * entered amount fills the credits text, wires the switch's change listener and shows the group.
 * An empty amount hides the group and clears the view model's isInitialized flag.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.viewmodel.state.CheckoutEmptyAmountState
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentAmountEntered
import com.brarilia.brarilia.checkout.viewmodel.state.PendingState
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible

class CreditsStateCollector(private val fragment: PaymentFlowFragment) : suspend (PendingState) -> Unit {

    override suspend fun invoke(state: PendingState) {
        when (state) {
            is PaymentAmountEntered -> {
                fragment.apply {
                    if (viewState is LoadedViewState) {
                        binding.layoutCheckout.apply {
                            textCreditsAvailable.text = com.facebook.appevents.ml.f.b0(
                                this,
                                R.string.brarilia_credits_available,
                                state.amount
                            )
                            // The listener is set again on every PaymentAmountEntered, replacing
                            // any earlier listener on the switch.
                            switchUseMyCredits.setOnCheckedChangeListener(
                                com.google.android.material.chip.a(fragment, 1)
                            )
                            groupUseMyCredits.setVisible()
                        }
                    }
                }
            }

            is CheckoutEmptyAmountState ->
                fragment.apply {
                    if (viewState is LoadedViewState) {
                        binding.layoutCheckout.groupUseMyCredits.setGone()
                        // isInitialized is reset only inside the LoadedViewState check. An empty
                        // amount that arrives before loading leaves the flag as it was.
                        checkoutViewModel.isInitialized = false
                    }
                }
        }
    }
}
