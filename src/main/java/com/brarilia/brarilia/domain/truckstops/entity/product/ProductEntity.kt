/*
 * Holds one truck-stop product with its retail, discount and Brarilia prices plus a list of price
 * quotes, and can be passed between Android components as a Parcelable or serialized with
 * kotlinx.serialization. The quote getters each return the first quote matching a test, or null.
 */
package com.brarilia.brarilia.domain.truckstops.entity.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class ProductEntity(
    val id: String,
    val name: String,
    val totalRetailPrice: Double,
    val code: Int,
    val main: Boolean,
    val totalRetailDiscount: Double,
    val brariliaPrice: Double,
    val upcomingBrariliaPrice: Double?,
    val lessIftaPrice: String?,
    val priceQuotes: List<PriceQuoteEntity>,
    val truckStopId: String?,
) : Parcelable {

    /**
     * Recomputed on every read by scanning priceQuotes. If several quotes are flagged default, the
     * first in list order wins, and an empty list gives null.
     */
    public val defaultQuote: PriceQuoteEntity?
        get() = priceQuotes.firstOrNull { it.default }

    public val achPriceQuote: PriceQuoteEntity?
        get() = priceQuotes.firstOrNull { it.isAchType() }

    public val cardPriceQuote: PriceQuoteEntity?
        get() = priceQuotes.firstOrNull { it.isCardType() }

    public val cashPriceQuote: PriceQuoteEntity?
        get() = priceQuotes.firstOrNull { it.isBrariliaCashType() }

    public val debitPriceQuote: PriceQuoteEntity?
        get() = priceQuotes.firstOrNull { it.isDebitCardType() }

    public fun defaultQuote(): PriceQuoteEntity? = priceQuotes.firstOrNull { it.default }

}
