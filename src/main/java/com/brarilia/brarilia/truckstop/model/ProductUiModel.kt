/*
 * Turns a ProductEntity into a UI model whose price and discount strings are formatted once, in
 * create. The entity is kept so ACH and card quotes and the upcoming-price check can be read
 * later. The two mutable flags are view state that start false.
 */
package com.brarilia.brarilia.truckstop.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity
import com.brarilia.brarilia.location.model.ModelParcelableCreator

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

data class ProductUiModel(
    val name: String,
    val retailPrice: String,
    val brariliaPrice: String,
    val personalPrice: String,
    val retailDiscount: String,
    val personalDiscount: String,
    val totalDiscount: String,
    var hideDetails: Boolean,
    var showPriceForecast: Boolean,
    val entity: ProductEntity,
) : Parcelable {

    /**
     * Formats the ACH quote's personal price as US currency, so 3.459 shows as $3.46. With no ACH
     * quote or no personal price, the result is "--".
     */
    fun formatAchPrice(): String {
        return entity.achPriceQuote?.personalPrice
            ?.let {
                val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                format.isParseBigDecimal = true
                format.format(it)
            }
            ?: "--"
    }

    /**
     * Works like formatAchPrice but reads the card quote, giving "--" when the quote or its
     * personal price is missing.
     */
    fun formatCardPrice(): String {
        return entity.cardPriceQuote?.personalPrice
            ?.let {
                val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                format.isParseBigDecimal = true
                format.format(it)
            }
            ?: "--"
    }

    /**
     * True only when an upcoming price exists and is strictly lower than the current one, e.g.
     * 3.10 against 3.25. A missing or equal upcoming price gives false.
     */
    fun isUpcomingBrariliaPriceLower(): Boolean = entity.upcomingBrariliaPrice
        ?.let { it < entity.brariliaPrice }
        ?: false

    override fun describeContents(): Int = 0

    /**
     * Parcel data is read in sequence, so any reader must take the fields in this order: seven
     * strings, the two flags as 1 or 0, then the entity as Gson JSON.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(retailPrice)
        dest.writeString(brariliaPrice)
        dest.writeString(personalPrice)
        dest.writeString(retailDiscount)
        dest.writeString(personalDiscount)
        dest.writeString(totalDiscount)
        dest.writeInt(if (hideDetails) 1 else 0)
        dest.writeInt(if (showPriceForecast) 1 else 0)
        dest.writeString(Gson().toJson(entity))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductUiModel> = ModelParcelableCreator(13)

        fun create(product: ProductEntity): ProductUiModel {
            // The default quote may be null; then the personal price and both quote discounts pass
            // null to the formatter.
            val quote = product.defaultQuote
            return ProductUiModel(
                name = product.name,
                retailPrice = CurrencyFormatter.formatPositiveOrDash(product.totalRetailPrice),
                brariliaPrice = CurrencyFormatter.formatPositiveOrDash(product.brariliaPrice),
                personalPrice = CurrencyFormatter.formatPositiveOrDash(quote?.personalPrice),
                retailDiscount = CurrencyFormatter.formatDoubleAmount(product.totalRetailDiscount),
                personalDiscount = CurrencyFormatter.formatDoubleAmount(quote?.totalPersonalDiscount),
                totalDiscount = CurrencyFormatter.formatDoubleAmount(quote?.totalDiscount),
                hideDetails = false,
                showPriceForecast = false,
                entity = product
            )
        }
    }
}
