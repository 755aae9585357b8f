/*
 * Tells DiffUtil how the old and new dashboard item lists differ, using each model's equals for
 * both the identity check and the contents check.
 */
package com.brarilia.brarilia.dashboard.adapter.callback

import androidx.recyclerview.widget.DiffUtil

import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel

class DashboardContentDiffCallback(
    private val oldList: List<DashboardContentItemModel>,
    private val newList: List<DashboardContentItemModel>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Because identity also uses equals, an item whose data changed is reported as a removal plus
     * an insertion, not as an in-place update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
