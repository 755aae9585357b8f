/*
 * Fallback holder for a payment method with no specific layout: it casts the item to the base
 * PaymentMethodUiModel, sets only its icon and an "unknown" title, and attaches no click handler.
 */
package com.brarilia.brarilia.payment.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.CardWrapperBinding
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class UnknownPaymentMethodViewHolder(val binding: CardWrapperBinding) :
    BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, actionsListener: ((Any?) -> Unit)?) {
        val paymentMethod = item as PaymentMethodUiModel
        binding.cardDetails.apply {
            imageCreditCard.setImageResource(paymentMethod.iconRes)
            textBrand.setText(R.string.title_unknown)
        }
    }
}
