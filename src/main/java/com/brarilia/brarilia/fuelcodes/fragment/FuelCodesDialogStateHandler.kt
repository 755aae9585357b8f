/*
 * Turns each report-emailing load state into screen feedback. While loading, the report button
 * stops taking taps and the refresh spinner runs. On success, actions are re-enabled and a
 * non-cancelable confirmation dialog appears. On error, actions are re-enabled and the binding and
 * a general error string are handed on.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.fragment.DialogDismissListener
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesEmailedState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesErrorState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadingState

internal class FuelCodesDialogStateHandler(
    private val fragment: FuelCodesFragment
) {

    suspend fun handle(state: FuelCodesLoadState) {
        when (state) {
            is FuelCodesLoadingState -> {
                with(fragment.binding) {
                    // The button stays unclickable until a later state calls enableActions, so
                    // repeated taps are ignored while the request runs.
                    buttonReport.isClickable = false
                    fuelCodesRefreshLayout.isRefreshing = true
                }
            }

            is FuelCodesEmailedState -> {
                fragment.enableActions()
                // If the fragment is detached, the dialog is skipped, but actions have already
                // been re-enabled.
                val context = fragment.context ?: return
                MaterialAlertDialogBuilder(context, R.style.AppTheme_DialogTheme)
                    .setTitle(fragment.getString(R.string.title_check_your_email))
                    .setCancelable(false)
                    .setMessage(fragment.getString(R.string.title_report_emailed))
                    .setPositiveButton(fragment.getString(R.string.action_ok), DialogDismissListener(2))
                    .show()
            }

            is FuelCodesErrorState -> {
                fragment.enableActions()
                androidx.media3.common.audio.c.S(fragment.binding, R.string.title_general_error)
            }
        }
    }
}
