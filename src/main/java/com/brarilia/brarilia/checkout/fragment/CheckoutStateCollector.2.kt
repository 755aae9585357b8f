package com.brarilia.brarilia.checkout.fragment

import androidx.media3.common.audio.c
import com.facebook.appevents.ml.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.fragment.DispatchingAction
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.event.CheckoutDismissed
import com.brarilia.brarilia.checkout.viewmodel.state.ErrorBaseState
import com.brarilia.brarilia.checkout.viewmodel.state.FailureState
import com.brarilia.brarilia.checkout.viewmodel.state.GPayVerificationFailedResult
import com.brarilia.brarilia.checkout.viewmodel.state.ManualChargeErrorState
import com.brarilia.brarilia.checkout.viewmodel.state.ManualChargeMissingPaymentState
import com.brarilia.brarilia.checkout.viewmodel.state.ManualChargeSuccessState
import com.brarilia.brarilia.checkout.viewmodel.state.TransactionCompleted
import com.brarilia.brarilia.extensions.widget.setVisible

/**
 * Turns checkout states into UI changes on the fragment. ErrorBaseState subtypes not listed in the
 * when are ignored.
 */
class CheckoutStateCollector(
    private val fragment: PaymentFlowFragment
) {

    suspend fun emit(it: ErrorBaseState) {
        with(fragment) {
            val progress = binding.content.progress

            // Every branch except ManualChargeSuccessState stops the loading indicator before
            // showing its result.
            val finishLoading = DispatchingAction(7, this, progress)

            when (it) {
                is TransactionCompleted -> {
                    finishLoading.invoke()

                    render(TransactionDestination(it.transaction))
                }

                is FailureState -> {
                    finishLoading.invoke()

                    // A null message falls back to the generic error title.
                    val message = it.message ?: f.a0(progress, R.string.title_general_error)

                    c.R(fragment, message)
                }

                is ManualChargeMissingPaymentState -> {
                    finishLoading.invoke()

                    c.Q(fragment, R.string.title_provide_payment_method)
                }

                is ManualChargeSuccessState -> {
                    // On success the progress view stays visible and dismissal is blocked. No
                    // branch here makes the dialog cancelable again.
                    isCancelable = false

                    with(progress) { setVisible(root) }
                }

                is ManualChargeErrorState -> {
                    finishLoading.invoke()

                    CheckoutEventBus.postEvent(CheckoutDismissed)
                }

                is GPayVerificationFailedResult -> {
                    finishLoading.invoke()

                    showPaymentError(verificationState = it.verificationState)
                }
            }
        }
    }
}
