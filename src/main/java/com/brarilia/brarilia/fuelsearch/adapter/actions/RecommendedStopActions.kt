package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fuelsearch.adapter.model.RecommendationItemModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

/**
 * Actions that can be taken
 * on [RecommendationItemModel.TruckStopItem]
 */
sealed class RecommendedStopActions : Action<RecommendationItemModel.TruckStopItem> {

    /**
     * Invoked when [TruckStopUIModel] is clicked
     */
    class TruckStopClicked(
        val truckStop: TruckStopUIModel
    ) : RecommendedStopActions()
}
