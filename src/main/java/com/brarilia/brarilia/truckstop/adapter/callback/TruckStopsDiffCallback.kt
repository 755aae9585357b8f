/*
 * Gives DiffUtil the old and new truck stop lists so it can work out the row updates between them.
 */
package com.brarilia.brarilia.truckstop.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

class TruckStopsDiffCallback(
    private val oldList: List<TruckStopUIModel>,
    private val newList: List<TruckStopUIModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity uses the same equals check as contents, so any difference TruckStopUIModel.equals
     * sees makes DiffUtil treat the entry as removed and inserted rather than changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
