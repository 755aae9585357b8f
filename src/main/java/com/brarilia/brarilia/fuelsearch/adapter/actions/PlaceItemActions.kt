package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fuelsearch.adapter.model.PlaceItemModel
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

/**
 * Actions that can be taken
 * on [PlaceItemModel.PlaceItem]
 */
sealed class PlaceItemActions : Action<PlaceItemModel.PlaceItem> {

    /**
     * Invoked when a place in the list is selected
     */
    class PlaceSelected(
        val place: PlaceUiModel.SearchedPlaceUiModel
    ) : PlaceItemActions()
}
