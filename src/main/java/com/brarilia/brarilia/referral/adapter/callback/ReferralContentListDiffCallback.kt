/*
 * Compares old and new content lists for DiffUtil, using plain item equality for both identity and
 * contents. As a result, any changed item counts as a different item, so it is treated as a
 * removal plus an insertion rather than an in-place update.
 */
package com.brarilia.brarilia.referral.adapter.callback

import androidx.recyclerview.widget.DiffUtil

import com.brarilia.brarilia.referral.adapter.model.ReferralContentItem

class ReferralContentListDiffCallback(
    private val oldList: List<ReferralContentItem>,
    private val newList: List<ReferralContentItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
