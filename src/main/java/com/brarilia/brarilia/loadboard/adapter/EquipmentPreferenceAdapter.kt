package com.brarilia.brarilia.loadboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.loadboard.adapter.holder.EquipmentViewHolder
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

/**
 * Rows are diffed with EquipmentDiffCallback, so submitList updates only the rows that changed.
 */
class EquipmentPreferenceAdapter : ListAdapter<PreferenceOptionItem, EquipmentViewHolder>(EquipmentDiffCallback) {

    var onItemClick: ((PreferenceOptionItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return EquipmentViewHolder(inflater.inflate(R.layout.item_equipment_preference, parent, false))
    }

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        // Any exception from the lookup or the bind is swallowed, so the row keeps its earlier
        // content.
        runCatching {
            val item = getItem(position)
            holder.bindModel(item, onItemClick)
        }
    }
}
