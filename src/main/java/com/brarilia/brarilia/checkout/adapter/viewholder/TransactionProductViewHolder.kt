/*
 * Shows one product line of a mini receipt. The item is cast to TransactionProductUIModel, its
 * name goes into the second text and its gallons into the first, and there is no click handling.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.checkout.model.TransactionProductUIModel
import com.brarilia.brarilia.databinding.ItemMiniReceiptProductBinding
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TransactionProductViewHolder(
    val binding: ItemMiniReceiptProductBinding
) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, onItemSelected: ((Any?) -> Unit)?) {
        with(item as TransactionProductUIModel) {
            binding.secondText.text = name
            binding.firstText.text = gallons
        }
    }
}
