/*
 * Shows equipment preference options as rows inflated from item_equipment_preference into
 * EquipmentViewHolder, and sends row taps to a callback the caller sets.
 */
package com.brarilia.brarilia.loadboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.loadboard.adapter.holder.EquipmentViewHolder
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

/**
 * Rows are diffed with the equipment diff callback (SpanSizes.SPAN_TWO), so submitList updates
 * only the rows that changed.
 */
@Suppress("UNCHECKED_CAST")
class EquipmentPreferenceAdapter : ListAdapter<PreferenceOptionItem, EquipmentViewHolder>(SpanSizes.SPAN_TWO as DiffUtil.ItemCallback<PreferenceOptionItem>) {

    /** Gets the tapped row's option. */
    var onItemClick: ((RouteLoadItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return EquipmentViewHolder(inflater.inflate(R.layout.item_equipment_preference, parent, false))
    }

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        // Exceptions thrown while binding are caught and dropped. The click lambda runs later,
        // outside this catch.
        runCatching {
            val item = getItem(position)
            // The holder's click value is cast to RouteLoadItem before it reaches onItemClick, and
            // nothing fires while onItemClick is null.
            holder.bindModel(item) { onItemClick?.invoke(it as RouteLoadItem) }
        }
    }
}
