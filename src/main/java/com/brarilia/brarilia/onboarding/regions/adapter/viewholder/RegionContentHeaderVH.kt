/*
 * Holds the header row of the region choice list. Binding casts the item to
 * RegionChoiceItem.Header and leaves the view as it was inflated.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionChoiceItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionContentHeaderVH(view: View) :
    BindableViewHolder(view) {

    /**
     * An item of any other type throws ClassCastException at this cast.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as RegionChoiceItem.Header, callback)

    fun bind(model: RegionChoiceItem.Header, action: ((Action<RegionChoiceItem.Header>) -> Unit)? = null) {

    }
}
