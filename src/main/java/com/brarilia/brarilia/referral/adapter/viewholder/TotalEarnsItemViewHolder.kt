/*
 * Shows the total credits earned in the referral list's totals row; this holder never invokes the
 * action callback it receives.
 */
package com.brarilia.brarilia.referral.adapter.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.referral.adapter.model.ReferralContentItem.TotalEarnsItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class TotalEarnsItemViewHolder(view: View) : BindableViewHolder<TotalEarnsItem, Action<TotalEarnsItem>>(view) {
    override fun bind(model: TotalEarnsItem, action: ((Action<TotalEarnsItem>) -> Unit)?) {
        // model.earns is the only format argument, so the title_total_earned string must have
        // exactly one placeholder that accepts its type.
        itemView.findViewById<AppCompatTextView>(R.id.textTotalEarns).text =
            itemView.context.getString(R.string.title_total_earned, model.earns)
    }
}
