package com.brarilia.brarilia.navigation

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AddDirectDebitSuccessfullyFirstTimeEvent
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitErrorState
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

/**
 * Handles one payload by branch. 0 is a reservation refresh, 1 a payment state, 2 a direct-debit
 * setup event, and any other value a direct-debit state. A payload of the wrong type for its
 * branch fails the cast and throws.
 */
class MainNavigationEventCoroutine(
    private val branch: Int,
    private val payload: Any?,
    private val activity: MainNavigationActivity
) {
    fun invoke(): Unit {
        when (this.branch) {
            0 -> {
                val payload: ReservationIdentifiable = payload as ReservationIdentifiable
                val mainViewModel = activity.viewModel
                mainViewModel.logAction("refresh-reservations")
                // The work runs on the IO dispatcher in the view model's scope, so it is cancelled
                // with the view model rather than with the activity.
                mainViewModel.viewModelScope.launch(Dispatchers.IO) {
                    ReservationEventProcessor(payload, mainViewModel).invoke()
                }
            }

            1 -> {
                val payload: PaymentState = payload as PaymentState
                // A missing account is shown as an error. States not matched below only hide the
                // loading indicator.
                if (payload == NoAccountState) {
                    activity.hideLoading()
                    activity.showErrorMessage()
                } else if (payload == BalanceLoadingState) {
                    activity.showLoading()
                } else if (payload is CarrierAccountState) {
                    activity.hideLoading()
                    val carrierAccountState: CarrierAccountState = payload
                    val account = carrierAccountState.account
                    // A carrier state without an account hides loading and opens nothing.
                    if (account != null) {
                        activity.startActivity(TransferFundsIntentFactory.createIntent(activity, account, true))
                    }
                } else {
                    activity.hideLoading()
                }
            }

            2 -> {
                val directDebitEvent: DirectDebitEvent = payload as DirectDebitEvent
                // Direct-debit events other than these three cause no UI change, so the loading
                // indicator keeps its current state.
                if (directDebitEvent is DirectDebitInitialState) {
                    activity.showLoading()
                } else if (directDebitEvent is TokenState) {
                    activity.hideLoading()
                    activity.openDirectDebitSetup(
                        directDebitEvent.token,
                        androidx.compose.foundation.gestures.s(activity, 4),
                        NavigationActionCallback(activity, 7)
                    )
                } else if (directDebitEvent is MessageState) {
                    activity.hideLoading()
                    activity.showErrorMessage()
                }
            }

            else -> {
                val directDebitState: DirectDebitState = payload as DirectDebitState
                if (directDebitState == DirectDebitIdleState) {
                    activity.showLoading()
                } else if (directDebitState is DirectDebitEnabledState) {
                    // This event is logged every time an enabled state arrives on this branch.
                    activity.analytics.logEvent(AddDirectDebitSuccessfullyFirstTimeEvent.ADD_DIRECT_DEBIT_SUCCESSFULLY_FIRST_TIME)
                    activity.hideLoading()
                } else {
                    // Idle, enabled and error are the only accepted states. Any other state
                    // throws.
                    if (directDebitState !is DirectDebitErrorState) {
                        throw NoWhenBranchMatchedException()
                    }
                    activity.hideLoading()
                    activity.showErrorMessage()
                }
            }
        }
    }
}
