/*
 * Turns one direct-debit event into changes on the payment manager screen. Depending on the event
 * it shows loading, opens the bank-link flow with the event's token, shows a message, or starts
 * sign-up. A handler is built with one event and its activity, and the suspending handle() runs
 * only the matching branch. The link callback reads activity.pendingOption when the flow reports
 * back, not when the token arrived, so it sees whatever option is set at that moment.
 */
package com.brarilia.brarilia.payment

import com.brarilia.brarilia.payment.model.LinkBankAccountOption

import android.content.Intent
import com.brarilia.brarilia.R
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitInitialState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitSignUpState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEvent
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitUnavailableState
import com.brarilia.brarilia.directdebit.viewmodel.state.MessageState
import com.brarilia.brarilia.directdebit.viewmodel.state.TokenState
import com.brarilia.brarilia.login.SignUpActivity

class DirectDebitStateHandler(
    private val state: DirectDebitEvent,
    private val activity: PaymentManagerActivity
) {

    suspend fun handle() =
        with(state) {
            // The plain names are compared by equality as single values, while TokenState and
            // MessageState are matched by type so their token and message can be read.
            when (this) {
                DirectDebitInitialState ->
                    activity.showLoading()

                is TokenState -> {
                    activity.updateScreen()
                    activity.showPlaidLinkAccountScreen(
                        token,
                        { publicToken, accountId, status ->
                            // A reconnected account's item is updated; a new one is saved.
                            val option = activity.pendingOption
                            // A reconnect ignores the callback's publicToken and accountId and
                            // passes only the option's itemId. A new link needs both values to be
                            // non-null, otherwise nothing is saved.
                            if (option is LinkBankAccountOption.Reconnect) {
                                activity.viewModel.updateLinkedBankAccount(option.itemId, null)
                            } else if (publicToken != null && accountId != null) {
                                // status is forwarded as the callback gave it, and the last
                                // argument is always false on this path.
                                activity.viewModel.linkBankAccount(publicToken, accountId, status, false)
                            }
                        },
                        PaymentManagerCallbacks(activity, 3)
                    )
                }

                is MessageState -> {
                    // The message and unavailable outcomes clear pendingOption. TokenState leaves
                    // it as it is.
                    activity.pendingOption = null
                    activity.updateScreen()
                    androidx.media3.common.audio.c.T(activity.binding, message)
                }

                DirectDebitUnavailableState -> {
                    activity.pendingOption = null
                    activity.updateScreen()
                    // This is the same call as the message branch, but it takes a fixed string
                    // resource instead of the event's message.
                    androidx.media3.common.audio.c.T(
                        activity.binding,
                        activity.getString(R.string.error_option_unavailable)
                    )
                }

                DirectDebitSignUpState -> {
                    // Only starts SignUpActivity, leaving pendingOption and the screen as they
                    // are.
                    activity.startActivity(Intent(activity, SignUpActivity::class.java))
                }
            }
        }

}
