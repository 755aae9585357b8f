/*
 * Compares old and new row lists for DiffUtil by plain equality, so a Header matches any Header
 * with the same name.
 */
package com.brarilia.brarilia.fuelcodes.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodesListItem

class FuelCodesReportDiffCallback(
    private val oldList: List<FuelCodesListItem>,
    private val newList: List<FuelCodesListItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity and content checks are the same here, so a row that is found but changed is never
     * reported.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
