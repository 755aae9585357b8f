/*
 * Holds loading, referral and reward rows, which have no views to fill.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder.recommendedstops

import android.view.View
import com.brarilia.brarilia.fuelsearch.adapter.model.LoadingItem
import com.brarilia.brarilia.referral.adapter.model.ReferralUiModel
import com.brarilia.brarilia.rewards.adapter.model.RewardRowModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * Holder for items that need no binding; [viewType] selects the expected model type.
 */
class RecommendedItemViewHolder(
    val viewType: Int,
    view: View
) : BindableViewHolder(view) {

    /**
     * The casts check that each item matches its viewType, failing with ClassCastException on a
     * mismatch; the empty let blocks bind nothing.
     */
    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        when(viewType) {
            0 -> (item as LoadingItem).let {  }
            1 -> (item as ReferralUiModel).let {  }
            else -> (item as RewardRowModel).let {  }
        }
    }
}
