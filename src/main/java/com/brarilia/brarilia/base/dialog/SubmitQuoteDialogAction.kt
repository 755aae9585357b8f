/*
 * Handles a tap on the try-again dialog's retry button. When the dialog has a listener, it casts
 * it to SubmitQuoteActivity, tracks the retry tap and clicks that activity's submit button again.
 * It dismisses the dialog either way.
 */
package com.brarilia.brarilia.base.dialog

import com.brarilia.brarilia.analytics.TapTryAgainQuoteError
import com.brarilia.brarilia.loadboard.SubmitQuoteActivity

class SubmitQuoteDialogAction(val dialog: TryAgainDialogFragment) : () -> Unit {

    override fun invoke() {
        dialog.apply {
            listener?.let {
                (it as SubmitQuoteActivity).apply {
                    analytics.track(TapTryAgainQuoteError.tapTryAgainQuoteError)
                    binding.buttonSubmit.performClick()
                }
            }
            dismiss()
        }
    }
}
