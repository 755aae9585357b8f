package com.brarilia.brarilia.truckstop.adapter.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.brarilia.brarilia.truckstop.adapter.model.AmenityListEntryModel

class TruckStopAmenitiesAdapterDiffCallback(
    private val oldList: List<AmenityListEntryModel>,
    private val newList: List<AmenityListEntryModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * A position reports the same only when the entries at both positions are equal; AmenityListEntryModel
     * subclasses are plain classes, so that means the same instance.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newList[newItemPosition] == oldList[oldItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newList[newItemPosition] == oldList[oldItemPosition]
}
