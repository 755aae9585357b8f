/*
 * Binds a section header row by writing the header's name into the title view; the action callback
 * given to bind is not used.
 */
package com.brarilia.brarilia.fuelcodes.adapter.holder

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.databinding.ItemListHeaderBinding
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodesListItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class HeaderItemViewHolder(
    private val viewBinding: ItemListHeaderBinding,
) : BindableViewHolder<FuelCodesListItem.Header, Action<FuelCodesListItem.Header>>(viewBinding.root) {
    override fun bind(
        model: FuelCodesListItem.Header,
        action: ((Action<FuelCodesListItem.Header>) -> Unit)?
    ) {
        viewBinding.textTitle.text = model.name
    }
}
