/*
 * Compares an old and a new list for DiffUtil, with type choosing how items are matched. Both list
 * sizes are returned unchanged for every type. CALLBACK_TYPE_1 compares the whole lists. Every
 * other value compares the elements at the two positions with equals.
 */
package com.brarilia.brarilia.fleet.adapter.diffcallback

import androidx.recyclerview.widget.DiffUtil

/**
 * newList must be an ArrayList, while oldList may be any List.
 */
class ListDiffCallback(
    private val oldList: List<Any?>,
    private val newList: ArrayList<Any?>,
    private val type: Int
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return when (type) {
            CALLBACK_TYPE_1 -> {
                newList.size
            }
            CALLBACK_TYPE_2 -> {
                newList.size
            }
            CALLBACK_TYPE_3 -> {
                newList.size
            }
            else -> {
                newList.size
            }
        }
    }

    override fun getOldListSize(): Int {
        return when (type) {
            CALLBACK_TYPE_1 -> {
                oldList.size
            }
            CALLBACK_TYPE_2 -> {
                oldList.size
            }
            CALLBACK_TYPE_3 -> {
                oldList.size
            }
            else -> {
                oldList.size
            }
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (type) {
            // The answer is the same for every pair of positions. For example, old [a, b] and new
            // [a, c] are unequal, so no item matches and DiffUtil treats the change as every row
            // removed and reinserted.
            CALLBACK_TYPE_1 -> {
                newList == oldList
            }
            CALLBACK_TYPE_2 -> {
                // areContentsTheSame uses the same check, so an item that matches is never
                // reported as changed; an edited element shows up as a removal plus an insertion.
                oldList[oldItemPosition] == newList[newItemPosition]
            }
            CALLBACK_TYPE_3 -> {
                oldList[oldItemPosition] == newList[newItemPosition]
            }
            else -> {
                oldList[oldItemPosition] == newList[newItemPosition]
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (type) {
            CALLBACK_TYPE_1 -> {
                newList == oldList
            }
            CALLBACK_TYPE_2 -> {
                oldList[oldItemPosition] == newList[newItemPosition]
            }
            CALLBACK_TYPE_3 -> {
                oldList[oldItemPosition] == newList[newItemPosition]
            }
            else -> {
                oldList[oldItemPosition] == newList[newItemPosition]
            }
        }
    }

    companion object {
        /**
         * Any type other than these three takes the else branches, which behave like types 2 and
         * 3.
         */
        const val CALLBACK_TYPE_1 = 0
        const val CALLBACK_TYPE_2 = 1
        const val CALLBACK_TYPE_3 = 2
    }
}
