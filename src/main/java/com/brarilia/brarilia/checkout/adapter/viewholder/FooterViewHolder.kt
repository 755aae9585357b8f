/*
 * Holds the checkout item binding for a footer row and adds no binding logic to BaseViewHolder.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.databinding.PaymentMethodCheckoutItemBinding
import com.brarilia.brarilia.widget.recyclerview.BaseViewHolder

class FooterViewHolder(
    val binding: PaymentMethodCheckoutItemBinding
) : BaseViewHolder(binding.root)
