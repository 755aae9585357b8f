/*
 * Holds the referral list's header row; binding it only casts the item to EarningsItem and writes
 * nothing to the views.
 */
package com.brarilia.brarilia.referral.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.databinding.ItemReferralsContentListHeaderBinding
import com.brarilia.brarilia.referral.adapter.model.EarningsItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ShareCodeViewHolder(view: View) : BindableViewHolder(view) {
    val binding = ItemReferralsContentListHeaderBinding.bind(view)

    /**
     * The cast throws if the item is not an EarningsItem, and the empty block leaves the binding
     * untouched.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = with(item as EarningsItem) { }
}
