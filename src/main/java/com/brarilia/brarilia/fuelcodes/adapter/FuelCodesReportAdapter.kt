/*
 * Feeds a RecyclerView with a flat list of header and transaction rows. getItemViewType maps each
 * row's subtype to a view-type constant, and onCreateViewHolder inflates the matching binding for
 * that constant. onBindViewHolder then hands the row at that position to its holder, and only
 * transaction holders receive the actions callback. All three read the same content list, so it
 * must not change between those calls.
 */
package com.brarilia.brarilia.fuelcodes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.databinding.ItemFuelCodeReportBinding
import com.brarilia.brarilia.databinding.ItemListHeaderBinding
import com.brarilia.brarilia.fuelcodes.adapter.action.FuelCodeItemActions
import com.brarilia.brarilia.fuelcodes.adapter.holder.FuelCodeItemViewHolder
import com.brarilia.brarilia.fuelcodes.adapter.holder.HeaderItemViewHolder
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodesListItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class FuelCodesReportAdapter: RecyclerView.Adapter<BindableViewHolder<out FuelCodesListItem, out Action<out FuelCodesListItem>>>() {
    /**
     * Backing rows indexed by adapter position; reassigned rather than mutated by setNewContent
     * and clearContent.
     */
    private var content: MutableList<FuelCodesListItem> = mutableListOf()
    /**
     * Optional listener forwarded to every transaction holder on bind; a null value is passed
     * through unchanged.
     */
    var actions: ((FuelCodeItemActions) -> Unit)? = null

    companion object {
        /**
         * Distinct view-type ids returned by getItemViewType and switched on by
         * onCreateViewHolder; any other id throws there.
         */
        private const val HEADER_VIEW_TYPE = 1
        private const val FUEL_PURCHASE_VIEW_TYPE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<out FuelCodesListItem, out Action<out FuelCodesListItem>> {
        return when (viewType) {
            HEADER_VIEW_TYPE -> HeaderItemViewHolder(
                viewBinding = ItemListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            FUEL_PURCHASE_VIEW_TYPE -> FuelCodeItemViewHolder(
                viewBinding = ItemFuelCodeReportBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<out FuelCodesListItem, out Action<out FuelCodesListItem>>,
        position: Int
    ) {
        // getOrNull turns an out-of-range position into null, which lands in the empty branch, and
        // the safe casts skip binding when a holder does not match the row's type.
        when (val listItem = content.getOrNull(position)) {
            is FuelCodesListItem.Header -> {
                (holder as? HeaderItemViewHolder)?.bind(listItem)
            }

            is FuelCodesListItem.Transaction -> {
                (holder as? FuelCodeItemViewHolder)?.bind(listItem, actions)
            }

            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Unlike binding, a missing row here throws, and its message then shows null as the class
        // name.
        return when (val listItem = content.getOrNull(position)) {
            is FuelCodesListItem.Header -> HEADER_VIEW_TYPE
            is FuelCodesListItem.Transaction -> FUEL_PURCHASE_VIEW_TYPE
            else -> throw IllegalArgumentException("Invalid view type for class: ${listItem?.javaClass?.simpleName}")
        }
    }

    override fun getItemCount(): Int = content.size

    /**
     * Returns the backing list itself, typed as read-only.
     */
    fun getContent(): List<FuelCodesListItem> = content

    fun setNewContent(content: List<FuelCodesListItem>) {
        // Stores a copy, so later edits to the caller's list do not alter the rows.
        this.content = content.toMutableList()
    }

    fun clearContent() {
        this.content = mutableListOf()
        // Redraws everything because every previous row is gone.
        notifyDataSetChanged()
    }
}
