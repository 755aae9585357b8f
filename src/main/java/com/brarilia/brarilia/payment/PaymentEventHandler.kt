/*
 * Routes one incoming event by the mode fixed at construction: pusher payment-method events,
 * direct-debit state, or, for any other mode, general payment UI state. The event arrives as Any
 * and is cast to the type its mode expects, so a mismatched pair throws ClassCastException before
 * any branch runs. The UI branch connects the activity's pusherViewModel client and binds a
 * listener on a per-user channel. PaymentClosedState disconnects that view model.
 */
package com.brarilia.brarilia.payment

import android.util.Log
import com.brarilia.brarilia.analytics.AddDirectDebitSuccessfullyFirstTimeEvent
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitState
import com.brarilia.brarilia.directdebit.viewmodel.state.ErrorState2
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentClosedState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentUiState
import com.brarilia.brarilia.payment.viewmodel.state.UserIdState
import com.brarilia.brarilia.pusher.PusherLogHolder
import com.brarilia.brarilia.pusher.event.PaymentMethodEvent

class PaymentEventHandler(
    private val mode: Int,
    private val activity: PaymentManagerActivity
) {

    suspend fun handle(event: Any) {
        when (mode) {
            PUSHER_EVENT -> {
                // Throws if a caller passes any other type with PUSHER_EVENT. After the cast,
                // event is smart-cast for the when below.
                event as PaymentMethodEvent

                when (event) {
                    is PaymentMethodEvent.Refresh ->
                        activity.paymentMethodsViewModel.refresh()
                }
            }

            DD_EVENT -> {
                event as DirectDebitState

                when (event) {
                    // Idle is shown as loading, just as the direct-debit initial event is.
                    DirectDebitIdleState ->
                        activity.showLoading()

                    is DirectDebitEnabledState -> {
                        // The analytics event is recorded only when enabled is false. A true value
                        // does nothing here.
                        if (!event.enabled) {
                            activity.analyticsManager.trackEvent(AddDirectDebitSuccessfullyFirstTimeEvent.ADD_DIRECT_DEBIT_SUCCESSFULLY_FIRST_TIME)
                        }
                    }

                    is ErrorState2 -> {
                        // This ErrorState2 is the type from the directdebit state package, not the
                        // payment state class with the same name.
                        activity.updateScreen()

                        androidx.media3.common.audio.c.T(activity.binding, event.message)
                    }
                }
            }

            else -> {
                // Every mode other than 0 and 1 lands here, so this cast throws for any event that
                // is not a PaymentUiState.
                event as PaymentUiState

                when (event) {
                    is UserIdState -> {
                        val pusherManager = activity.pusherViewModel
                        val userId = event.userId
                        try {
                            // The inner try logs a connect failure and carries on, so subscribing
                            // still runs. The outer try catches failures from subscribing and
                            // binding.
                            try {
                                if (!pusherManager.isConnected()) {
                                    pusherManager.client.connect()
                                }
                                // Logged whether or not connect() was called, but skipped when
                                // connect() throws.
                                Log.i("Pusher", "Connected")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Subscribe once to the user's payment methods channel
                            if (!pusherManager.isSubscribed) {
                                val listener = PusherLogHolder(pusherManager, 8)
                                val channelName = "payment_methods_$userId"
                                // Reuses a channel of that name if the client already has one, and
                                // subscribes only when getChannel returns null. Example: userId 42
                                // gives "payment_methods_42".
                                val channel = pusherManager.client.getChannel(channelName)
                                    ?: pusherManager.client.subscribe(channelName)
                                pusherManager.channelName = channelName
                                channel.bind("refresh_payment_methods", listener)
                                // The listener and channel name are stored on pusherManager, so
                                // they outlive this short-lived handler.
                                pusherManager.eventListener = listener
                            }
                            // This runs after the if block, so it is set even when the block was
                            // skipped. An exception inside the block skips it.
                            pusherManager.isSubscribed = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    PaymentClosedState -> {
                        activity.pusherViewModel.disconnect()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * handle() compares the mode against these values, and any other value selects the
         * PaymentUiState branch.
         */
        const val PUSHER_EVENT = 0
        const val DD_EVENT = 1
    }
}
