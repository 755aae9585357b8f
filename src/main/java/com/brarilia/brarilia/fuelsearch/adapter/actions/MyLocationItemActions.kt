package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fuelsearch.adapter.model.PlaceItemModel

/**
 * Actions that can be taken
 * on [PlaceItemModel.MyLocationItem]
 */
sealed class MyLocationItemActions : Action<PlaceItemModel.MyLocationItem> {

    /**
     * Invoked when the item is selected
     */
    object ItemSelected : MyLocationItemActions()
}
