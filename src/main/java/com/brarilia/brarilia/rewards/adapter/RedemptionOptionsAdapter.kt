/*
 * Shows redemption options as redeem buttons in a list, diffed with the given item callback.
 * Before each bind, the adapter stamps its current point balance onto the option. It then passes
 * the viewModel callback to the holder, which invokes it on a tap of a redeemable option.
 */
package com.brarilia.brarilia.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.databinding.ItemRedeemOptionBinding
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.rewards.adapter.holder.RedemptionOptionViewHolder

class RedemptionOptionsAdapter(callback: DiffUtil.ItemCallback<RedemptionOption> = REDEMPTION_SPACING) :
    ListAdapter<RedemptionOption, RedemptionOptionViewHolder>(callback) {

    companion object {
        // The same option object is the same row; equal options need no rebind.
        val REDEMPTION_SPACING = object : DiffUtil.ItemCallback<RedemptionOption>() {
            override fun areItemsTheSame(oldItem: RedemptionOption, newItem: RedemptionOption) = oldItem === newItem
            override fun areContentsTheSame(oldItem: RedemptionOption, newItem: RedemptionOption) = oldItem == newItem
        }
    }

    /**
     * Receives a RedemptionOptionItem when a redeemable option's button is tapped. While this is
     * null, taps do nothing.
     */
    var viewModel: ((Any?) -> Unit)? = null
    /**
     * Setting this alone rebinds nothing. Rows already shown pick up the new value only when they
     * are next bound.
     */
    var availablePoints = 0

    override fun onBindViewHolder(holder: RedemptionOptionViewHolder, position: Int) {
        holder.apply {
            // The adapter's balance is written into the option object itself before bindOption
            // reads it.
            getItem(position)?.also { option ->
                option.availablePoints = availablePoints
                bindOption(option, viewModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedemptionOptionViewHolder {
        val itemView = ItemRedeemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RedemptionOptionViewHolder(itemView)
    }

}
