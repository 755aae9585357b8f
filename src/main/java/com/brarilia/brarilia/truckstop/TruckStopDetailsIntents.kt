/*
 * Builds the intent that opens TruckStopDetailsActivity, carrying the truck stop plus the parking
 * flag and map mode as extras.
 */
package com.brarilia.brarilia.truckstop

import android.content.Context
import android.content.Intent
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

object TruckStopDetailsIntents {

    fun createIntent(
        context: Context,
        truckStop: TruckStopMinimalUiModel,
        launchParking: Boolean = false,
        mode: MapModeState? = null
    ): Intent {
        return Intent(context, TruckStopDetailsActivity::class.java).apply {
            // Selector 13 of TruckStopDetailsCallback reads this key back, so the two strings must
            // match exactly.
            putExtra("truck-stop", truckStop)
            putExtra("launch-parking", launchParking)
            putExtra("map-mode", mode)
        }
    }
}
