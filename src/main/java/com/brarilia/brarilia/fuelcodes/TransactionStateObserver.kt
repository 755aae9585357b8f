/*
 * Reacts to state updates on the transaction details screen, and actionId sets which kind it
 * expects: 0 takes receipt-sending states, and any other id takes truck stop lookup states. Both
 * paths drive the same loading overlay. A sent receipt raises a confirmation dialog, a loaded
 * truck stop opens its details screen, and an error is shown through the screen's binding with a
 * general error string.
 */
package com.brarilia.brarilia.fuelcodes

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.fragment.DialogDismissListener
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptError
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptLoading
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptSent
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptState
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopErrorState
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopLoadedState
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopState

class TransactionStateObserver(
    val activity: TransactionDetailsActivity,
    val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (actionId) {

            0 -> {
                // The cast throws if the value passed in is not a TransactionReceiptState.
                val state = argument as TransactionReceiptState
                val loadingView = activity.binding.loadingOverlay.root
                // The overlay is shown only while the receipt is being sent, and hidden again on
                // success or error.
                if (state is TransactionReceiptLoading) {
                    loadingView.setVisible()
                } else if (state is TransactionReceiptSent) {
                    loadingView.setGone()
                    // The dialog cannot be cancelled, so it closes only through its OK button,
                    // whose listener is DialogDismissListener(1).
                    MaterialAlertDialogBuilder(activity, R.style.AppTheme_DialogTheme)
                        .setTitle(activity.getString(R.string.title_check_your_email)).setCancelable(false)
                        .setMessage(activity.getString(R.string.title_receipt_emailed))
                        .setPositiveButton(activity.getString(R.string.action_ok), DialogDismissListener(1)).show()
                } else if (state is TransactionReceiptError) {
                    loadingView.setGone()
                    androidx.media3.common.audio.c.S(activity.binding, R.string.title_general_error)
                } else {
                    // Only the loading, sent and error states are handled here; any other receipt
                    // state throws.
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val state = argument as TruckStopState
                val loadingView: View = activity.binding.loadingOverlay.root
                if (state is TruckStopLoadedState) {
                    val context = loadingView.context
                    // The details screen opens only when the overlay view has a context, but the
                    // overlay is hidden either way.
                    if (context != null) {
                        context.startActivity(TruckStopDetailsActivity.createIntent(context, state.truckStop))
                    }
                    loadingView.setGone()
                } else if (state is TruckStopErrorState) {
                    loadingView.setGone()
                    androidx.media3.common.audio.c.S(activity.binding, R.string.title_general_error)
                } else {
                    // Only the loaded and error states are handled here; any other TruckStopState
                    // throws.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
