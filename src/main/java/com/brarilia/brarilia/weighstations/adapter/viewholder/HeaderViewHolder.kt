/*
 * Binds a Header2 list item by writing its title into the secondary text of a two-text layout,
 * leaving the other text view untouched.
 */
package com.brarilia.brarilia.weighstations.adapter.viewholder

import com.brarilia.brarilia.databinding.TwoTextViewsBinding
import com.brarilia.brarilia.weighstations.adapter.model.Header2
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class HeaderViewHolder(val binding: TwoTextViewsBinding) : BindableViewHolder(binding.root) {

        override fun bindItem(item: Any?, onClick: ((Any?) -> Unit)?) {
            // Any item that is not a Header2 throws ClassCastException.
            item as Header2
            binding.secondaryText.text = item.title
        }

}
