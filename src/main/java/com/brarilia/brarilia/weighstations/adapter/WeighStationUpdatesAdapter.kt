/*
 * RecyclerView adapter for a flat list that mixes Header2 rows and Update rows. getItemViewType
 * maps each item's class to a type code, and onCreateViewHolder inflates the matching layout for
 * that code. onBindViewHolder then passes the item to its holder with a null second argument.
 * Calling set swaps in a whole new list and redraws every row.
 */
package com.brarilia.brarilia.weighstations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.TwoTextViewsBinding
import com.brarilia.brarilia.databinding.ThreeTextBinding2
import com.brarilia.brarilia.weighstations.adapter.model.Header2
import com.brarilia.brarilia.weighstations.adapter.model.Update
import com.brarilia.brarilia.weighstations.adapter.model.WeighStationListItem
import com.brarilia.brarilia.weighstations.adapter.viewholder.HeaderViewHolder
import com.brarilia.brarilia.weighstations.adapter.viewholder.WeighStationViewHolder
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.util.ArrayList

class WeighStationUpdatesAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    var items = ArrayList<WeighStationListItem>()

    /**
     * Keeps the caller's list object itself, not a copy; notifyDataSetChanged rebinds every
     * visible row without item animations.
     */
    fun set(model: ArrayList<WeighStationListItem>) {
        items = model
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The codes must match onCreateViewHolder: 0 for headers and 1 for updates. For example,
     * [Header2, Update, Update] gives 0, 1, 1. Any other item subtype, or an out-of-range
     * position, throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.getOrNull(position)) {
            is Header2 -> 0
            is Update -> 1
            else -> throw IllegalArgumentException("Item type for position $position is not supported!")
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        // If the holder's class does not match the item, the row is left unbound rather than
        // failing.
        when (val item = items.getOrNull(position)) {
            is Header2 -> if (holder is HeaderViewHolder) {
                holder.bindItem(item, null)
            }

            is Update -> if (holder is WeighStationViewHolder) {
                holder.bindItem(item, null)
            }
        }
    }

    /**
     * A viewType other than 0 or 1 throws; it cannot come from getItemViewType, which throws
     * first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HeaderViewHolder(TwoTextViewsBinding.inflate(inflater, parent, false))
            1 -> WeighStationViewHolder(
                ThreeTextBinding2.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> throw Exception("Item type invalid")
        }
    }
}
