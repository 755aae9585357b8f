/*
 * A RecyclerView adapter for choosing regions, which shows a header row followed by selectable
 * region choices. getItemViewType picks the header or choice layout for each item, and only Choice
 * items are bound to their holder. setContent replaces the list and refreshes every row.
 * getSelectedRegions reads the isSelected flag of each Choice in the current content to build the
 * result.
 */
package com.brarilia.brarilia.onboarding.regions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionChoiceItem
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.RegionChoiceVH
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.RegionContentHeaderVH
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionsSelectorAdapter(
    content: List<RegionChoiceItem> = listOf()
) : RecyclerView.Adapter<BindableViewHolder>() {

    private var content = content

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder {
        return when (viewType) {
            HEADER_ITEM_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_onboarding_region_header, parent, false)
                RegionContentHeaderVH(view)
            }

            REGION_ITEM_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_onboarding_region, parent, false)
                RegionChoiceVH(view)
            }

            else -> throw IllegalArgumentException("View type $viewType is not supported!")
        }
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder,
        position: Int
    ) {
        val item = content.getOrNull(position)
        // Header rows are never bound. A choice is bound only when the holder type matches its
        // item.
        if (item is RegionChoiceItem.Choice && holder is RegionChoiceVH) {
            holder.bind(item)
        }
    }

    override fun getItemCount() = content.size

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position yields null here and throws.
        return when (content.getOrNull(position)) {
            is RegionChoiceItem.Header -> HEADER_ITEM_TYPE
            is RegionChoiceItem.Choice -> REGION_ITEM_TYPE
            else -> throw IllegalArgumentException("Item type for position $position is not supported!")
        }
    }

    fun setContent(newContent: List<RegionChoiceItem>) {
        content = newContent
        // Every row is invalidated and rebound, because no finer-grained change is reported.
        notifyDataSetChanged()
    }

    /**
     * Builds a new list of the selected regions, in content order. It is empty when there is no
     * content or nothing is selected.
     */
    fun getSelectedRegions(): List<RegionEntity> {
        val selectedRegions = ArrayList<RegionEntity>()

        for (item in content) {
            if (item is RegionChoiceItem.Choice && item.isSelected) {
                selectedRegions.add(item.region)
            }
        }

        return selectedRegions
    }

    companion object {
        /**
         * These view types are public, unlike the private constants in RegionTruckStopsAdapter.
         */
        const val HEADER_ITEM_TYPE = 0
        const val REGION_ITEM_TYPE = 1
    }
}
