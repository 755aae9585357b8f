package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

/**
 * Actions that can be taken
 * on [TruckStopUIModel]
 */
sealed class TruckStopActions : Action<TruckStopUIModel> {

    /**
     * Invoked when a truck stop in the list is selected
     */
    class Selected(
        val truckStop: TruckStopUIModel
    ) : TruckStopActions()
}
