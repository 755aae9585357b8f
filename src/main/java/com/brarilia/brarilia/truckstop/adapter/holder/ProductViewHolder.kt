/*
 * Binds a product row that has two alternative sections in one binding. The forecast section is
 * used when the product has a nonzero upcoming price and the item asks for a forecast; otherwise
 * the standard section is used. Each branch makes its own section visible and hides the other one,
 * so a recycled holder switches cleanly between them. In both sections, a nonblank personal
 * discount replaces the brarilia price with the personal price, and hideDetails hides the retail
 * details. The forecast section also adds an arrow for the upcoming price and an info action that
 * reports the item to the listener only when the upcoming price is not lower.
 */
package com.brarilia.brarilia.truckstop.adapter.holder

import android.graphics.Paint
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.databinding.ProductItemBinding
import com.brarilia.brarilia.extensions.applySpan
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ProductViewHolder(val binding: ProductItemBinding) :
    BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, itemClickListener: ((Any?) -> Unit)?) {
        bindProduct(item as ProductUiModel, itemClickListener)
    }

    fun bindProduct(item: ProductUiModel, itemClickListener: ((Any?) -> Unit)?) {
        val product = item.entity

        // Null and 0.0 both count as having no upcoming price; for example, 0.0 sends the row to
        // the standard section even when showPriceForecast is true.
        val hasProductUpcomingPrice =
            product.upcomingBrariliaPrice != null && product.upcomingBrariliaPrice != 0.0
        val showPriceForecast = item.showPriceForecast

        val brariliaPriceText = item.brariliaPrice
        val personalPriceText = item.personalPrice
        val retailPriceText = item.retailPrice
        val nameText = item.name
        val personalPriceDiscountText = item.personalDiscount

        if (hasProductUpcomingPrice && showPriceForecast) {
            val priceSection = binding.priceSection
            val priceLayout = priceSection.root
            val textPrice = priceSection.priceText
            val infoAction = priceSection.textInfo

            priceLayout.visible()
            binding.productSection.root.gone()

            priceSection.nameText.text = nameText

            val retail = priceSection.retailText
            // The retail price is inserted into the title_retail string, and applySpan then marks
            // retailPriceText within that title with a StrikethroughSpan.
            val retailTitle = retail.getFormattedString(R.string.title_retail, retailPriceText)
            val spannable = SpannableString(retailTitle).apply {
                applySpan(retailPriceText, StrikethroughSpan())
            }

            retail.text = spannable
            retail.setVisibilityFlag(!item.hideDetails)

            val upcomingPrice = priceSection.upcomingPriceText
            upcomingPrice.text = CurrencyFormatter.formatPositiveOrDash(product.upcomingBrariliaPrice)

            // The arrow points down when isUpcomingBrariliaPriceLower returns true and up
            // otherwise.
            val upcomingPriceIconRes = if (item.isUpcomingBrariliaPriceLower()) {
                R.drawable.ic_arrow_down
            } else {
                R.drawable.ic_arrow_up
            }

            // The arrow goes in the start slot, and the zeros leave the other three drawable slots
            // empty.
            upcomingPrice.setCompoundDrawablesWithIntrinsicBounds(upcomingPriceIconRes, 0, 0, 0)

            // A nonblank personal discount shows the personal price in place of the brarilia price.
            if (personalPriceDiscountText.isNotBlank()) {
                textPrice.text = personalPriceText
            } else {
                textPrice.text = brariliaPriceText
            }

            // The info action is shown only for an upcoming increase; its click handler is set
            // again on each bind, so a recycled holder reports the item it currently shows.
            val hasUpcomingIncrease = !item.isUpcomingBrariliaPriceLower()

            if (hasUpcomingIncrease) {
                // The row's product goes to the listener as a ValueAction (the click that R8 merged
                // into spendaccount's ActionDispatcher as case 12).
                infoAction.setThrottledClick { itemClickListener?.invoke(ValueAction(item)) }
                infoAction.visible()
            } else {
                infoAction.gone()
            }

        } else {
            val productSection = binding.productSection
            val productRoot = productSection.root
            val textPrice = productSection.priceText
            val pillDiscount = productSection.pillPersonalDiscount

            productRoot.visible()
            binding.priceSection.root.gone()

            productSection.nameText.text = nameText

            productSection.retailPriceText.apply {
                text = retailPriceText
                // The flag is OR'd in, so the paint flags already set stay in place; here the
                // strikethrough covers the whole view rather than a span.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                setVisibilityFlag(!item.hideDetails)
            }

            // The discount pill is shown only alongside the personal price, and it is hidden
            // otherwise so that a recycled row does not keep an old pill.
            if (personalPriceDiscountText.isNotBlank()) {
                textPrice.text = personalPriceText

                val discountTitle = productRoot.getFormattedString(
                    R.string.title_gal_off,
                    personalPriceDiscountText
                )

                pillDiscount.title = discountTitle
                pillDiscount.visible()
            } else {
                textPrice.text = brariliaPriceText
                pillDiscount.gone()
            }

            // The retail discount uses the same title_gal_off format as the pill, and like the
            // retail price it is hidden by hideDetails.
            productSection.retailDiscountText.apply {
                val discountText = productRoot.getFormattedString(
                    R.string.title_gal_off,
                    item.retailDiscount
                )

                text = discountText
                setVisibilityFlag(!item.hideDetails)
            }
        }
    }
}
