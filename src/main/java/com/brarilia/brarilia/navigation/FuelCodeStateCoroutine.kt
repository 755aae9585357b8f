/*
 * Turns each fuel-code load state into UI on the activity. A loading state shows the overlay. An
 * emailed state hides it and opens a confirmation dialog that the user can close only with its OK
 * button. An error state hides the overlay and passes the activity binding and the general error
 * string to a helper.
 */
package com.brarilia.brarilia.navigation

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarilia.brarilia.R
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesEmailedState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesErrorState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadingState

class FuelCodeStateCoroutine(
    private val activity: MainNavigationActivity
) {
    fun invoke(fuelCodeState: FuelCodesLoadState): Unit {
        if (fuelCodeState is FuelCodesLoadingState) {
            activity.showOverlay()
        } else if (fuelCodeState is FuelCodesEmailedState) {
            activity.hideOverlay()
            MaterialAlertDialogBuilder(activity, R.style.AppTheme_DialogTheme)
                .setTitle(activity.getString(R.string.title_check_your_email))
                .setCancelable(false)
                .setMessage(activity.getString(R.string.title_report_emailed))
                .setPositiveButton(activity.getString(R.string.action_ok), { dialog, _ -> dialog.dismiss() }).show()
        } else {
            // A FuelCodesLoadState that is none of the three handled kinds throws
            // NoWhenBranchMatchedException here, so a new state type needs its own branch above.
            if (fuelCodeState !is FuelCodesErrorState) {
                throw NoWhenBranchMatchedException()
            }
            activity.hideOverlay()
            androidx.media3.common.audio.c.S(activity.binding, R.string.title_general_error)
        }
    }
}
