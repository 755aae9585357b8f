package com.brarilia.brarilia.parking.adapter.holder

import com.brarilia.brarilia.databinding.TwoTextViewsBinding
import com.brarilia.brarilia.parking.adapter.model.TitleItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TitleHolder(
    private val binding: TwoTextViewsBinding
) : BindableViewHolder<TitleItem>(binding.root) {

    override fun bindItem(item: TitleItem, itemClickListener: (index: Int) -> Unit) {
        // Title rows ignore the click listener and fill only the secondary text view.
        binding.secondaryText.text = item.title
    }
}
