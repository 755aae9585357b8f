/*
 * Fills the shared search-entry layout for a MyLocationItem. The row shows a fixed pointer icon
 * and title, plus the item's complete address as the description when there is one. A click sends
 * the item back wrapped in a ValueAction.
 */
package com.brarilia.brarilia.location.adapter.viewholder

import com.facebook.appevents.ml.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.LocationSearchEntryBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.location.model.MyLocationItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class CurrentLocationViewHolder(private val binding: LocationSearchEntryBinding) :
    BindableViewHolder(binding.root) {
    override fun bindItem(item: Any?, onAction: ((Any?) -> Unit)?) {
        // item must be a MyLocationItem, or the cast throws ClassCastException.
        bindCurrentLocation(item as MyLocationItem, onAction)
    }

    fun bindCurrentLocation(
        model: MyLocationItem,
        onAction: ((ValueAction) -> Unit)?,
    ) {
        binding.icon.setImageResource(R.drawable.ic_navigation_pointer)
        binding.title.setText(f.a0(binding, R.string.title_current_location))
        val address = model.location.completeAddress()
        binding.description.setText(address)
        // A null, empty or whitespace-only address hides the description. For example, an address
        // of "  " is still set as the text but is not shown.
        binding.description.setVisibilityFlag(!address.isNullOrBlank())

        binding.root.setThrottledClick {
            // When onAction is null the click does nothing, and otherwise it reports the model
            // captured in this bind.
            onAction?.invoke(ValueAction(model))
        }
    }
}
