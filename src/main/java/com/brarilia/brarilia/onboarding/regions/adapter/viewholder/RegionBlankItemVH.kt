/*
 * Holds the row for an empty truck-stop item. Binding only checks the item's type and changes
 * nothing, so the view keeps its inflated content.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionTruckStopsItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionBlankItemVH(
    view: View
) : BindableViewHolder(view) {

    /**
     * An item that is not an EmptyItem throws ClassCastException at this cast.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as RegionTruckStopsItem.EmptyItem, callback)

    fun bind(
        model: RegionTruckStopsItem.EmptyItem,
        action: ((Action<RegionTruckStopsItem.EmptyItem>) -> Unit)? = null
    ) {
    }
}
