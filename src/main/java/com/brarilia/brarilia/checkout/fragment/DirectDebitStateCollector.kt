/*
 * Maps each direct debit state to fragment UI work. Loading refreshes the loading indicator. A
 * ready token hides loading and passes the token to handleTokenState along with two callbacks. An
 * error clears checkoutState and hides loading, and states of any other type are ignored.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.compose.foundation.gestures.s
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitError
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitLoading
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitTokenReady

/** Reacts to the direct debit states shown by [PaymentFlowFragment]. */
class DirectDebitStateCollector(
    private val fragment: PaymentFlowFragment
) {

    suspend operator fun invoke(state: DirectDebitState) {
        when (state) {
            is DirectDebitLoading -> fragment.updateLoadingVisibility()
            is DirectDebitTokenReady -> {
                fragment.hideLoading()
                fragment.handleTokenState(
                    state.token,
                    s(fragment, 3),
                    CheckoutFragmentCallbacks(fragment, 15)
                )
            }
            is DirectDebitError -> {
                // Clears the SaveOption value that CheckoutFragmentActions action 19 stores before
                // it requests the link token.
                fragment.checkoutState = null
                fragment.hideLoading()
                androidx.media3.common.audio.c.R(fragment, state.errorMessage)
            }
            else -> {}
        }
    }
}
