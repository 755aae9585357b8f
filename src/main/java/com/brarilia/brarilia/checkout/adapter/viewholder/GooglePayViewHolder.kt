/*
 * Renders a Google Pay payment-method row with fixed title, subtitle and mark, plus its primary
 * badge and selection state. It hides the balance, limit, fee, owner and multiplier views, and
 * forwards clicks with the item to the optional callback.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.common.R
import com.brarilia.brarilia.checkout.adapter.model.GooglePayItem
import com.brarilia.brarilia.databinding.PaymentMethodBinding
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class GooglePayViewHolder(
    val binding: PaymentMethodBinding
) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, onItemSelected: ((Any?) -> Unit)?) {
        bindGooglePay(item as GooglePayItem, onItemSelected)
    }

    fun bindGooglePay(item: GooglePayItem, onItemSelected: ((Any) -> Unit)?) {
        val googlePay = item.googlePay
        binding.apply {
            googlePay.showPrimaryBadge(badgePrimary)
            cardSelector.isSelected = item.selected
            // The brand title comes from the common module's R, while the subtitle and drawable
            // use the app's own R, which is written out in full.
            brandText.text = getStringOf(R.string.title_google_pay, root)
            typeText.text = getStringOf(com.brarilia.brarilia.R.string.title_use_debit_or_credit_card, root)
            cardImage.setImageResource(com.brarilia.brarilia.R.drawable.ic_google_pay_mark)

            // None of these views apply to Google Pay, so they are hidden on every bind.
            setAllGone(
                ownerInfo,
                multiplierBadge.root,
                textBalance,
                textRemainingLimitTitle,
                textRemainingLimit,
                textFee
            )

            root.setThrottledClick { onItemSelected?.invoke(item) }
        }
    }
}
