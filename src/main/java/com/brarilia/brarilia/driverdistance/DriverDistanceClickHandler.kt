/*
 * Handles the sheet's two buttons: kind 0 only closes it, while any other kind first copies the
 * view model's picked range into the listening account screen and its view model, rechecks
 * validity, then closes the sheet either way.
 */
package com.brarilia.brarilia.driverdistance

import com.brarilia.brarilia.account.UpdateAccountActivity

internal class DriverDistanceClickHandler(
    private val fragment: DriverDistanceFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                val listener = fragment.listener
                if (listener != null) {
                    val driverRange = fragment.viewModel.driverRange
                    // The listener must be an UpdateAccountActivity, since this cast is unchecked
                    // and any other DriverDistanceSource throws here.
                    val activity = listener as UpdateAccountActivity
                    // With no range picked, nothing is handed on, but the sheet still closes
                    // below.
                    if (driverRange != null) {
                        activity.showDriverRange(driverRange)
                        val accountViewModel = activity.viewModel
                        accountViewModel.setDriverRange(driverRange)
                        accountViewModel.refreshValidity()
                    }
                }
                fragment.dismiss()
            }
        }
    }
}
