/*
 * Flattens dated sections into one list of TitleItem headers, each followed by its ParkingItem
 * rows. Each item's class decides its view type: 1 inflates a TitleHolder from
 * TwoTextViewsBinding, and 2 inflates a ParkingHolder from ThreeTextBinding. Callers drive the
 * list directly: they clear items, call addSection for each group, then call notifyDataSetChanged.
 */
package com.brarilia.brarilia.parking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.ThreeTextBinding
import com.brarilia.brarilia.databinding.TwoTextViewsBinding
import com.brarilia.brarilia.parking.adapter.holder.ParkingHolder
import com.brarilia.brarilia.parking.adapter.holder.TitleHolder
import com.brarilia.brarilia.parking.adapter.model.ParkingAdapterModel
import com.brarilia.brarilia.parking.adapter.model.ParkingItem
import com.brarilia.brarilia.parking.adapter.model.TitleItem
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

internal class ParkingHistoryAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * This is a flat list in display order; list position equals adapter position.
     */
    val items = arrayListOf<ParkingAdapterModel>()

    /**
     * Appends a header followed by one row per status in the given order, without clearing
     * anything first. A section with an empty statuses list still adds its header.
     */
    internal fun addSection(
        statuses: ArrayList<ParkingStatusUiModel>,
        title: String,
    ) {
        items += TitleItem(title)

        statuses.forEach { status ->
            items += ParkingItem(status)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 1 = section header, 2 = status row
    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into null, which falls through to the exception
        // and reports the class as null.
        return when (val item = items.getOrNull(position)) {
            is TitleItem -> 1
            is ParkingItem -> 2
            else -> throw IllegalArgumentException(
                "Invalid view type for class: ${item?.javaClass?.simpleName}")
        }
    }

    /**
     * These viewType values must match the ones returned by getItemViewType, or creation throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        return when (viewType) {
            1 -> TitleHolder(
                TwoTextViewsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            2 -> {
                ParkingHolder(
                    ThreeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
            }
            else -> throw IllegalArgumentException(
                "ViewHolder couldn't be created for type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder,
        position: Int,
    ) {
        // The holder casts rely on the view type mapping above; a position with no item binds
        // nothing.
        when (val item = items.getOrNull(position)) {
            is TitleItem -> (holder as TitleHolder).bindItem(item, null)
            is ParkingItem -> (holder as ParkingHolder).bindItem(item, null)
        }
    }
}
