package com.brarilia.brarilia.rewards.adapter.holder

import android.view.View
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.rewards.adapter.model.RewardListItemModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * Holder for the loading row. The layout alone shows the indicator, so bind sets nothing.
 */
class LoadingIndicatorViewHolder(view: View) : BindableViewHolder<RewardListItemModel.LoadingIndicatorItem, Action<RewardListItemModel.LoadingIndicatorItem>>(view) {

    override fun bind(model: RewardListItemModel.LoadingIndicatorItem, action: ((Action<RewardListItemModel.LoadingIndicatorItem>) -> Unit)?) {
    }

}
