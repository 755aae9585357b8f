/*
 * Turns a ValueAction from a bound row into one of the listener's result types and passes it to
 * the adapter's listener. The listener is read only when the action arrives, so one set or cleared
 * after binding still takes effect.
 */
package com.brarilia.brarilia.location.adapter

import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.location.model.MyLocationItem
import com.brarilia.brarilia.location.model.PlaceItem
import com.brarilia.brarilia.location.model.TruckStopItem

// Turns a row click into the adapter's result; kind tells which row type was bound.
internal class ActionHandler(private val owner: LocationAdapter, private val kind: Int) :
    (ValueAction) -> Unit {

    override fun invoke(action: ValueAction) {
        // These kind numbers are not the adapter's view type numbers: a PlaceItem is view type 2
        // but kind 1. Kind 3, used for the anywhere row, and any other value fall through to
        // Anywhere without reading action.value.
        when (kind) {
            // action.value must be the item class that matches kind, or the cast throws
            // ClassCastException.
            0 -> owner.listener?.invoke(MyLocation((action.value as MyLocationItem).location))
            1 -> owner.listener?.invoke(Place((action.value as PlaceItem).place))
            2 -> owner.listener?.invoke(TruckStop((action.value as TruckStopItem).truckStop))
            else -> owner.listener?.invoke(Anywhere)
        }
    }
}
