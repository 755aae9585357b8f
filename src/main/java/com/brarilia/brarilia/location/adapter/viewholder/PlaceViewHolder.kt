/*
 * Fills the shared search-entry layout for a PlaceItem. The row shows the name as title, an icon
 * chosen by the item's type and its description. A click sends the item back wrapped in a
 * ValueAction.
 */
package com.brarilia.brarilia.location.adapter.viewholder

import com.facebook.appevents.iap.u
import com.brarilia.brarilia.databinding.LocationSearchEntryBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.location.model.PlaceItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class PlaceViewHolder(private val binding: LocationSearchEntryBinding) :
    BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, onAction: ((Any?) -> Unit)?) {
        // item must be a PlaceItem, or the cast throws ClassCastException.
        bindPlace(item as PlaceItem, onAction)
    }

    fun bindPlace(model: PlaceItem, onAction: ((ValueAction) -> Unit)?) {
        binding.title.setText(model.name)
        // The icon comes from the place type's iconRes, so it changes per place type, unlike the
        // fixed icons of the other entry holders.
        binding.icon.setImageResource(model.type.iconRes)
        binding.description.setText(model.description)
        binding.description.setVisibilityFlag(u.S(model.description))

        binding.root.setThrottledClick {
            onAction?.invoke(ValueAction(model))
        }
    }

}
