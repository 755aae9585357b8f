/*
 * Shows the total amount earned from referrals in a single text view of the referral list.
 */
package com.brarilia.brarilia.referral.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemReferralsContentListTotalEarnsBinding
import com.brarilia.brarilia.referral.adapter.model.TotalEarnsItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TotalEarnedViewHolder(view: View) : BindableViewHolder(view) {
    private val binding = ItemReferralsContentListTotalEarnsBinding.bind(view)

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = with(item as TotalEarnsItem) {
        // earns is passed as the format argument of title_total_earned; the cast above throws if
        // the item is not a TotalEarnsItem.
        binding.textTotalEarns.setText(itemView.context.getString(R.string.title_total_earned, earns))
    }
}
