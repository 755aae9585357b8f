/*
 * RecyclerView adapter for a list of recommendation items, each either a header or a truck stop.
 * getItemViewType maps each item's class to a private type code, onCreateViewHolder inflates the
 * binding for that code, and onBindViewHolder binds the item at that position with the callback
 * for its kind. setNewContent replaces the whole list without notifying the RecyclerView, so
 * callers must trigger the refresh themselves. The callbacks and the header margin are read at
 * bind time, so they should be set before rows are bound.
 */
package com.brarilia.brarilia.recommendations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.databinding.ItemRecommendationListHeaderBinding
import com.brarilia.brarilia.databinding.ItemRecommendationListTruckStopBinding
import com.brarilia.brarilia.recommendations.adapter.actions.MainHeaderItemActions
import com.brarilia.brarilia.recommendations.adapter.actions.TruckStopItemActions
import com.brarilia.brarilia.recommendations.adapter.holder.MainHeaderViewHolder
import com.brarilia.brarilia.recommendations.adapter.holder.TruckStopViewHolder
import com.brarilia.brarilia.recommendations.adapter.model.RecommendationsListItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class RecommendationsAdapter :
    RecyclerView.Adapter<BindableViewHolder<out RecommendationsListItem, out Action<out RecommendationsListItem>>>() {

    /**
     * Replaced only through setNewContent; an empty list makes getItemCount zero.
     */
    var content: List<RecommendationsListItem> = ArrayList()
        private set
    /**
     * Applied only to header rows, each time one is bound.
     */
    var topMarginMainHeader: Int = 0

    /**
     * Passed to the holder as is, so a holder receives null while unset.
     */
    var headerActions: ((action: MainHeaderItemActions) -> Unit)? = null
    var truckStopActions: ((action: TruckStopItemActions) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<out RecommendationsListItem, out Action<out RecommendationsListItem>> = when (viewType) {
        HEADER_ITEM_TYPE -> MainHeaderViewHolder(
            ItemRecommendationListHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        TRUCK_STOP_ITEM_TYPE -> TruckStopViewHolder(
            ItemRecommendationListTruckStopBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<out RecommendationsListItem, out Action<out RecommendationsListItem>>,
        position: Int
    ) {

        // getOrNull yields null for an out-of-range position; null matches neither branch, so
        // nothing is bound.
        when (val item: RecommendationsListItem? = content.getOrNull(position)) {
            is RecommendationsListItem.HeaderItem -> {
                // A holder of the other kind fails this check and the row is left unbound.
                if (holder is MainHeaderViewHolder) {
                    holder.setTopMargin(topMarginMainHeader)
                    holder.bind(item, headerActions)
                }

            }
            is RecommendationsListItem.TruckStopItem -> {
                if (holder is TruckStopViewHolder) {
                    holder.bind(item, truckStopActions)
                }
            }

        }
    }

    override fun getItemCount(): Int = content.size

    override fun getItemViewType(position: Int): Int {
        return when (val item = content.getOrNull(position)) {
            is RecommendationsListItem.HeaderItem -> HEADER_ITEM_TYPE
            is RecommendationsListItem.TruckStopItem -> TRUCK_STOP_ITEM_TYPE
            else -> {
                // Also reached for an out-of-range position, where item is null and the message
                // shows null.
                throw IllegalArgumentException("Invalid view type for class: ${item?.javaClass?.simpleName}")
            }
        }
    }


    fun setNewContent(content: List<RecommendationsListItem>) {
        // Stores a copy, so later changes to the caller's list do not alter content.
        this.content = content.toMutableList()
    }

    companion object {
        private const val HEADER_ITEM_TYPE = 1
        private const val TRUCK_STOP_ITEM_TYPE = 2
    }
}
