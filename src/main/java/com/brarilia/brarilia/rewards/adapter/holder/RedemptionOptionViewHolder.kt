/*
 * Binds a redemption option to its redeem button. Redeemable options get full opacity and a
 * throttled click that sends a RedemptionOptionItem to the caller's callback. Other options are
 * dimmed, and their taps go nowhere.
 */
package com.brarilia.brarilia.rewards.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemRedeemOptionBinding
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.rewards.adapter.RedemptionOptionItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.text.NumberFormat

class RedemptionOptionViewHolder(private val binding: ItemRedeemOptionBinding) :
    BindableViewHolder(binding.root) {

    override fun bindItem(model: Any?, viewModel: ((Any?) -> Unit)?) {
        bindOption(model as RedemptionOption, viewModel)
    }

    fun bindOption(model: RedemptionOption, viewModel: ((Any?) -> Unit)? = null) {
        binding.apply {
            // Both branches set a click handler because holders are reused across rows; otherwise
            // a handler from an earlier row would remain.
            if (model.isRedeemable()) {
                buttonRedeem.setThrottledClick {
                    viewModel?.invoke(RedemptionOptionItem(model))
                }
                buttonRedeem.alpha = 1f
            } else {
                // Options that can't be redeemed swallow taps
                buttonRedeem.setThrottledClick { }

                buttonRedeem.alpha = 0.5f
            }
            // The amount is truncated to whole dollars and grouped for the default locale. For
            // example, 1500.75 shows as $1,500 where commas group digits.
            buttonRedeem.setFormattedText(
                dollars = "$${NumberFormat.getNumberInstance().format(model.currency.toDouble().toInt())}",
                points = root.getFormattedString(
                    R.string.title_n_points,
                    model.points,
                )
            )
        }
    }
}
