package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.R
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.brarilia.brarilia.checkout.viewmodel.state.CheckoutParamsLoaded
import com.brarilia.brarilia.checkout.viewmodel.state.ThreeDsFailedState
import com.brarilia.brarilia.checkout.viewmodel.state.ThreeDsMissingDataState
import com.brarilia.brarilia.checkout.viewmodel.state.FailedState

/** Confirms the payment intent through Stripe once its parameters are loaded. */
class PaymentConfirmationStateCollector(
    private val fragment: PaymentFlowFragment
) {

    suspend operator fun invoke(state: FailedState) {
        when (state) {
            // The failed check is matched as a single object, so this branch only ends loading and
            // shows the general error.
            ThreeDsFailedState -> {
                fragment.setLoadingState(false)
                androidx.media3.common.audio.c.Q(fragment, R.string.title_general_error)
            }
            is CheckoutParamsLoaded -> {
                with(state.params) {
                    // paymentToken becomes the Stripe payment method id, and it is sent with the
                    // intent's client secret.
                    fragment.paymentLauncher?.confirm(
                        ConfirmPaymentIntentParams.createWithPaymentMethodId(
                            paymentMethodId = paymentToken,
                            clientSecret = clientSecret
                        )
                    )
                }
            }
            ThreeDsMissingDataState -> {
                // Missing 3DS data keeps the loading state on and shows no error.
                fragment.setLoadingState(true)
            }
        }
    }
}
