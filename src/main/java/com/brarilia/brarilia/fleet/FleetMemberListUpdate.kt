/*
 * Replaces the fleet manager adapter's items with a new member list, using DiffUtil against the
 * current items and applying the result on the main thread. Mode 0 does the work on whatever
 * thread invokes it. Any other mode launches a mode-0 update on Dispatchers.Default, so the diff
 * is computed off the caller's thread.
 */
package com.brarilia.brarilia.fleet

import androidx.recyclerview.widget.DiffUtil
import com.brarilia.brarilia.fleet.adapter.diffcallback.ListDiffCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FleetMemberListUpdate(private val mode: Int, private val members: List<Any>, private val activity: FleetManagerActivity) {
    operator fun invoke(scope: CoroutineScope): Any = when (mode) {
        0 -> {
            val newList = arrayListOf<Any?>().apply {
                addAll(members)
            }

            // This is the adapter's own list, which the main-thread block below clears and
            // refills, so the diff must be computed before that block runs.
            val oldList = activity.adapter.items

            val diff = DiffUtil.calculateDiff(
                ListDiffCallback(oldList, newList, 0)
            )

            // The computed diff is applied to the adapter on the main thread
            scope.launch(Dispatchers.Main) {
                activity.apply {
                    adapter.items.apply {
                        clear()
                        addAll(newList)
                    }

                    // The diff is dispatched after the items are replaced, so the adapter reports
                    // counts that match the diff's new list.
                    diff.dispatchUpdatesTo(adapter)

                    binding.refresh.isRefreshing = false
                }
            }
            // Mode 0 yields Unit. The other branch yields the launched Job.
            Unit
        }
        else -> {
            // Runs the diff calculation off the main thread
            scope.launch(Dispatchers.Default) {
                FleetMemberListUpdate(0, members, activity)(this)
            }
        }
    }
}
