/*
 * Applies one spend-account state to TransferFundsActivity. A load error is reported and the
 * activity finishes, loading shows the progress indicator, and ready fills in the account details
 * and reveals the dollar input. Names such as binding, progressInfo() and finish() resolve on the
 * activity through with(activity).
 */
package com.brarilia.brarilia.payment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.spendaccount.state.ReadyState
import com.brarilia.brarilia.spendaccount.state.SpendAccountAction
import com.brarilia.brarilia.spendaccount.state.TransferFundsLoadErrorState
import com.brarilia.brarilia.spendaccount.state.TransferFundsLoadingState

class TransferFundsStateHandler(
    private val state: SpendAccountAction,
    private val activity: TransferFundsActivity
) {

    suspend fun handle() =
        with(activity) {
            when (state) {
                is TransferFundsLoadErrorState -> {
                    androidx.media3.common.audio.c.S(binding, R.string.title_loading_account_info_error)
                    // finish() follows the report, so the screen closes on any load error.
                    finish()
                }

                TransferFundsLoadingState -> {
                    val loading = progressInfo().loading
                    loading.show()
                }

                is ReadyState -> {
                    val screen = binding
                    val progress = progressInfo()
                    // accountNumber may be null, in which case takeLast is skipped and null goes
                    // to setText. A value shorter than four characters is shown whole, so "123"
                    // stays "123".
                    val accountNumber = state.account.accountNumber
                    // Only the last four digits of the account number are shown
                    progress.textAccountNumber.setText(accountNumber?.takeLast(4))
                    progress.textAccountTitle.setText(R.string.title_flex_account)
                    // The loading view is set gone here and then also passed to fadeOutAndGone
                    // below through a fresh progressInfo() call.
                    progress.loading.setGone()
                    screen.amountInput.textDollar.setVisible()
                    fadeOutAndGone(2, progressInfo().loading)
                }
            }
        }

}
