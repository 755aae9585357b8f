package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionTruckStopsItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionBlankItemVH(
    view: View
) : BindableViewHolder<RegionTruckStopsItem.EmptyItem, Action<RegionTruckStopsItem.EmptyItem>>(view) {

    /**
     * Nothing to bind here. The row's look comes from its layout alone, so the model and action
     * are ignored.
     */
    override fun bind(
        model: RegionTruckStopsItem.EmptyItem,
        action: ((Action<RegionTruckStopsItem.EmptyItem>) -> Unit)?
    ) {
    }
}
