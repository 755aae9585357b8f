/*
 * Shows truck stop brand preference options in a RecyclerView, inflating
 * item_truck_stop_brand_preference rows into TruckStopBrandViewHolder and passing listener to each
 * bind. It works like AmenityPreferenceAdapter and differs only in layout and holder.
 */
package com.brarilia.brarilia.route.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.route.adapter.holder.TruckStopBrandViewHolder
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.route.fragment.RouteTripDetailsEventHandler

/**
 * The unchecked cast cannot fail at runtime because of erasure, and the callback then receives
 * PreferenceOptionItem values as Any.
 */
class TruckStopBrandAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    @Suppress("UNCHECKED_CAST")
    ListAdapter<PreferenceOptionItem, TruckStopBrandViewHolder>(diffCallback as DiffUtil.ItemCallback<PreferenceOptionItem>) {

    var listener: RouteTripDetailsEventHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TruckStopBrandViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_truck_stop_brand_preference, parent, false)

        return TruckStopBrandViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TruckStopBrandViewHolder, position: Int) {
        // A null item, or an option whose item is not a TruckStopChainEntity, throws inside the
        // holder. The exception is caught and dropped, leaving the row as it was.
        runCatching {
            holder.bindBrand(getItem(position)!!, listener)
        }
    }
}
