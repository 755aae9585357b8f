/*
 * Binds a section header whose text comes from a string resource id carried by a PositionItem.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import com.brarilia.brarilia.databinding.TwoTextViewsBinding
import com.brarilia.brarilia.fuelsearch.adapter.model.PositionItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class SectionHeaderHolder(view: View) : BindableViewHolder(view) {

    private val binding = TwoTextViewsBinding.bind(view)

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        item as PositionItem
        // item.position is passed to getString, so it must be a valid string resource id; the text
        // is then uppercased in the default locale.
        binding.secondaryText.text = itemView.context.getString(item.position).uppercase()
    }
}
