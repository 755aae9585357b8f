/*
 * Shows a list of header rows and driver-type rows in a RecyclerView. getItemViewType maps each
 * item's subtype to a view type, and onCreateViewHolder inflates the matching layout for that
 * type. Only driver-type rows are bound, and they receive the driverTypeActions callback.
 * setContent swaps the whole list and redraws every row.
 */
package com.brarilia.brarilia.onboarding.regions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.action.DriverTypeItemAction
import com.brarilia.brarilia.onboarding.regions.adapter.model.DriverTypeContentItem
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.DriverTypeContentHeaderVH
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.DriverTypeItemVH
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class DriverTypesContentAdapter(
    private var content: List<DriverTypeContentItem> = listOf()
) : RecyclerView.Adapter<BindableViewHolder>() {

    companion object {
        private const val HEADER_ITEM_TYPE = 0
        private const val DRIVER_TYPE_ITEM_TYPE = 1
    }

    /**
     * This is read at bind time, so it must be set before rows are bound. A row bound earlier
     * keeps the value that was passed at its own bind.
     */
    var driverTypeActions: ((DriverTypeItemAction) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BindableViewHolder {
        // viewType comes from getItemViewType, so any other number throws here.
        val holder = when (viewType) {
            HEADER_ITEM_TYPE -> {
                val listItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_onboarding_driver_type_list_header, parent, false)
                DriverTypeContentHeaderVH(listItemView)
            }
            DRIVER_TYPE_ITEM_TYPE -> {
                val listItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_onboarding_driver_type_list, parent, false)
                DriverTypeItemVH(listItemView)
            } else -> throw IllegalArgumentException("View type $viewType is not supported!")
        }
        return holder as BindableViewHolder
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder,
        position: Int
    ) {
        val item = content.getOrNull(position)
        // Header rows are never bound and show their inflated layout as is. Checking both item and
        // holder skips a row whose holder type does not match.
        if (item is DriverTypeContentItem.DriverType && holder is DriverTypeItemVH) {
            holder.bind(item, driverTypeActions)
        }
    }

    override fun getItemCount() = content.size

    /**
     * Any other subtype of DriverTypeContentItem throws. A new subtype needs a branch here and
     * another in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val content = content.getOrNull(position)
        return when (content) {
            is DriverTypeContentItem.Header -> HEADER_ITEM_TYPE
            is DriverTypeContentItem.DriverType -> DRIVER_TYPE_ITEM_TYPE
            else -> throw IllegalArgumentException("Item type for position $position is not supported!")
        }
    }

    /**
     * The given list is stored as is, and notifyDataSetChanged rebinds all rows.
     */
    fun setContent(newContent: List<DriverTypeContentItem>) {
        this.content = newContent
        notifyDataSetChanged()
    }
}
