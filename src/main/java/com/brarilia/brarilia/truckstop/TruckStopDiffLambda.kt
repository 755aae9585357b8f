/*
 * Swaps a new list into the details activity's adapter with animated changes. The diff against the
 * adapter's current items runs on the calling thread, because Unconfined does not switch threads
 * before its first suspension; the list is then assigned and the updates dispatched on the main
 * thread.
 */
package com.brarilia.brarilia.truckstop

import androidx.recyclerview.widget.DiffUtil
import com.brarilia.brarilia.fuelsearch.adapter.diffcallback.TruckStopDiffCallback
import com.brarilia.brarilia.truckstop.adapter.model.TruckStopModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TruckStopDiffLambda(
    private val activity: TruckStopDetailsActivity,
    private val items: List<TruckStopModel>,
) {
    suspend fun execute(coroutineScope: CoroutineScope): Job {
        return with(coroutineScope) {
            launch(Dispatchers.Unconfined) {
                val diff = DiffUtil.calculateDiff(TruckStopDiffCallback(2, activity.adapter.items, items))
                launch(Dispatchers.Main) {
                    activity.adapter.apply {
                        this.items = this@TruckStopDiffLambda.items
                        // The list must be assigned first so that rows rebound by the diff read
                        // the new items.
                        diff.dispatchUpdatesTo(this)
                    }
                }
            }
        }
    }
}
