/*
 * Shows a section header with the name item's text in upper case; the click callback is ignored.
 */
package com.brarilia.brarilia.fuelcodes.adapter.holder

import com.brarilia.brarilia.databinding.ItemListHeaderBinding
import com.brarilia.brarilia.fuelcodes.adapter.model.NameItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder
import java.util.Locale

class HeaderViewHolder(private val binding: ItemListHeaderBinding) : BindableViewHolder<NameItem, Any>(binding.root) {
    override fun bind(model: NameItem, action: ((Any) -> Unit)?) {
        binding.run {
            // Locale.ROOT keeps the casing the same whatever the device locale.
            textTitle.text = model.name.uppercase(Locale.ROOT)
        }
    }
}
