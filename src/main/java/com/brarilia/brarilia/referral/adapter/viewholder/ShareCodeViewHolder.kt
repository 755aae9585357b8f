package com.brarilia.brarilia.referral.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.databinding.ReferralHeaderBinding
import com.brarilia.brarilia.referral.adapter.model.EarningsItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ShareCodeViewHolder(view: View) : BindableViewHolder(view) {
    private val binding = ReferralHeaderBinding.bind(view)

    /**
     * The model must be an EarningsItem, or the cast throws ClassCastException.
     */
    override fun bindItem(model: Any, onAction: (Any?) -> Unit) = with(model as EarningsItem) { }
}
