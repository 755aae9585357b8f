/*
 * Binds a secondary product row, showing the product name and a per-gallon discount line that
 * fills the text_off_per_gallon string with the item's total discount.
 */
package com.brarilia.brarilia.truckstop.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.SecondaryProductBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class GallonPriceViewHolder(val binding: SecondaryProductBinding) :
    BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, itemClickListener: ((Any?) -> Unit)?) {
        // The cast throws ClassCastException for null or for any item that is not a
        // ProductUiModel.
        bindGallonPrice(item as ProductUiModel, itemClickListener)
    }

    fun bindGallonPrice(item: ProductUiModel, itemClickListener: ((Any?) -> Unit)?) {
        binding.productText.text = item.name

        val title = binding.root.getFormattedString(
            R.string.text_off_per_gallon,
            item.totalDiscount
        )

        binding.priceText.text = title
    }
}
