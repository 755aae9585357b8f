/*
 * Turns each PaymentState from a transfer or add-funds flow into UI changes on the owning
 * TransferFundsActivity. BalanceLoadingState shows the loading overlay, and a BooleanState either
 * opens the success dialog after tracking analytics or hides the overlay and shows an error
 * string. Any other state is ignored. The collector holds no state of its own. It reads the
 * activity's binding, analyticsManager, isAddingFunds flag and supportFragmentManager each time a
 * state arrives.
 */
package com.brarilia.brarilia.payment

import android.os.Bundle
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.SuccessfulAddFundsEvent
import com.brarilia.brarilia.analytics.SuccessfulTransferFunds
import com.brarilia.brarilia.base.dialog.AnimatedSuccessDialogFragment
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.viewmodel.state.BalanceLoadingState
import com.brarilia.brarilia.payment.viewmodel.state.BooleanState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentState

class TransferFundsStateCollector(
    private val activity: TransferFundsActivity
) {
    suspend fun collect(state: PaymentState) {
        when (state) {
            is BalanceLoadingState -> activity.binding.loadingFrameLayout.root.setVisible()
            is BooleanState -> {
                // A true value is the success path. isAddingFunds picks both the analytics event and
                // the two strings, so add-funds and transfer flows never mix texts.
                if (state.enabled) {
                    if (activity.isAddingFunds) {
                        activity.analyticsManager.track(SuccessfulAddFundsEvent.successfulAddFunds)
                    } else {
                        activity.analyticsManager.track(SuccessfulTransferFunds.INSTANCE)
                    }
                    val buttonId = if (activity.isAddingFunds) {
                        R.string.title_cha_ching_add_funds
                    } else {
                        R.string.title_cha_ching
                    }
                    val descriptionId = if (activity.isAddingFunds) {
                        R.string.title_add_funds_success
                    } else {
                        R.string.title_success_details
                    }
                    val dialog = AnimatedSuccessDialogFragment()
                    // Putting the string ids in the arguments Bundle lets the fragment framework
                    // restore them if it recreates the dialog, which a plain field would not
                    // survive.
                    dialog.arguments = Bundle().apply {
                        putInt("title-id", buttonId)
                        putInt("description-id", descriptionId)
                    }
                    // The activity itself receives the dialog's callback. This is a plain field,
                    // so it is not part of the saved arguments.
                    dialog.callback = activity
                    dialog.show(
                        activity.supportFragmentManager,
                        "AnimatedSuccessFullScreenDialog"
                    )
                } else {
                    // On failure the overlay shown by an earlier BalanceLoadingState is faded out
                    // before the error text is shown through the binding.
                    activity.binding.loadingFrameLayout.root.fadeOutAndGone()
                    androidx.media3.common.audio.c.S(
                        activity.binding,
                        R.string.title_something_went_wrong
                    )
                }
            }

            else -> Unit
        }
    }
}
