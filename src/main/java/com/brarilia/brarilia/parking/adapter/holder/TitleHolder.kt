/*
 * Binds a section header row by putting a TitleItem's title into the layout's secondary text view.
 */
package com.brarilia.brarilia.parking.adapter.holder

import com.brarilia.brarilia.databinding.TwoTextViewsBinding
import com.brarilia.brarilia.parking.adapter.model.TitleItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TitleHolder(
    private val binding: TwoTextViewsBinding
) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, itemClickListener: ((Any?) -> Unit)?) {
        // The cast fails for any other item type, and the primary text view is left as inflated.
        item as TitleItem
        binding.secondaryText.text = item.title
    }
}
