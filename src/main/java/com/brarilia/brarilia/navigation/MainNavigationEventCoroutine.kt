/*
 * Handles one event for the activity, and branch decides how payload is cast and treated: 0 is a
 * reservation event, 1 a payment state, 2 a direct debit event, and any other value a direct debit
 * state. The caller must pair each branch with a payload of the matching type, or the cast throws.
 * Loading-type states show the overlay. Most other states hide it, then open the transfer screen,
 * start bank linking, track analytics or show the general error.
 */
package com.brarilia.brarilia.navigation

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AddDirectDebitSuccessfullyFirstTimeEvent
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.state.ErrorState2
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEvent
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitInitialState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitState
import com.brarilia.brarilia.directdebit.viewmodel.state.MessageState
import com.brarilia.brarilia.directdebit.viewmodel.state.TokenState
import com.brarilia.brarilia.navigation.viewmodel.ReservationEventProcessor
import com.brarilia.brarilia.payment.TransferFundsIntentFactory
import com.brarilia.brarilia.payment.viewmodel.state.BalanceLoadingState
import com.brarilia.brarilia.payment.viewmodel.state.CarrierAccountState
import com.brarilia.brarilia.payment.viewmodel.state.NoAccountState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentState
import com.brarilia.brarilia.pusher.event.ReservationIdentifiable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainNavigationEventCoroutine(
    private val branch: Int,
    private val payload: Any?,
    private val activity: MainNavigationActivity
) {
    fun invoke(): Unit {
        when (this.branch) {
            0 -> {
                // A null or mismatched payload makes this cast throw before any work is launched.
                val payload: ReservationIdentifiable = payload as ReservationIdentifiable
                val mainViewModel = activity.newViewModel
                // Processing runs off the main thread on Dispatchers.IO, inside the view model's
                // scope, so it is cancelled when that view model is cleared.
                mainViewModel.viewModelScope.launch(Dispatchers.IO) {
                    ReservationEventProcessor(payload, mainViewModel).process()
                }
            }

            1 -> {
                val payload: PaymentState = payload as PaymentState
                // NoAccountState and BalanceLoadingState are matched by equality, while
                // CarrierAccountState is matched by type.
                if (payload == NoAccountState) {
                    activity.hideOverlay()
                    activity.showGeneralError()
                } else if (payload == BalanceLoadingState) {
                    activity.showOverlay()
                } else if (payload is CarrierAccountState) {
                    activity.hideOverlay()
                    val carrierAccountState: CarrierAccountState = payload
                    val account = carrierAccountState.account
                    // A carrier state with a null account only hides the overlay and opens no
                    // transfer screen.
                    if (account != null) {
                        activity.startActivity(TransferFundsIntentFactory.createIntent(activity, account, true))
                    }
                } else {
                    // Any other payment state just hides the overlay, without navigating or
                    // showing an error.
                    activity.hideOverlay()
                }
            }

            2 -> {
                val directDebitEvent: DirectDebitEvent = payload as DirectDebitEvent
                // Direct debit events other than these three kinds do nothing, and the overlay
                // keeps whatever state it had.
                if (directDebitEvent is DirectDebitInitialState) {
                    activity.showOverlay()
                } else if (directDebitEvent is TokenState) {
                    activity.hideOverlay()
                    // A linked account is saved through the view model; an exit with an error shows
                    // the general error.
                    activity.startLink(
                        directDebitEvent.token,
                        { publicToken, accountId, _ ->
                            if (publicToken != null && accountId != null) {
                                // If the success callback lacks either the public token or the
                                // account id, the link is dropped without any message, and its
                                // third argument is ignored.
                                activity.newViewModel.linkBankAccount(publicToken, accountId, null, false)
                            }
                        },
                        { linkException -> if (linkException != null) activity.showGeneralError() }
                    )
                } else if (directDebitEvent is MessageState) {
                    activity.hideOverlay()
                    activity.showGeneralError()
                }
            }

            else -> {
                val directDebitState: DirectDebitState = payload as DirectDebitState
                if (directDebitState == DirectDebitIdleState) {
                    activity.showOverlay()
                } else if (directDebitState is DirectDebitEnabledState) {
                    // The event is tracked whenever this branch receives DirectDebitEnabledState,
                    // and the tracking happens before the overlay is hidden.
                    activity.analyticsTracker.track(AddDirectDebitSuccessfullyFirstTimeEvent.ADD_DIRECT_DEBIT_SUCCESSFULLY_FIRST_TIME)
                    activity.hideOverlay()
                } else {
                    // Any DirectDebitState besides idle, enabled and ErrorState2 throws
                    // NoWhenBranchMatchedException, so a new state needs its own branch.
                    if (directDebitState !is ErrorState2) {
                        throw NoWhenBranchMatchedException()
                    }
                    activity.hideOverlay()
                    activity.showGeneralError()
                }
            }
        }
    }
}
