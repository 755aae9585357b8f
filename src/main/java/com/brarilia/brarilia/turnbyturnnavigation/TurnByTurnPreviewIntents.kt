package com.brarilia.brarilia.turnbyturnnavigation

import android.content.Context
import android.content.Intent
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

/**
 * Intents for [TurnByTurnPreviewActivity].
 */
object TurnByTurnPreviewIntents {
    fun createIntent(context: Context, truckStops: List<TruckStopMinimalUiModel?>?): Intent {
        val intent = Intent(context, TurnByTurnPreviewActivity::class.java)
        // A list that is not an ArrayList fails the safe cast and is sent as null, so its stops
        // are dropped.
        @Suppress("UNCHECKED_CAST")
        intent.putParcelableArrayListExtra(
            "prepopulated-stops",
            truckStops as? ArrayList<TruckStopMinimalUiModel?>
        )
        return intent
    }

    /**
     * Launches preview with a single truck stop and no prepopulated stops.
     */
    fun createTruckStopIntent(
        context: Context,
        truckStop: TruckStopMinimalUiModel?
    ): Intent {
        val intent = Intent(context, TurnByTurnPreviewActivity::class.java)
        intent.putExtra("truck-stop", truckStop)
        // The key is present with a null value.
        intent.putParcelableArrayListExtra("prepopulated-stops", null)
        return intent
    }
}
