/*
 * Fills a reward history row with the reward's description, date and earned credit.
 */
package com.brarilia.brarilia.rewards.adapter.holder

import android.view.View
import com.brarilia.brarilia.databinding.ItemRewardBinding
import com.brarilia.brarilia.rewards.adapter.model.RewardListItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RewardItemViewHolder(
    view: View
) : BindableViewHolder(view) {

    /**
     * The binding is attached once to the inflated view, so each bind only sets text.
     */
    private val binding: ItemRewardBinding = ItemRewardBinding.bind(
        view
    )

    override fun bindItem(model: Any?, viewModel: ((Any?) -> Unit)?) {
        // Only RewardListItem models are accepted; any other type throws ClassCastException.
        val itemModel = model as RewardListItem
        val itemData = itemModel.reward

        binding.apply {
            textDescription.text = itemData.description
            textDate.text = itemData.date

            creditEarnedIndicator.apply {
                textEarned.text = itemData.creditEarned
            }
        }
    }
}
