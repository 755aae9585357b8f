/*
 * Fills a multiplier banner row with the multiplier value, a fixed points label and the banner
 * text.
 */
package com.brarilia.brarilia.rewards.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemMultiplierBannerBinding
import com.brarilia.brarilia.domain.rewards.entity.RewardsMultiplier
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class MultiplierBannerViewHolder(private val binding: ItemMultiplierBannerBinding): BindableViewHolder(binding.root) {

    /**
     * A model that is not a RewardsMultiplier throws ClassCastException here.
     */
    override fun bindItem(model: Any?, viewModel: ((Any?) -> Unit)?) {
        bindMultiplier(model as RewardsMultiplier)
    }

     fun bindMultiplier(model: RewardsMultiplier) {
        binding.apply {
            multiplierBadge.apply {
                // The label comes from a string resource, not from the model.
                points.setText(R.string.title_pts)
                multiplier.text = model.multiplier
            }
            multiplierDescription.text = model.bannerText
        }
    }
}
