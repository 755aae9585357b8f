package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.event.CancelledReservationEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.event.CheckoutDismissed
import com.brarilia.brarilia.checkout.viewmodel.state.CloseState
import com.brarilia.brarilia.checkout.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.checkout.viewmodel.state.HideLoadingState
import com.brarilia.brarilia.checkout.viewmodel.state.LoadingState
import com.brarilia.brarilia.checkout.viewmodel.state.MessageState

class CheckoutStateCollector(private val fragment: PaymentFlowFragment) : suspend (MessageState) -> Unit {

    override suspend fun invoke(state: MessageState) {
        when (state) {
            is LoadingState -> PaymentFlowFragment.updateCancelable(fragment, true)
            is CloseState -> {
                fragment.apply {
                    // Pusher events are disconnected only from the reservation view, before the
                    // close event is posted and the dialog dismissed.
                    if (viewState is ReservationViewState) {
                        pusherEvents.disconnectViaEvent()
                    }
                }
                CheckoutEventBus.postEvent(CancelledReservationEvent)
                fragment.dismiss()
            }

            is HideLoadingState -> {
                PaymentFlowFragment.updateCancelable(fragment, false)
                // Hiding the loading state also posts CheckoutDismissed.
                CheckoutEventBus.postEvent(CheckoutDismissed)
            }

            is ErrorMessageState -> {
                PaymentFlowFragment.updateCancelable(fragment, false)
                // A null message falls back to the general error title.
                androidx.media3.common.audio.c.R(
                    fragment,
                    state.message ?: fragment.getString(R.string.title_general_error)
                )
            }
        }
    }
}
