/*
 * Builds the fragment's single event handler, which sorts incoming objects into settings events,
 * checkout events and list-item actions. Most branches refresh the transactions, either through
 * requestTransactions or through a job on the IO dispatcher that addJob records under a name.
 * Reservation taps start a lookup job, and transaction taps open the details screen. An event of
 * any other type matches no branch of the outer when and is ignored.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.checkout.event.CancelledReservationEvent
import com.brarilia.brarilia.checkout.event.CheckoutCompletedEvent
import com.brarilia.brarilia.checkout.event.CheckoutEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventStop
import com.brarilia.brarilia.checkout.event.ReceiptEvent
import com.brarilia.brarilia.fuelcodes.TransactionDetailsActivity
import com.brarilia.brarilia.fuelcodes.adapter.action.FuelCodeAction
import com.brarilia.brarilia.fuelcodes.adapter.action.ReservationAction
import com.brarilia.brarilia.fuelcodes.adapter.action.TransactionAction
import com.brarilia.brarilia.fuelcodes.viewmodel.FuelCodesSuspendLambda
import com.brarilia.brarilia.fuelcodes.viewmodel.LoadReservationCoroutine
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.settings.event.AccountDeletedEvent
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsEvent
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val FuelCodesFragment.eventHandler: (Any) -> Unit get() = { event ->
    when (event) {
        is SettingsEvent -> when (event) {
            is RegistrationCompleteEvent -> {
                // In-app messages are made visible only while the fragment is resumed, so a
                // registration that finishes off screen leaves them as they were.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
                }
                viewModel.requestTransactions()
            }
            is AccountDeletedEvent -> {
                // After the account is deleted, the resume timestamp is cleared, transactions are
                // fetched again, and the web view session restarts from its initial state.
                lastResumeTime = null
                viewModel.run {
                    addJob(
                        "get-transactions",
                        viewModelScope.launch(Dispatchers.IO, block = FuelCodesSuspendLambda(this, null, 0))
                    )
                }
                launchWebViewSession(WebViewState.InitialState)
            }
            else -> Unit
        }
        is CheckoutEvent -> when (event) {
            // This event and the three below are matched by equality rather than by type. A
            // completed checkout reloads through a job registered under the same
            // "get-transactions" name as the account-deleted path.
            CheckoutCompletedEvent -> viewModel.run {
                addJob(
                    "get-transactions",
                    viewModelScope.launch(
                        Dispatchers.IO,
                        block = androidx.compose.foundation.text.selection.o0(this, false, null, 2)
                    )
                )
            }
            ReceiptEvent,
            CheckoutEventStop,
            CancelledReservationEvent -> viewModel.requestTransactions()
            else -> Unit
        }
        is FuelCodeAction -> when (event) {
            is ReservationAction -> viewModel.run {
                // The tapped reservation is looked up by its id on the IO dispatcher, under the
                // job name "search-reservation".
                addJob(
                    "search-reservation",
                    viewModelScope.launch(Dispatchers.IO, block = LoadReservationCoroutine(this, event.reservationId, null))
                )
            }
            is TransactionAction -> {
                // Nothing happens when callback is null. A non-null callback must be a
                // MainNavigationActivity, which then serves as the context that starts the
                // transaction details screen.
                callback?.run {
                    val context = this as MainNavigationActivity
                    val intent = TransactionDetailsActivity.createIntent(context, event.fuelCode)
                    context.startActivity(intent)
                }
            }
        }
    }
}
