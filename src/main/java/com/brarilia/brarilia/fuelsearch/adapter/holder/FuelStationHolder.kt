/*
 * Binds one amenity filter row: the amenity name, an icon that Glide loads from the amenity's icon
 * value, and a checkbox image chosen by the item's selected flag. A tap changes that flag on the
 * item object itself and redraws the checkbox without a rebind. It then sends a
 * MapFilterItemAction that wraps the same item to the listener, so the receiver sees the new
 * selection state.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.AmenityItemBinding
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.fuelsearch.adapter.actions.mapfilters.MapFilterItemAction
import com.brarilia.brarilia.fuelsearch.model.AmenityItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class FuelStationHolder(private val binding: AmenityItemBinding) :
    BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        item as AmenityItem
        binding.run {
            textAmenity.text = item.amenity.name
            Glide.with(amenityIcon.context).load(item.amenity.icon).into(amenityIcon)
            // Both drawables are set on every bind, so a recycled row never keeps the previous
            // item's check state.
            checkIcon.setImageDrawable(ContextCompat.getDrawable(
                root.context,
                if (item.selected) {
                    R.drawable.ic_checkbox_checked
                } else {
                    R.drawable.ic_checkbox_unchecked
                }
            ))
            // A tap flips the row's check and reports the toggled item.
            itemView.setOnClick {
                // The flip writes to the shared item, so a later rebind of this row reads the
                // toggled value.
                item.selected = !item.selected
                checkIcon.setImageDrawable(ContextCompat.getDrawable(
                    root.context,
                    if (item.selected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
                ))
                listener?.invoke(MapFilterItemAction(item))
            }
        }
    }
}
