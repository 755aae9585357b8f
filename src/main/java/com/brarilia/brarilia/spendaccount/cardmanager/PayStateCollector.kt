/*
 * Turns payment events into UI effects on a ManualPayFragment: success records analytics and
 * dismisses the dialog, which makes the fragment's onDismiss reload the dashboard; error hides the
 * loading section and passes the try-again message resource on; retry shows the loading section
 * again.
 */
package com.brarilia.brarilia.spendaccount.cardmanager

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.SuccessfulStatementPayment
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.showWithFade
import com.brarilia.brarilia.spendaccount.viewModel.PaymentErrorState
import com.brarilia.brarilia.spendaccount.viewModel.PaymentRetryState
import com.brarilia.brarilia.spendaccount.viewModel.PaymentSuccessEvent
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountIntent

class PayStateCollector(private val owner: ManualPayFragment) {
    /**
     * Declared suspend so a reference to it fits the collector that collectWhenStarted expects.
     */
    suspend fun collect(state: SpendAccountIntent) {
        with(owner) {
            when (state) {
                PaymentSuccessEvent -> {
                    // Tracked before dismiss so the event is recorded while the fragment is still
                    // attached.
                    analytics.track(SuccessfulStatementPayment.INSTANCE)
                    dismiss()
                }

                PaymentErrorState -> {
                    // Loading is hidden first so the error message is not shown under a running
                    // spinner.
                    binding.sectionLoading.root.fadeOutAndGone()
                    androidx.media3.common.audio.c.Q(owner, R.string.message_try_again_or_call_support)
                }

                PaymentRetryState -> {
                    binding.sectionLoading.root.showWithFade()
                }
            }
        }
    }
}
