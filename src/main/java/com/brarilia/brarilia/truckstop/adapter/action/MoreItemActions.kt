/*
 * The two singleton actions a MoreItem row sends to its callback; MoreItemViewHolder picks one
 * from the row's expand flag.
 */
package com.brarilia.brarilia.truckstop.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.truckstop.adapter.model.AmenityListEntryModel

sealed class MoreItemActions : Action<AmenityListEntryModel.MoreItem> {

    object ShowMore : MoreItemActions()
    object ShowLess : MoreItemActions()
}
