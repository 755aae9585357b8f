/*
 * Binds a TitleItem by setting its title as the single text; any other item type throws
 * ClassCastException.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import com.brarilia.brarilia.databinding.TextPairBinding
import com.brarilia.brarilia.fuelsearch.model.TitleItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TextHolder(private val binding: TextPairBinding): BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        item as TitleItem
        binding.text.text = item.title
    }
}
