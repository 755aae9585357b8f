package com.brarilia.brarilia.domain.truckstops.entity.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The price of a product for one way of paying. A CARD quote with no card type covers every card;
 * one typed DEBIT holds the debit price.
 */
@Parcelize
@Serializable
data class PriceQuoteEntity(
    val type: QuoteType? = null,
    val cardType: CardType? = null,
    val default: Boolean = false,
    val personalPrice: Double? = null,
    val totalPersonalDiscount: Double? = null,
    val totalDiscount: Double? = null,
    val surcharge: Surcharge? = null,
) : Parcelable {

    fun isAchType() = type == QuoteType.BANK_ACCOUNT

    fun isBrariliaCashType() = type == QuoteType.BRARILIA_CASH

    fun isCardType() = type == QuoteType.CARD && cardType != CardType.DEBIT

    fun isDebitCardType() = type == QuoteType.CARD && cardType == CardType.DEBIT
}
