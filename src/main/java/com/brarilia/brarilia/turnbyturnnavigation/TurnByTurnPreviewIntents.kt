package com.brarilia.brarilia.turnbyturnnavigation

import android.content.Context
import android.content.Intent
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

/**
 * Intents for [TurnByTurnPreviewActivity].
 */
object TurnByTurnPreviewIntents {
    fun createIntent(context: Context, stops: List<RouteStopModel>?): Intent {
        val intent = Intent(context, TurnByTurnPreviewActivity::class.java)
        // The preview takes the stops in this order; a null list leaves it to pick them.
        intent.putParcelableArrayListExtra("prepopulated-stops", stops?.let { ArrayList(it) })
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
