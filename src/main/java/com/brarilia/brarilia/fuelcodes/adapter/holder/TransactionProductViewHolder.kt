/*
 * Binds one purchased fuel product row. Name, gallons and total are copied straight from the
 * model. Retail and network prices are both formatted through the same per-gallon string resource.
 * The network price and bonus discount lines are shown or hidden according to the model.
 */
package com.brarilia.brarilia.fuelcodes.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.TransactionProductUIModel
import com.brarilia.brarilia.databinding.ItemFuelCodeProductBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setAllVisible
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TransactionProductViewHolder(val binding: ItemFuelCodeProductBinding) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, clickListener: ((Any?) -> Unit)?) {
        // The cast throws for null or for any item that is not a TransactionProductUIModel.
        val product = item as TransactionProductUIModel
        val root = binding.root

        binding.textProductName.text = product.name
        binding.textGallons.text = product.gallons
        binding.textRetailPrice.text = root.getFormattedString(R.string.title_price_per_gallon, product.retailPrice)
        // Both branches set visibility explicitly, so a recycled row never keeps the price lines
        // from its previous product.
        if (product.isInNetwork) {
            setAllVisible(binding.textBrariliaPriceTitle, binding.textBrariliaPrice)
            binding.textBrariliaPrice.text = root.getFormattedString(R.string.title_price_per_gallon, product.brariliaPrice)
        } else {
            setAllGone(binding.textBrariliaPriceTitle, binding.textBrariliaPrice, binding.textBonusDiscount)
        }
        val bonusDiscount = product.bonusDiscount
        // This check runs after the network branch, so the bonus line's final visibility depends
        // only on whether bonusDiscount is null or empty.
        if (!bonusDiscount.isNullOrEmpty()) {
            binding.textBonusDiscount.apply {
                text = root.getFormattedString(R.string.title_includes_discount_booster, bonusDiscount)
                setVisible()
            }
        } else {
            binding.textBonusDiscount.setGone()
        }
        binding.textTotal.text = product.total
    }
}
