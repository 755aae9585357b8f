/*
 * Shows a mixed list of search rows in a RecyclerView: a header, a MyLocationItem, place items,
 * truck stop items and an anywhere entry, with ListAdapter diffing each submitted list.
 * getItemViewType maps each item class to a number. onCreateViewHolder turns that number into a
 * holder with the matching binding. onBindViewHolder fills the holder and attaches an
 * ActionHandler that forwards clicks to listener. All three methods must agree on the numbering,
 * or rows are left unbound.
 */
package com.brarilia.brarilia.location.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback
import com.brarilia.brarilia.databinding.LocationSearchEntryBinding
import com.brarilia.brarilia.databinding.LocationSearchHeaderBinding
import com.brarilia.brarilia.location.LocationSearchHandler
import com.brarilia.brarilia.location.adapter.viewholder.AnywhereViewHolder
import com.brarilia.brarilia.location.adapter.viewholder.CurrentLocationViewHolder
import com.brarilia.brarilia.location.adapter.viewholder.FuelStationViewHolder
import com.brarilia.brarilia.location.adapter.viewholder.PlaceViewHolder
import com.brarilia.brarilia.location.adapter.viewholder.TextViewHolder
import com.brarilia.brarilia.location.model.AnywhereModel
import com.brarilia.brarilia.location.model.Header2
import com.brarilia.brarilia.location.model.LocationModel
import com.brarilia.brarilia.location.model.MyLocationItem
import com.brarilia.brarilia.location.model.PlaceItem
import com.brarilia.brarilia.location.model.TruckStopItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class LocationAdapter(diffCallback: DiffUtil.ItemCallback<LocationModel>) :
    ListAdapter<LocationModel, BindableViewHolder>(diffCallback) {

    companion object {
        /**
         * Shared callback for callers to pass into the constructor; the cast to
         * DiffUtil.ItemCallback<LocationModel> is not checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        val itemDiffCallback = MultiTypeDiffCallback(5) as DiffUtil.ItemCallback<LocationModel>
    }

    /**
     * Receives MyLocation, Place, TruckStop or Anywhere through ActionHandler. While it is null,
     * clicks do nothing.
     */
    var listener: LocationSearchHandler? = null

    /**
     * Header2, MyLocationItem, PlaceItem and TruckStopItem are matched by class, and AnywhereModel
     * by equality. For example, a PlaceItem at any position returns 2, so onCreateViewHolder
     * builds a PlaceViewHolder for it, while any other item throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Header2 -> 0
            is MyLocationItem -> 1
            is PlaceItem -> 2
            is TruckStopItem -> 3
            AnywhereModel -> 4
            else -> throw IllegalArgumentException("Invalid view type for class: ${item?.javaClass?.simpleName}")
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        // runCatching discards any exception thrown while binding. Each as? cast skips the bind
        // when the holder class does not match the item, so a mismatched row keeps whatever it
        // showed before instead of crashing.
        runCatching {
            // A new ActionHandler is created on every bind, so no handler is shared between rows.
            // Header rows get null and have no click action.
            when (val item = getItem(position)) {
                is Header2 -> (holder as? TextViewHolder)?.bindItem(item, null)
                is MyLocationItem -> (holder as? CurrentLocationViewHolder)?.bindCurrentLocation(
                    item,
                    ActionHandler(this, 0)
                )
                is PlaceItem -> (holder as? PlaceViewHolder)?.bindPlace(
                    item,
                    ActionHandler(this, 1)
                )
                is TruckStopItem -> (holder as? FuelStationViewHolder)?.bindFuelStation(
                    item,
                    ActionHandler(this, 2)
                )
                is AnywhereModel -> (holder as? AnywhereViewHolder)?.bindAnywhere(
                    item,
                    ActionHandler(this, 3)
                )

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        // The inflater is taken from the parent's context, so inflated rows use the parent's
        // theme.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // The header has its own layout, while types 1 to 4 all share the entry layout and
                // differ only in holder class.
                val binding = LocationSearchHeaderBinding.inflate(inflater, parent)
                TextViewHolder(binding)
            }
            1 -> {
                val binding = LocationSearchEntryBinding.inflate(inflater, parent)
                CurrentLocationViewHolder(binding)
            }
            2 -> {
                val binding = LocationSearchEntryBinding.inflate(inflater, parent)
                PlaceViewHolder(binding)
            }
            3 -> {
                val binding = LocationSearchEntryBinding.inflate(inflater, parent)
                FuelStationViewHolder(binding)
            }
            4 -> {
                val binding = LocationSearchEntryBinding.inflate(inflater, parent)
                AnywhereViewHolder(binding)
            }
            else -> {
                // This is reached only if getItemViewType returns a number that has no case here.
                throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
            }
        }
    }
}
