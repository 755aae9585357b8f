/*
 * Tells DiffUtil how an old list and a new list differ, choosing the comparison rule from the type
 * code. The item check and the content check apply the same rule in every branch, so any pair
 * judged the same item is also judged unchanged. The companion's truck stop comparison is public
 * and static, so it can be used outside a diff as well.
 */
package com.brarilia.brarilia.fuelsearch.adapter.diffcallback

import androidx.recyclerview.widget.DiffUtil

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

// type 0 and 1 compare items by equality, 2 compares the whole lists, any other compares truck stops
class TruckStopDiffCallback(
    val type: Int,
    val oldList: List<*>,
    val newList: List<*>
) : DiffUtil.Callback() {
    /**
     * Every branch returns the list's plain size, so the type code never changes the counts.
     */
    override fun getOldListSize(): Int {
        return when (type) {
            0 -> oldList.size
            1 -> oldList.size
            2 -> oldList.size
            else -> oldList.size
        }
    }

    override fun getNewListSize(): Int {
        return when (type) {
            0 -> newList.size
            1 -> newList.size
            2 -> newList.size
            else -> newList.size
        }
    }

    /**
     * Under type 2 every pair gets the same answer, true only when the two lists are equal as a
     * whole, so any change makes DiffUtil treat every item as removed and re-added.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (type) {
            0 -> oldList[oldItemPosition] == newList[newItemPosition]
            1 -> oldList[oldItemPosition] == newList[newItemPosition]
            2 -> newList == oldList
            else -> areTruckStopsEquivalent(
                oldList[oldItemPosition] as TruckStopMinimalUiModel,
                newList[newItemPosition] as TruckStopMinimalUiModel
            )
        }
    }

    /**
     * Because this repeats the item rule, DiffUtil never reports a content change for an item it
     * has matched.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (type) {
            0 -> oldList[oldItemPosition] == newList[newItemPosition]
            1 -> oldList[oldItemPosition] == newList[newItemPosition]
            2 -> newList == oldList
            else -> areTruckStopsEquivalent(
                oldList[oldItemPosition] as TruckStopMinimalUiModel,
                newList[newItemPosition] as TruckStopMinimalUiModel
            )
        }
    }

    companion object {
        /**
         * The else branch casts both items to TruckStopMinimalUiModel, so a list holding other
         * types throws ClassCastException there.
         */
        @JvmStatic
        fun areTruckStopsEquivalent(oldStop: TruckStopMinimalUiModel, newStop: TruckStopMinimalUiModel): Boolean {
            // Two stops match only when entity id, name, both formatted prices and saving per
            // gallon all agree; a stop whose entity is null throws NullPointerException.
            return oldStop.entity!!.id == newStop.entity!!.id
                    && oldStop.name == newStop.name
                    && oldStop.formatPersonalPrice() == newStop.formatPersonalPrice()
                    && oldStop.formatRetailPrice() == newStop.formatRetailPrice()
                    && oldStop.entity!!.savingPerGallon() == newStop.entity!!.savingPerGallon()
        }
    }
}
