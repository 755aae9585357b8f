/*
 * Fills the shared search-entry layout for a TruckStopItem. The row shows the item's name and
 * description with a pump icon, and a distance with its unit only when a distance is present. A
 * click sends the item back wrapped in a ValueAction.
 */
package com.brarilia.brarilia.location.adapter.viewholder

import com.facebook.appevents.iap.u
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.LocationSearchEntryBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.location.model.TruckStopItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class FuelStationViewHolder(private val binding: LocationSearchEntryBinding) :
	BindableViewHolder(binding.root) {
	override fun bindItem(item: Any?, onAction: ((Any?) -> Unit)?) {
		// item must be a TruckStopItem, or the cast throws ClassCastException.
		bindFuelStation(item as TruckStopItem, onAction)
	}

	fun bindFuelStation(model: TruckStopItem, onAction: ((ValueAction) -> Unit)?) {
		binding.title.setText(model.name)
		binding.description.setText(model.description)
		binding.description.setVisibilityFlag(u.S(model.description))

		binding.icon.setImageResource(R.drawable.ic_pump)

		binding.distance.setText(model.distance)
		// The distance and its unit view share one condition, so in this holder the unit never
		// shows without a number. For example, a distance of "" or " " hides both.
		binding.distance.setVisibilityFlag(model.distance.isNotBlank())
		binding.distanceUnit.setVisibilityFlag(model.distance.isNotBlank())

		binding.root.setThrottledClick {
			onAction?.invoke(ValueAction(model))
		}
	}
}
