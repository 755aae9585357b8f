/*
 * Fills a RecyclerView with a mixed list of amenity entries and "more" entries, using one view
 * holder type for each kind of entry. getItemViewType maps each entry's class to a ViewTypes
 * constant, and onCreateViewHolder inflates the layout that matches that constant.
 * onBindViewHolder binds an entry only when the holder's type matches it. The content list and the
 * moreItemActions callback are read at bind time.
 */
package com.brarilia.brarilia.truckstop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.truckstop.adapter.action.MoreItemActions
import com.brarilia.brarilia.truckstop.adapter.holder.AmenityItemViewHolder
import com.brarilia.brarilia.truckstop.adapter.holder.MoreItemViewHolder
import com.brarilia.brarilia.truckstop.adapter.model.AmenityListEntryModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class TruckStopAmenitiesAdapter(
    var content: MutableList<AmenityListEntryModel> = mutableListOf()
) : RecyclerView.Adapter<BindableViewHolder<out AmenityListEntryModel, out Action<out AmenityListEntryModel>>>() {

    /**
     * Read at bind time and handed to MoreItemViewHolder; it may be null.
     */
    var moreItemActions: ((action: MoreItemActions) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<out AmenityListEntryModel, out Action<out AmenityListEntryModel>> {
        return when (viewType) {
            ViewTypes.MORE_ITEM -> MoreItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_more_content,
                    parent,
                    false
                )
            )
            ViewTypes.AMENITY_ITEM -> AmenityItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_truck_stop_amenity,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
        }

    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<out AmenityListEntryModel, out Action<out AmenityListEntryModel>>,
        position: Int
    ) {
        // getOrNull returns null for an out-of-range position, which matches neither branch, so
        // nothing is bound.
        when(val item = content.getOrNull(position)){
            is AmenityListEntryModel.AmenityItem -> {
                // A holder of the other kind fails this check and is left unbound.
                if(holder is AmenityItemViewHolder) {
                    holder.bind(item)
                }
            }
            is AmenityListEntryModel.MoreItem -> {
                if(holder is MoreItemViewHolder) {
                    holder.bind(
                        item = item,
                        actions = moreItemActions
                    )
                }
            }

        }
    }

    /**
     * Unlike binding, an out-of-range position throws here, and the message then shows null
     * because the lookup is repeated.
     */
    override fun getItemViewType(position: Int): Int
        = when(content.getOrNull(position)) {
            is AmenityListEntryModel.AmenityItem -> ViewTypes.AMENITY_ITEM
            is AmenityListEntryModel.MoreItem -> ViewTypes.MORE_ITEM
            else -> throw IllegalArgumentException("Invalid view type for class: ${content.getOrNull(position)?.javaClass?.simpleName}")
        }

    override fun getItemCount() = content.size

    /**
     * Swaps in a mutable copy, so later edits to the passed list do not reach the adapter, and no
     * change notification is sent here.
     */
    fun setNewContent(content: List<AmenityListEntryModel>) {
        this.content = content.toMutableList()
    }

    /**
     * Clears the current list in place, which also empties a list that was passed to the
     * constructor, and then redraws every row.
     */
    fun clearContent() {
        content.clear()
        notifyDataSetChanged()
    }

    object ViewTypes {
        const val AMENITY_ITEM = 1
        /**
         * onCreateViewHolder switches on these values, and any other value throws.
         */
        const val MORE_ITEM = 0
    }

}
