/*
 * Binds a bank upsell row. The no-fee image and text follow the item's enabled flag, and the link
 * button passes the item to the listener.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.checkout.adapter.model.BankUpsellItem
import com.brarilia.brarilia.databinding.ItemBankUpsellBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class NoFeeViewHolder(private val viewBinding: ItemBankUpsellBinding) : BindableViewHolder(viewBinding.root) {

    override fun bindItem(item: Any, touchListener: ActionListener) = bindNoFee(item as BankUpsellItem, touchListener)

    private fun bindNoFee(model: BankUpsellItem, touchListener: ActionListener) = with(viewBinding) {
        // Both views are set on each bind, so a recycled row keeps no stale visibility.
        imageNoFee.setVisibilityFlag(model.enabled)
        textNoFee.setVisibilityFlag(model.enabled)

        buttonLink.setThrottledClick { touchListener.invoke(model) }
    }
}
