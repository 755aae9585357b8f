/*
 * Binds an add-payment-method row. The no-fee image and text follow the item's enabled flag, and
 * the add button sends the item to the listener.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.checkout.adapter.model.AddPaymentMethodItem
import com.brarilia.brarilia.databinding.ItemAddPaymentMethodBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class AddPaymentMethodViewHolder(private val viewBinding: ItemAddPaymentMethodBinding) :
    BindableViewHolder(viewBinding.root) {

    /**
     * The cast fails with ClassCastException unless the item is an AddPaymentMethodItem.
     */
    override fun bindItem(item: Any, touchListener: ActionListener) = bindAddPaymentMethod(item as AddPaymentMethodItem, touchListener)

    private fun bindAddPaymentMethod(model: AddPaymentMethodItem, touchListener: ActionListener) = with(viewBinding) {
        // Both no-fee views are set on every bind, so a recycled row never keeps the previous
        // item's visibility.
        imageNoFee.setVisibilityFlag(model.enabled)
        textNoFee.setVisibilityFlag(model.enabled)

        buttonAdd.setThrottledClick { touchListener.invoke(model) }
    }
}
