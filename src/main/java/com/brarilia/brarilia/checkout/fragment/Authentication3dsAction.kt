/*
 * Runs one of two 3DS authentication actions for the payment flow fragment, picked by actionId
 * when it is invoked as a no-argument function. Both branches first track a GenericEvent that
 * carries the section content's variantName. Each then launches work on the checkout view model's
 * scope on Dispatchers.IO and passes the Job to registerJob under a fixed key.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.checkout.viewmodel.CancelReservationLambda
import com.brarilia.brarilia.checkout.viewmodel.threeDsCheck
import com.brarilia.brarilia.domain.checkout.entity.AuthenticationSectionContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Request (0) or cancel (other) action of the 3DS authentication section. */
class Authentication3dsAction(
    private val fragment: PaymentFlowFragment,
    private val content: AuthenticationSectionContent,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        // Only actionId 0 requests authentication; every other value, negative ones included,
        // takes the cancel path.
        when (actionId) {
            0 -> {
                fragment.analytics.track(
                    GenericEvent(1, null, "Request 3DS authentication", mapOf("variant" to content.variantName))
                )
                val viewModel = fragment.checkoutViewModel
                viewModel.registerJob(
                    "requestAuthenticationParams",
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.threeDsCheck() }
                )
            }
            else -> {
                fragment.analytics.track(
                    GenericEvent(1, null, "Cancel 3DS authentication", mapOf("variant" to content.variantName))
                )
                val viewModel = fragment.checkoutViewModel
                // Launches CancelReservationLambda with a null argument under the key
                // cancelReservation, the same launch that CheckoutFragmentActions action 7 makes.
                viewModel.registerJob(
                    "cancelReservation",
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = CancelReservationLambda(viewModel, null))
                )
            }
        }
    }
}
