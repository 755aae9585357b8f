package com.brarilia.brarilia.turnbyturnnavigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.fragment.TurnByTurnPreviewFragment

/**
 * The route preview on its own screen (from the route planner, a truck stop or a fuel code): it
 * shows TurnByTurnPreviewFragment with the stops or truck stop it was opened for, and closes when
 * the preview's close button is used.
 */
class TurnByTurnPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_turn_by_turn_preview)

        supportFragmentManager.setFragmentResultListener("turn-by-turn-preview-request", this) { _, _ -> finish() }

        if (savedInstanceState == null) {
            val fragment = TurnByTurnPreviewFragment().apply {
                arguments = Bundle(intent.extras ?: Bundle()).apply { putBoolean("close-option_enabled", true) }
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.turn_by_turn_preview_container, fragment)
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context, stops: List<RouteStopModel>?): Intent =
            TurnByTurnPreviewIntents.createIntent(context, stops)

        fun createTruckStopIntent(context: Context, truckStop: TruckStopMinimalUiModel?): Intent =
            TurnByTurnPreviewIntents.createTruckStopIntent(context, truckStop)

        fun newInstance(context: Context, truckStop: TruckStopMinimalUiModel?): Intent =
            TurnByTurnPreviewIntents.createTruckStopIntent(context, truckStop)
    }
}
