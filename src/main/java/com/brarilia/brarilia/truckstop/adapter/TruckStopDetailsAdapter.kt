/*
 * Binds the truck stop details list of amenity rows and show-more toggle rows, picking the holder
 * and layout from each item's model class. Assigning items replaces the whole list and does not
 * notify the RecyclerView, so TruckStopDiffLambda sets the list and then dispatches a computed
 * diff. Only toggle rows receive listener; amenity rows bind with none.
 */
package com.brarilia.brarilia.truckstop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.truckstop.adapter.holder.AmenityViewHolder
import com.brarilia.brarilia.truckstop.adapter.holder.ShowMoreViewHolder
import com.brarilia.brarilia.truckstop.adapter.model.AmenityModel
import com.brarilia.brarilia.truckstop.adapter.model.ToggleModel
import com.brarilia.brarilia.truckstop.adapter.model.TruckStopModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TruckStopDetailsAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    // The details screen hands its observer (TruckStopDetailsObserver) here.
    var listener: ((Any?) -> Unit)? = null
    var items: List<TruckStopModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any other model class, or a position past the end, throws, so items may hold only
        // AmenityModel and ToggleModel entries.
        return when (items.getOrNull(position)) {
            is AmenityModel -> TYPE_AMENITY
            is ToggleModel -> TYPE_SHOW_MORE
            else -> throw IllegalArgumentException("Invalid view type for class: ${items.getOrNull(position)?.javaClass?.simpleName}")
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val model = items.getOrNull(position)
        when {
            // Because the casts are safe casts, a holder that does not match its model is left
            // unbound instead of failing.
            model is AmenityModel -> {
                (holder as? AmenityViewHolder)?.bindItem(model, null)
            }
            model is ToggleModel -> {
                (holder as? ShowMoreViewHolder)
                    ?.bindShowMore(model, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        // Only the two constants returned by getItemViewType are accepted; any other type throws.
        return when (viewType) {
            TYPE_SHOW_MORE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_more_content, parent, false)
                ShowMoreViewHolder(view)
            }
            TYPE_AMENITY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_truck_stop_amenity, parent, false)
                AmenityViewHolder(view)
            }
            else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
        }
    }

    companion object {
        const val TYPE_AMENITY = 1
        const val TYPE_SHOW_MORE = 0
    }
}
