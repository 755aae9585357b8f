/*
 * View holder for the recommendation list's loading row. Its bind ignores the model and the
 * callback, so the row shows only the view it was built with.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder.recommendedstops

import android.view.View
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fuelsearch.adapter.model.RecommendationItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class LoadingIndicatorItemViewHolder(view: View) :
    BindableViewHolder<RecommendationItemModel.LoadingItem, Action<RecommendationItemModel.LoadingItem>>(view) {

    /**
     * Left empty because LoadingItem is a singleton that carries no data, and no click handling is
     * attached.
     */
    override fun bind(
        model: RecommendationItemModel.LoadingItem,
        action: ((Action<RecommendationItemModel.LoadingItem>) -> Unit)?
    ) {

    }
}
