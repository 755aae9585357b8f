package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fuelsearch.adapter.model.PlaceItemModel
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

/**
 * Actions that can be taken
 * on [PlaceItemModel.TruckStopItem]
 */
sealed class TruckStopItemActions : Action<PlaceItemModel.TruckStopItem> {

    /**
     * Invoked when a truck stop in the list is selected
     */
    class TruckStopSelected(
        val truckStop: PlaceUiModel.TruckStopModel
    ) : TruckStopItemActions()
}
