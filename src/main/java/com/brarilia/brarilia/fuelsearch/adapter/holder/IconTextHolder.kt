/*
 * Binds a LocationItem as one label with a leading icon taken from its IconType. Only DESTINATION
 * rows get a bottom margin of spacing_m.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FrameTextLayoutBinding
import com.brarilia.brarilia.extensions.widget.setBottomMargin
import com.brarilia.brarilia.fuelsearch.model.IconType
import com.brarilia.brarilia.fuelsearch.model.LocationItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class IconTextHolder(private val binding: FrameTextLayoutBinding) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        item as LocationItem
        val type = item.type
        with(binding.root) {
            if (type == IconType.DESTINATION) {
                setBottomMargin(resources.getDimensionPixelSize(R.dimen.spacing_m))
            } else {
                // An explicit 0 clears the margin a recycled view may keep from a destination row.
                setBottomMargin(0)
            }
        }
        with(binding.label) {
            text = item.name
            // The icon goes on the start side; the zeros clear the top, end and bottom drawables.
            setCompoundDrawablesWithIntrinsicBounds(type.iconResId, 0, 0, 0)
        }
    }
}
