/*
 * Binds a header row by writing the HeaderItem's name into the subtitle; the listener is ignored.
 */
package com.brarilia.brarilia.invite.adapter.holder

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.databinding.TitleSubtitleBinding
import com.brarilia.brarilia.invite.adapter.model.HeaderItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class HeaderViewHolder(private val binding: TitleSubtitleBinding) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) = with(binding) {
        item as HeaderItem
        subtitleText.text = item.name
        // The with block returns its last expression, so Unit keeps bindItem's return type Unit.
        Unit
    }
}
