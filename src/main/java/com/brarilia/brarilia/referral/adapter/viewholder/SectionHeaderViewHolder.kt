package com.brarilia.brarilia.referral.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.referral.adapter.model.ReferralContentItem.SectionHeaderItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * Static section header. The model and action are never read, so binding changes nothing.
 */
class SectionHeaderViewHolder(view: View) : BindableViewHolder<SectionHeaderItem, Action<SectionHeaderItem>>(view) {
    override fun bind(model: SectionHeaderItem, action: ((Action<SectionHeaderItem>) -> Unit)?) {
        // Static header, nothing to bind
    }
}
