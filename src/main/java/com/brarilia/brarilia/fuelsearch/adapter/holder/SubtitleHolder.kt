/*
 * Binds an IntervalItem by putting its distance value, unchanged, into the single text view; any
 * other item type throws ClassCastException.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import com.brarilia.brarilia.databinding.LinearTwoViewBinding
import com.brarilia.brarilia.fuelsearch.model.IntervalItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class SubtitleHolder(private val binding: LinearTwoViewBinding): BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        item as IntervalItem
        binding.text.text = item.distance
    }
}
