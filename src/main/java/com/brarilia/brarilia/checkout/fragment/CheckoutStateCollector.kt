/*
 * Routes checkout view-model states to PaymentFlowFragment and keeps no state of its own. invoke
 * handles a cancellation's progress and result; emit handles a manual charge's result. The two
 * paths change cancel behaviour differently: invoke goes through updateCancelable, while emit sets
 * isCancelable directly and shows or hides the confirm-payment loading indicator. Both post to
 * CheckoutEventBus: CancelledReservationEvent on a close, and CheckoutDismissed after hidden
 * loading or a manual charge error.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.media3.common.audio.c
import com.facebook.appevents.ml.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.event.CancelledReservationEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.event.CheckoutDismissed
import com.brarilia.brarilia.checkout.viewmodel.state.CloseState
import com.brarilia.brarilia.checkout.viewmodel.state.ErrorBaseState
import com.brarilia.brarilia.checkout.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.checkout.viewmodel.state.FailureState
import com.brarilia.brarilia.checkout.viewmodel.state.GPayVerificationFailedResult
import com.brarilia.brarilia.checkout.viewmodel.state.HideLoadingState
import com.brarilia.brarilia.checkout.viewmodel.state.LoadingState
import com.brarilia.brarilia.checkout.viewmodel.state.ManualChargeErrorState
import com.brarilia.brarilia.checkout.viewmodel.state.ManualChargeMissingPaymentState
import com.brarilia.brarilia.checkout.viewmodel.state.ManualChargeSuccessState
import com.brarilia.brarilia.checkout.viewmodel.state.MessageState
import com.brarilia.brarilia.checkout.viewmodel.state.TransactionCompleted
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible

/**
 * Turns checkout states into UI changes on the fragment: a cancellation's messages (invoke) and a
 * manual charge's outcome (emit). ErrorBaseState subtypes not listed in the when are ignored.
 */
class CheckoutStateCollector(private val fragment: PaymentFlowFragment) : suspend (MessageState) -> Unit {

    override suspend fun invoke(state: MessageState) {
        // MessageState subtypes other than the four listed here do nothing.
        when (state) {
            is LoadingState -> fragment.updateCancelable(true)
            is CloseState -> {
                fragment.apply {
                    // pusherManager is cleared only while a ReservationDestination is shown. In
                    // any other view state, a close only posts the event and dismisses.
                    if (viewState is ReservationDestination) {
                        pusherManager.clear()
                    }
                }
                CheckoutEventBus.postEvent(CancelledReservationEvent)
                fragment.dismiss()
            }

            is HideLoadingState -> {
                // LoadingState passes true to updateCancelable, while HideLoadingState and
                // ErrorMessageState pass false. This is the reverse of how emit sets isCancelable
                // when a charge starts and finishes.
                fragment.updateCancelable(false)
                CheckoutEventBus.postEvent(CheckoutDismissed)
            }

            is ErrorMessageState -> {
                fragment.updateCancelable(false)
                c.R(
                    fragment,
                    state.message ?: fragment.getString(R.string.title_general_error)
                )
            }
        }
    }

    /**
     * Only the six ErrorBaseState subtypes listed are handled. Any other subtype leaves the
     * indicator and isCancelable unchanged.
     */
    suspend fun emit(it: ErrorBaseState) {
        with(fragment) {
            // The confirm-payment screen's progress, where a manual charge runs.
            val progress = viewBinding.sectionConfirmPayment.loadingIndicator

            // Every branch except ManualChargeSuccessState stops the loading indicator before
            // showing its result: the dialog becomes cancelable again as the progress is hidden.
            val finishLoading = {
                isCancelable = true
                progress.root.setGone()
            }

            when (it) {
                is TransactionCompleted -> {
                    finishLoading.invoke()

                    // render switches the fragment to the completed transaction's destination,
                    // after the indicator has been hidden.
                    render(TransactionDestination(it.transaction))
                }

                is FailureState -> {
                    finishLoading.invoke()

                    val message = it.message ?: f.a0(progress, R.string.title_general_error)

                    c.R(fragment, message)
                }

                is ManualChargeMissingPaymentState -> {
                    finishLoading.invoke()

                    c.Q(fragment, R.string.title_provide_payment_method)
                }

                is ManualChargeSuccessState -> {
                    // This is the only branch that shows the indicator and blocks cancelling. The
                    // dialog stays that way until a later emit runs finishLoading.
                    isCancelable = false

                    with(progress) { root.setVisible() }
                }

                is ManualChargeErrorState -> {
                    finishLoading.invoke()

                    // Unlike FailureState, a manual charge error shows no message here; it only
                    // posts CheckoutDismissed.
                    CheckoutEventBus.postEvent(CheckoutDismissed)
                }

                is GPayVerificationFailedResult -> {
                    finishLoading.invoke()

                    showEligibilityError(it.verificationState)
                }
            }
        }
    }
}
