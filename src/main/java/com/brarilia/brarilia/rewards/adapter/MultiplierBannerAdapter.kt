/*
 * Shows reward multiplier banners in a RecyclerView. A submitted list is diffed with the given
 * item callback, each row gets a holder inflated from the banner layout, and binding hands the
 * row's multiplier to that holder.
 */
package com.brarilia.brarilia.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.databinding.ItemMultiplierBannerBinding
import com.brarilia.brarilia.domain.rewards.entity.RewardsMultiplier
import com.brarilia.brarilia.rewards.adapter.holder.MultiplierBannerViewHolder

/**
 * Callers may pass their own diff rules. By default the companion's identity-and-equality callback
 * is used.
 */
class MultiplierBannerAdapter(callback: DiffUtil.ItemCallback<RewardsMultiplier> = diffCallback) :
    ListAdapter<RewardsMultiplier, MultiplierBannerViewHolder>(callback) {

    companion object {
        // The same banner object is the same row; equal banners need no rebind.
        val diffCallback = object : DiffUtil.ItemCallback<RewardsMultiplier>() {
            override fun areItemsTheSame(oldItem: RewardsMultiplier, newItem: RewardsMultiplier) = oldItem === newItem
            override fun areContentsTheSame(oldItem: RewardsMultiplier, newItem: RewardsMultiplier) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: MultiplierBannerViewHolder, position: Int) {
        holder.apply {
            // The row's banner goes straight to bindMultiplier, skipping the untyped bindItem
            // path.
            getItem(position)?.also {
                bindMultiplier(it)
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): MultiplierBannerViewHolder =
            ItemMultiplierBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                MultiplierBannerViewHolder(this)
            }
}
