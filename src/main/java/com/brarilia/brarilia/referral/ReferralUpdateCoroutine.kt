/*
 * Replaces the referral adapter's list with a new one and animates the change. The diff is
 * computed off the main thread, then the list swap and the change notifications run on the main
 * thread.
 */
package com.brarilia.brarilia.referral

import androidx.recyclerview.widget.DiffUtil
import com.brarilia.brarilia.referral.adapter.model.ReferralAdapterModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReferralUpdateCoroutine(
        private val activity: ReferralActivity,
        private val invitations: List<ReferralAdapterModel>
) {
    fun dispatch(scope: CoroutineScope) = scope.launch(Dispatchers.IO) {
        updateDiff(this)
    }

    private suspend fun updateDiff(scope: CoroutineScope) {
        val itemsOld = activity.adapter.items

        // Both callbacks compare rows with equals, so a row whose data changed counts as removed
        // and reinserted rather than changed in place.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = itemsOld.size
            override fun getNewListSize() = invitations.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsOld[oldItemPosition] == invitations[newItemPosition]
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsOld[oldItemPosition] == invitations[newItemPosition]
        })

        scope.launch(Dispatchers.Main) {
            // The items are swapped before notifying so the adapter's item count already matches
            // the diff's new list.
            activity.adapter.items = invitations
            diffResult.dispatchUpdatesTo(activity.adapter)
        }
    }
}
