/*
 * Drives the bank account screen from direct debit updates. The event variant shows the loading
 * overlay at the start, passes a received token to the fragment's link launcher, and reports
 * message failures. The state variant shows the overlay while idle, tells the view model once
 * direct debit is enabled, and reports error messages.
 */
package com.brarilia.brarilia.payment.fragment

import androidx.compose.foundation.gestures.s
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitErrorState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEvent
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitInitialState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitState
import com.brarilia.brarilia.directdebit.viewmodel.state.MessageState
import com.brarilia.brarilia.directdebit.viewmodel.state.TokenState
import com.brarilia.brarilia.extensions.widget.setVisible

// Variant 0 collects direct debit link events, any other variant collects direct debit states.
class DirectDebitStateCollector(
    private val fragment: BankAccountSelectorFragment,
    private val variant: Int,
) {
    fun collect(event: Any?) {
        when (variant) {
            0 -> {
                // Non-null cast; any event other than the three listed falls to the no-op `else`.
                when(val action = event as DirectDebitEvent) {
                    is DirectDebitInitialState -> {
                        fragment.binding.loadingOverlay.root.setVisible()
                    }

                    is TokenState -> {
                        fragment.hideProgress()
                        // Both progress and the token flow continue in the link launcher; its exit
                        // callback is ActionResultHandler's non-zero variant, so an exit that
                        // carries a link error takes that class's error path.
                        fragment.startLink(
                            linkToken = action.token,
                            onSuccess = s(fragment, 7),
                            onExit = ActionResultHandler(fragment, 1)
                        )
                    }

                    is MessageState -> {
                        // Each failure branch calls hideProgress before showing the dialog with
                        // the message carried by the event.
                        fragment.hideProgress()
                        fragment.showFailureDialog(action.message)
                    }

                    else -> Unit
                }
            }

            else -> {

                // This `when` is a statement with no `else`, so a state matching none of the three
                // cases does nothing.
                when (val result = event as DirectDebitState) {
                    // Idle is a single object compared by equality, not checked with `is`.
                    DirectDebitIdleState -> {
                        fragment.binding.loadingOverlay.root.setVisible()
                    }

                    is DirectDebitEnabledState -> {
                        // Unlike the error branch, this one does not call hideProgress; it only
                        // notifies the view model.
                        fragment.viewModel.onDirectDebitEnabled()
                    }

                    is DirectDebitErrorState -> {
                        fragment.hideProgress()
                        fragment.showFailureDialog(result.message)
                    }
                }
            }
        }
    }
}
