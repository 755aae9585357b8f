/*
 * Shows amenity filters in a RecyclerView as header rows and amenity rows. The caller assigns
 * items before use. getItemViewType maps each entry to a view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder pairs the entry with that holder.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.AmenityItemBinding
import com.brarilia.brarilia.databinding.TextRootBinding
import com.brarilia.brarilia.fuelsearch.adapter.holder.EmptyHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.FuelStationHolder
import com.brarilia.brarilia.fuelsearch.model.AmenityFilterHeader
import com.brarilia.brarilia.fuelsearch.model.AmenityItem
import com.brarilia.brarilia.fuelsearch.model.FuelFilterBase
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class FuelSearchAdapter: RecyclerView.Adapter<BindableViewHolder>() {

    /* Properties */
    lateinit var items: List<FuelFilterBase>
    /**
     * Passed only to amenity rows; header rows always bind with null.
     */
    var itemListener: ((Any?) -> Unit)? = null


    /* RecyclerView.Adapter */
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into null, which, like any other FuelFilterBase
        // subtype, falls to else and throws.
        return when (items.getOrNull(position)) {
            is AmenityFilterHeader -> {
                DEFAULT_TYPE
            }
            is AmenityItem -> {
                TYPE_AMENITY_ITEM
            }
            else -> throw IllegalArgumentException("Item type for position $position is not supported!")
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val item = items.getOrNull(position)
        // Each inner check binds only when the holder has the expected class; a mismatch leaves
        // the row unbound, silently.
        when(item) {
            is AmenityFilterHeader -> {
                when(holder) {
                    is EmptyHolder -> holder.bindItem(item, null)
                }
            }
            is AmenityItem -> {
                when(holder) {
                    is FuelStationHolder -> holder.bindItem(item, itemListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return when (viewType) {
            DEFAULT_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_amenities_list_header, parent, false)
                val binding = TextRootBinding.bind(view)
                EmptyHolder(binding.root)
            }
            TYPE_AMENITY_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_amenities_list, parent, false)
                val binding = AmenityItemBinding.bind(view)
                FuelStationHolder(binding)
            }
            else -> throw IllegalArgumentException("View type $viewType is not supported!")
        }

    }

    /**
     * Both methods must agree on these values; an AmenityItem yields 1, which creates a
     * FuelStationHolder.
     */
    companion object {
        private const val DEFAULT_TYPE = 0
        private const val TYPE_AMENITY_ITEM = 1
    }
}
