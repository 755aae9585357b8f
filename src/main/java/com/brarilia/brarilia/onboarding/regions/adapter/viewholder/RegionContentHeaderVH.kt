package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionChoiceItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionContentHeaderVH(view: View) :
    BindableViewHolder<RegionChoiceItem.Header, Action<RegionChoiceItem.Header>>(view) {

    /**
     * Header content comes entirely from the layout, and the model's fields are not bound.
     */
    override fun bind(model: RegionChoiceItem.Header, action: ((Action<RegionChoiceItem.Header>) -> Unit)?) {

    }
}
