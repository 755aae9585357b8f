/*
 * Shows the rewards list heading, which is always the same string resource.
 */
package com.brarilia.brarilia.rewards.adapter.holder

import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemTitleRewardsListBinding
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RewardTitleViewHolder(
    view: View
) : BindableViewHolder(view) {

    private val binding: ItemTitleRewardsListBinding = ItemTitleRewardsListBinding.bind(view)

    /**
     * The model is ignored. Every title row shows the same text, so binding is the same at any
     * position.
     */
    override fun bindItem(model: Any?, viewModel: ((Any?) -> Unit)?) {
        binding.apply {
            textTitle.apply {
                setText(R.string.title_rewards_activity)
            }
        }
    }
}
