/*
 * Holds a payment-method checkout row view and binds no data into it.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.databinding.PaymentMethodCheckoutItemBinding
import com.brarilia.brarilia.widget.recyclerview.BaseViewHolder

class AddFeeViewHolder(private val viewBinding: PaymentMethodCheckoutItemBinding) :
    BaseViewHolder(viewBinding.root)
