/*
 * Shows a list of arbitrary items using a single view type: every row is a MultiTypeHolder
 * inflated from TwoTextAltBinding. Callers replace or mutate items directly and must notify the
 * adapter themselves.
 */
package com.brarilia.brarilia.parking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.TwoTextAltBinding
import com.brarilia.brarilia.fuelsearch.adapter.holder.MultiTypeHolder
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

internal class ParkingInfoAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    var items = arrayListOf<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        // The raw item is passed unchanged, so handling of each item type is left to the holder.
        holder.bindItem(items[position], null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        return MultiTypeHolder(
            TwoTextAltBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }
}
